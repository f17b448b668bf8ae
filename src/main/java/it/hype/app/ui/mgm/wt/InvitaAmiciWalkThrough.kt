package it.hype.app.ui.mgm.wt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.showToast
import it.hype.core.model.vo.WalkThroughSlide

class InvitaAmiciWalkThrough : Fragment() {

    private val viewModel: WtMgmViewModel by viewModels()

    fun populateWt(wt : List<WalkThroughSlide>) {
        // The lambdas run with the walkthrough fragment as receiver
        val walkThrough = GenericWalkThroughFragment.fromWtBean(activity as AppCompatActivity, wt, { this.view?.findNavController()?.navigate(InvitaAmiciWalkThroughDirections.toRewardsFragment())}, null, true, { this.view?.findNavController()?.navigateUp()}, null)
        // Into this fragment's child manager, in place of any earlier one.
        childFragmentManager.beginTransaction().apply {
            // If the view is already gone, nothing is added or committed.
            view?.id?.let { containerId ->
                childFragmentManager.findFragmentByTag(GenericWalkThroughFragment.TAG)?.let { remove(it) }
                add(containerId, walkThrough, GenericWalkThroughFragment.TAG)
                commitNow()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no container there is no view, so no walkthrough can be shown and populateWt finds
        // no container id.
        val context = container?.context ?: return null
        val frameLayout = FrameLayout(context)
        // The walkthrough fragment is added into this layout by id, so it needs one.
        frameLayout.id = View.generateViewId()
        return frameLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A walkthrough left from this screen's earlier view (or restored) has lost its container.
        childFragmentManager.findFragmentByTag(GenericWalkThroughFragment.TAG)?.let { childFragmentManager.beginTransaction().remove(it).commitNow() }
        // Checked once per view model: the check consumes the flag, so a view recreated by rotation
        // neither checks again (and goes on to rewards) nor reloads the slides already held.
        if (viewModel.wtShowable.value == null) viewModel.checkIfShowable()
        // When the walkthrough is not showable, go straight to rewards without loading any slides.
        // Rewards replaces this screen on the back stack, so going back does not come here again.
        viewModel.wtShowable.observe(viewLifecycleOwner) { if (it) { if (viewModel.walkThrough.value == null) viewModel.getInvitaAmiciWt() } else findNavController().navigate(InvitaAmiciWalkThroughDirections.toRewardsFragment()) }
        viewModel.loading.observe(viewLifecycleOwner) { (activity as MainActivity).showLoader(it) }
        // Every error gets the same network-error toast.
        viewModel.error.observe(viewLifecycleOwner) { showToast(R.string.errore_rete) }
        viewModel.walkThrough.observe(viewLifecycleOwner) { populateWt(it) }
    }
}
