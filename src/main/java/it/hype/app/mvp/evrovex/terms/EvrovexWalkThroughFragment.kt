/*
 * Shows a four-slide walkthrough inside a FrameLayout made in code. onCreateView builds that
 * container with a freshly generated id. onViewCreated hides the activity loader, builds the
 * slides and adds a GenericWalkThroughFragment as a child into the container. The last slide's
 * main action opens the terms screen, and the walkthrough's callback pops back.
 */
package it.hype.app.mvp.evrovex.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.LocalSlideBundle
import it.hype.app.util.SlideAction
import it.hype.app.util.SlideBundle

class EvrovexWalkThroughFragment : Fragment() {

    /**
     * The view model is scoped to the activity, so the loader hidden here is the host's shared
     * one.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.showLoader(false)

        val slides = arrayOf<SlideBundle>(
            LocalSlideBundle(
                title = getString(R.string.evrovex_wt1_title),
                description = getString(R.string.evrovex_wt1_desc),
                image = R.drawable.ic_evrovex_wt1,
            ),
            LocalSlideBundle(
                title = getString(R.string.evrovex_wt2_title),
                description = getString(R.string.evrovex_wt2_desc),
                image = R.drawable.ic_evrovex_wt2,
            ),
            LocalSlideBundle(
                title = getString(R.string.evrovex_wt3_title),
                description = getString(R.string.evrovex_wt3_desc),
                image = R.drawable.ic_evrovex_wt3,
            ),
            LocalSlideBundle(
                title = getString(R.string.evrovex_wt4_title),
                description = getString(R.string.evrovex_wt4_desc),
                image = R.drawable.ic_evrovex_wt4,
                mainAction = SlideAction(
                    getString(R.string.free_active),
                    {
                        // This runs on tap, so findNavController looks up the controller when the
                        // button is pressed.
                        val navController = findNavController()
                        val direction = EvrovexWalkThroughFragmentDirections.toEvrovexTermsFragment()
                        navController.navigate(direction)
                    }
                ),
            ),
        )

        // The third argument is the callback that navigates up, returning to the previous
        // destination.
        val fragment = GenericWalkThroughFragment(
            slides,
            false,
            {
                val navController = findNavController()
                navController.navigateUp() // Pop back
            },
        )

        // Any walkthrough restored from saved state is replaced by the new one.
        childFragmentManager
            .beginTransaction()
            .let {
                // The child goes into this fragment's child manager. Its
                // container is this fragment's generated view id.
                childFragmentManager.findFragmentByTag(GenericWalkThroughFragment.TAG)?.let { old -> it.remove(old) }
                // view.id is the id generated in onCreateView, so the child fills this fragment's
                // own FrameLayout.
                it.add(view.id, fragment, GenericWalkThroughFragment.TAG)
                // commitNow runs the transaction at once, so the child is in place before
                // onViewCreated returns.
                it.commitNow()
            }
    }

    /**
     * If container is null this returns null. The fragment then has no view and onViewCreated is
     * never called.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = container?.context?.run {
        // generateViewId gives an id that does not clash with resource-generated ids.
        FrameLayout(this).apply { id = View.generateViewId() }
    }
}
