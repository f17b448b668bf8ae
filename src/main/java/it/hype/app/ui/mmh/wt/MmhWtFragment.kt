/*
 * Hosts a walkthrough inside a bare FrameLayout and decides whether to show it or skip straight to
 * the choose-bank screen. The view model drives the flow through LiveData. wtShowable picks the
 * branch, loading toggles the host activity's loader, walkThrough delivers the slides, and
 * liveError shows a network toast and navigates up. The slides are shown by a
 * GenericWalkThroughFragment added as a child into this fragment's own view. All observers use
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package it.hype.app.ui.mmh.wt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.showToast
import it.hype.core.model.vo.WalkThroughSlide

class MmhWtFragment : Fragment() {

    private val viewModel: MmhWtViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no parent container there is no context to build from, so no view is created.
        val ctx = container?.context ?: return null
        // The generated id is where populateWt adds the child walkthrough.
        return FrameLayout(ctx).apply { id = View.generateViewId() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A walkthrough left from this screen's earlier view (or restored) has lost its container.
        childFragmentManager.findFragmentByTag(GenericWalkThroughFragment.TAG)?.let { childFragmentManager.beginTransaction().remove(it).commitNow() }

        // The answer arrives asynchronously through wtShowable, observed just below.
        viewModel.checkIfWtShowable()

        viewModel.wtShowable.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.getMmhWt()
            } else {
                goToChooseBank()
            }
        }

        // The unchecked cast requires the host activity to be MainActivity.
        viewModel.loading.observe(viewLifecycleOwner, (activity as MainActivity)::showLoader)

        viewModel.walkThrough.observe(viewLifecycleOwner, ::populateWt)

        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
            closeWt()
        }
    }

    // region populate fragment
    private fun populateWt(wt: List<WalkThroughSlide>) {
        // Both the final action and a false wtShowable lead to choose-bank, while cancelling or an
        // error navigates up.
        val fragment = GenericWalkThroughFragment.fromWtBean(
            activity = activity as AppCompatActivity,
            list = wt,
            onAction = { goToChooseBank() },
            skipVisible = true,
            cancelWt = { closeWt() }
        )

        // The transaction runs on this fragment's child manager, targeting this fragment's view
        // id, in place of any earlier walkthrough.
        childFragmentManager.apply {
            beginTransaction().apply {
                // The walkthrough is attached only while this fragment still has its container view
                view?.let {
                    findFragmentByTag(GenericWalkThroughFragment.TAG)?.let { old -> remove(old) }
                    add(it.id, fragment, GenericWalkThroughFragment.TAG)
                    commitNow()
                }
            }
        }
    }
    // endregion

    // region navigation
    private fun closeWt() {
        findNavController().navigateUp()
    }

    private fun goToChooseBank() {
        findNavController().navigate(MmhWtFragmentDirections.toMmhChooseBankFragment())
    }
    // endregion
}
