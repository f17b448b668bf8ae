/*
 * Shows the statistics walkthrough or skips straight to the statistics dashboard. The view model
 * first decides through wtShowable whether the walkthrough applies. If it does, getWt loads the
 * slides, and populateWt puts a GenericWalkThroughFragment into this fragment's empty FrameLayout.
 * Every path to the dashboard forwards args.fromDeeplink.
 */
package it.hype.app.ui.statistiche.wt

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
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.showToast
import it.hype.core.model.vo.WalkThroughSlide

class StatisticheWalkThrough : Fragment() {

    private val viewModel: WtStatisticheViewModel by viewModels()
    private val args: StatisticheWalkThroughArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no container this returns no view at all. The generated id is what populateWt later
        // passes to add().
        return FrameLayout(container?.context ?: return null).apply {
            id = View.generateViewId()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A walkthrough left from this screen's earlier view (or restored) has lost its container.
        childFragmentManager.findFragmentByTag(GenericWalkThroughFragment.TAG)?.let { childFragmentManager.beginTransaction().remove(it).commitNow() }

        // The check runs only while no answer is cached, so a recreated view reuses the view
        // model's earlier result.
        if (viewModel.wtShowable.value == null) {
            viewModel.checkIfShowable()
        }
        viewModel.wtShowable.observe(viewLifecycleOwner) {
            // True loads the slides; false navigates to the dashboard without showing anything.
            if (it) {
                viewModel.getWt()
            } else {
                findNavController().navigate(
                    StatisticheWalkThroughDirections.actionStatisticheWalkThroughToDashboardStatitiche2(
                        args.fromDeeplink
                    )
                )
            }
        }

        // This assumes the host activity is MainActivity.
        viewModel.loading.observe(viewLifecycleOwner) {
            (activity as MainActivity).showLoader(it)
        }

        // Every error emission shows the same network toast, whatever its value.
        viewModel.error.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
        }

        // A null slide list is ignored.
        viewModel.walkThrough.observe(viewLifecycleOwner) { it?.let(::populateWt) }

    }

    private fun populateWt(slides: List<WalkThroughSlide>) {
        val wt = GenericWalkThroughFragment.fromWtBean(
            activity as AppCompatActivity,
            slides,
            {
                // This callback and cancelWt use view?., so they do nothing once the view is gone.
                this.view?.findNavController()?.navigate(
                    StatisticheWalkThroughDirections.actionStatisticheWalkThroughToDashboardStatitiche2(
                        args.fromDeeplink
                    )
                )
            }, skipVisible = true,
            cancelWt = {
                this.view?.findNavController()?.navigateUp()
            }
        )
        // Into this fragment's child manager, in place of any earlier walkthrough.
        childFragmentManager.beginTransaction().apply {
            childFragmentManager.findFragmentByTag(GenericWalkThroughFragment.TAG)?.let { remove(it) }
            // With no view, this returns from populateWt before commitNow, so nothing is added.
            add(view?.id ?: return, wt, GenericWalkThroughFragment.TAG)
        }.commitNow()
    }



}
