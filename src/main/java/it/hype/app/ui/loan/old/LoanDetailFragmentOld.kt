/*
 * On each start, this fragment asks its view model for loan status. When the data arrives, it
 * places either a disclaimer page or a walkthrough that leads to that disclaimer into a container
 * view. Errors show a toast and navigate up, and the loading flag drives the activity-wide loader
 * in the shared main view model.
 */
package it.hype.app.ui.loan.old

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.databinding.FragmentGenericDisclaimerContainerBinding
import it.hype.app.mvp.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.showToast
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.WalkThroughSlide

@Deprecated("In version 2")
class LoanDetailFragmentOld : Fragment() {
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: LoanDetailViewModelOld by viewModels()
    private var binding: FragmentGenericDisclaimerContainerBinding? = null

    private fun showDisclaimer(disclaimer: DisclaimerPage) {
        val fragment = GenericDisclaimerPage.getInstance(disclaimer, "", null, false, null, null, true)
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            // The binding must still exist here, so this can only run while the view is alive; the
            // non-null assertion throws otherwise.
            replace(binding?.container!!.id, fragment, GenericDisclaimerPage.TAG)
            addToBackStack(GenericDisclaimerPage.TAG)
            commit()
        }
    }

    private fun showWT(walkthrough: List<WalkThroughSlide>, disclaimer: DisclaimerPage) {
        // The walkthrough gets two callbacks: one that swaps in the disclaimer page, and a
        // trailing one that pops this destination.
        val fragment = GenericWalkThroughFragment.fromWtBean(
            activity as AppCompatActivity,
            walkthrough,
            { showDisclaimer(disclaimer) },
            null,
            true
        ) { findNavController().navigateUp() }
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            replace(binding?.container!!.id, fragment, GenericDisclaimerPage.TAG)
            addToBackStack(GenericDisclaimerPage.TAG)
            commit()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGenericDisclaimerContainerBinding.inflate(inflater)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops views from being held after the view is destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Because this is called in onStart, the status is requested again each time the fragment
        // becomes visible, not only on first creation.
        viewModel.getStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.liveLoanDetailData.observe(viewLifecycleOwner) {
            // The walkthrough appears only when status is exactly NEW and the pair's second value
            // is true; every other combination goes straight to the disclaimer. For example, NEW
            // with false gives the disclaimer. The page or walkthrough that is used must be
            // non-null, or the assertion throws.
            if (it.first.status != "NEW" || !it.second)
                showDisclaimer(it.first.disclaimerPage!!)
            else
                showWT(it.first.walkthrough!!, it.first.disclaimerPage!!)
        }
        viewModel.liveLoanDetailError.observe(viewLifecycleOwner) {
            showToast(it)
            findNavController().navigateUp()
        }
        viewModel.liveLoanDetailLoading.observe(viewLifecycleOwner) {
            mainViewModel.toggleLoader(it)
        }
    }
}
