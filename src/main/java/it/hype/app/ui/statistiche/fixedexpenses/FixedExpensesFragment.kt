/*
 * Wires views to FixedExpensesViewModel. Every observer is registered against the view lifecycle
 * in onViewCreated, and only after that is loadFixedExpenses called with the navigation ids. The
 * title pair rebuilds the toolbar menu, and list emissions go to a MovementsController whose
 * clicks open the movement detail. Loading is shown through the activity-scoped
 * MainActivityViewModel, so the loader is shared with the host.
 */
package it.hype.app.ui.statistiche.fixedexpenses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentFixedExpensesBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.loan.personal.LoanHelpFragmentDialog
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.movements.MovementsController
import it.hype.app.ui.movements.aggregated.BankAccountBalanceController
import it.hype.core.model.vo.bed.Icon
import it.hype.core.model.vo.movement.Left

/**
 * The fixed expenses of the accounts passed in [FixedExpensesFragmentArgs.ids]: the list the
 * backend builds, the account they belong to when there is only one, and the help the title's icon
 * opens.
 */
class FixedExpensesFragment : Fragment(), ViewBindingHolder<FragmentFixedExpensesBinding> by ViewBindingHolderImpl() {

    private val args: FixedExpensesFragmentArgs by navArgs()

    private val viewModel: FixedExpensesViewModel by viewModels()

    /**
     * Activity scope, so showLoader drives the host activity's loader.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Built once per fragment instance with the fragment's lifecycleScope. A movement click
     * navigates with its pathType and id.
     */
    private val controller = MovementsController(lifecycleScope, false).onMovementClick {
        findNavController().navigate(
            FixedExpensesFragmentDirections.actionFixedExpensesFragmentToDetailFragment3(it.pathType, it.id)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(FragmentFixedExpensesBinding.inflate(layoutInflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        binding?.movementsList?.adapter = controller.adapter

        // The second element matters only when it is an Icon. Its action parameter is what
        // loadDisclaimer receives.
        viewModel.getTitleLiveData().observe(viewLifecycleOwner) { (title, right) ->
            binding?.hypeappbar?.apply {
                this.title = title
                // Cleared first, so menu items from an earlier emission do not remain.
                toolbarLayout?.menu?.clear()
                (right as? Icon)?.let { icon ->
                    toolbarLayout?.menuAdHoc(icon.value) { viewModel.loadDisclaimer(icon.action?.parameter.orEmpty()) }
                }
            }
        }
        // Every emission is passed as the first page.
        viewModel.getListLiveData().observe(viewLifecycleOwner) {
            controller.addData(list = it, firstPage = true, activity = requireActivity())
        }
        viewModel.getLiveAccountsData().observe(viewLifecycleOwner) { accounts ->
            // One account is shown above the list; with several the list speaks for them all.
            val account = accounts.singleOrNull()
            binding?.detailBankCard?.isVisible = account != null
            if (account != null) {
                binding?.detailBank?.apply {
                    title = account.bankName
                    // The subtitle falls back from the name to the formatted IBAN, then to value.
                    subtitle = account.name ?: account.formattedIban ?: account.value
                    left(Left(value = "e913", imageUrl = account.bankImgUrl))
                    // A new balance controller is made on each emission. Missing ids are passed as
                    // empty strings.
                    BankAccountBalanceController(lifecycleScope).inflateBalance(
                        accountId = account.accountId ?: "",
                        bankProfileId = account.bankProfileId ?: "",
                        hypeRow = this,
                    )
                }
            }
        }
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) { mainViewModel.showLoader(it) }
        viewModel.disclaimerLiveData.observe(viewLifecycleOwner) {
            // A null disclaimer opens nothing. The dialog is shown under the tag
            // "HelpFixedExpenses".
            it?.let { info -> LoanHelpFragmentDialog(info).show(parentFragmentManager, "HelpFixedExpenses") }
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // Any non-null error shows the same generic network toast. The error's content is not
            // shown.
            if (it != null) Toast.makeText(activity, R.string.errore_rete, Toast.LENGTH_SHORT).show()
        }

        // Runs each time the view is created, so coming back from the detail screen loads the list
        // again.
        viewModel.loadFixedExpenses(args.ids)
    }
}
