/*
 * Shows a walkthrough from cached slide data inside an empty frame that this fragment builds
 * itself. onCreateView supplies the container, and onViewCreated commits a child walkthrough
 * fragment into it. The walkthrough's action shares an invitation link, and its back action
 * navigates up.
 */
package it.hype.app.mvp.membergetmember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.setSoftKeyboardVisibility

@Deprecated("Replaced by new Loyalty")
class MgmWalkThrough : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Hides the soft keyboard as the screen opens.
        setSoftKeyboardVisibility(this, false)
        // With no container this returns null, so no view exists and onViewCreated never runs.
        return container?.context?.let {
            FrameLayout(it).apply {
                // The frame needs an id because the child fragment is added to this id below.
                id = View.generateViewId()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the cache holds no slides, the frame stays empty.
        ContestCache.walkth?.also { previewSlideBeans ->

            val fragment = GenericWalkThroughFragment.fromWtBean(
                requireActivity() as AppCompatActivity, previewSlideBeans, {
                    shareRxInvitationUrl(requireActivity())
                }, onColor = true, onBackPressed = {
                    findNavController().navigateUp()
                })

            // Into this fragment's child manager, in place of any restored walkthrough.
            childFragmentManager.beginTransaction().apply {
                // Removing by tag stops a walkthrough restored by the child manager from sitting
                // under the new one.
                childFragmentManager.findFragmentByTag(GenericWalkThroughFragment.TAG)?.let { remove(it) }
                // fromWtBean may return null; then the transaction only performs the removal.
                fragment?.also {
                    add(view.id, it, GenericWalkThroughFragment.TAG)
                }
            }.commitNow()
        }
    }

}
