/*
 * Shows the personal-loan entry screen. When the view is created it asks the view model for the
 * loan status. LiveData observers then either put a walkthrough or disclaimer page in this
 * fragment's own container or navigate on. Errors close the screen, and loading state drives the
 * loader on the activity-shared view model. The binding must be set in onCreateView before the
 * observers run, because both page-showing methods put their page into its container.
 */
package it.hype.app.ui.loan.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentGenericDisclaimerContainerBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.showToast
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.model.vo.loans.LoanStatusType

class PersonalLoanFragment :
    Fragment(),
    ViewBindingHolder<FragmentGenericDisclaimerContainerBinding> by ViewBindingHolderImpl() {
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: PersonalLoanViewModel by viewModels()

    private fun bindObservable() {
        // The status request is started before the observers are attached, and LiveData hands its
        // latest value to each new observer.
        viewModel.getStatus()
        // The pair's first item is the loan detail and its second is a flag that chooses the
        // walkthrough for NEW loans; the !! reads throw if walkthrough or needPSD2 is null.
        viewModel.getLiveLoanDetailData().observe(viewLifecycleOwner) {
            when (it.first.status) {
                LoanStatusType.NEW -> {
                    if (it.second) {
                        // needPSD2 becomes isLast: when it is true, finishing the slides requests
                        // the LOAN_PSD2 disclaimer, and when it is false, it opens
                        // loanPreventivatoreFragment.
                        showWT(it.first.walkthrough!!, "LOAN_PSD2", it.first.needPSD2!!)
                    } else {
                        if (it.first.needPSD2 == true) {
                            // The fetched page arrives through the disclaimer observer below and
                            // is shown with isLastPage false.
                            viewModel.getDisclaimer("LOAN_PSD2_NEWIDENTITY")
                        } else {
                            findNavController().navigate(R.id.loanPreventivatoreFragment)
                        }
                    }
                }
                LoanStatusType.COMPLETE -> {
                    findNavController().navigate(R.id.action_loanDetailFragment_to_loanDetailFragmentV2)
                }
                else -> {
                    // Covers every status other than NEW and COMPLETE; disclaimerPage must be
                    // non-null here.
                    showDisclaimer(it.first.disclaimerPage!!, true)
                }
            }
        }

        viewModel.getLiveLoanDisclaimerData().observe(viewLifecycleOwner) {
            showDisclaimer(it, false)
        }

        // Each error shows a toast, then pops this screen.
        viewModel.getLiveLoanDetailError().observe(viewLifecycleOwner) {
            showToast(it)
            findNavController().navigateUp()
        }

        // Forwards the loading flag to the activity-scoped view model, so the loader belongs to
        // the host activity.
        viewModel.getLiveLoanDetailLoading().observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }
    }

    /**
     * The page's navigation action pops this fragment's destination, closing the whole screen
     * rather than just the page.
     */
    private fun showDisclaimer(page: DisclaimerPage, isLastPage: Boolean) {
        val disclaimerPage = GenericDisclaimerPage.getInstance(
            page,
            "",
            navigationAction = {
                findNavController().navigateUp()
            },
        )
        // Uses this fragment's child fragment manager to swap its container and adds a back
        // stack entry, so back removes the page. If binding is null, nothing is shown.
        binding?.container?.let { container ->
            childFragmentManager.beginTransaction()?.replace(
                container.id,
                disclaimerPage,
                GenericDisclaimerPage.TAG,
            )?.addToBackStack(GenericDisclaimerPage.TAG)
                ?.commit()
        }
    }

    private fun showWT(slides: List<WalkThroughSlide>, type: String, isLast: Boolean) {
        val fragment = GenericWalkThroughFragment.fromWtBean(
            activity as AppCompatActivity,
            slides,
            {
                // dontShowWT runs before either branch, whether a disclaimer or the next screen
                // follows.
                viewModel.dontShowWT()
                if (isLast) {
                    viewModel.getDisclaimer(type)
                } else {
                    this.findNavController().navigate(R.id.loanPreventivatoreFragment)
                }
            },
            cancelWt = {
                this.findNavController().navigateUp()
            },
        )
        // Same replace and back-stack step as showDisclaimer, using the disclaimer tag, so a
        // lookup by that tag finds whichever page was shown last.
        binding?.container?.let { container ->
            childFragmentManager.beginTransaction()?.replace(
                container.id,
                fragment,
                GenericDisclaimerPage.TAG,
            )?.addToBackStack(GenericDisclaimerPage.TAG)
                ?.commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent; initBinding keeps the
        // binding that the show methods read.
        val binding = FragmentGenericDisclaimerContainerBinding.inflate(layoutInflater)
        return initBinding(binding, this@PersonalLoanFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        bindObservable()
    }
}
