/*
 * Shows the transactions of one fund, identified by the id in the navigation arguments, as an
 * ongoing list and a completed list. onViewCreated sets up the back button and both adapters, asks
 * the view model to load, then observes its loading, error and transaction LiveData. Each
 * transaction value sets the toolbar title, adds an info menu item that opens a dialog, and feeds
 * both adapters. The two adapters use the same row layout and differ only in the isCompleted flag
 * they pass to injectorLambda.
 */
package it.hype.app.ui.investments.fundtransaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.MovementRow
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.DashboardMovimentiRow2Binding
import it.hype.app.databinding.FragmentInvestimentTransactionBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.showToast
import it.hype.core.model.vo.investments.TransactionRow

class FundTransactionFragment : Fragment(), ViewBindingHolder<FragmentInvestimentTransactionBinding> by ViewBindingHolderImpl() {

    /**
     * Scoped to this fragment, while mainViewModel is shared with the host activity and drives
     * only its loader.
     */
    private val viewModel: FundTransactionViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args: FundTransactionFragmentArgs by navArgs()

    /**
     * Built lazily on first use in onViewCreated; TransactionRow is the only registered type,
     * which is what makes the cast safe.
     */
    private val ongoingAdapter by lazy {
        GenericHypeAdapter
            .create<Any>()
            .register(R.layout.dashboard_movimenti_row, TransactionRow::class.java) { d, injector ->
                injectorLambda(
                    d as TransactionRow,
                    DashboardMovimentiRow2Binding.bind(injector.holder.itemView).root,
                    false
                )
            }
    }

    /**
     * Passes true, so these rows show their date, appear checked and use the spyroIcon tint.
     */
    private val completedAdapter by lazy {
        GenericHypeAdapter
            .create<Any>()
            .register(R.layout.dashboard_movimenti_row, TransactionRow::class.java) { d, injector ->
                injectorLambda(
                    d as TransactionRow,
                    DashboardMovimentiRow2Binding.bind(injector.holder.itemView).root,
                    true
                )
            }
    }

    // Fills a movement row; ongoing rows show a fixed subtitle and are dimmed.
    fun injectorLambda(row: TransactionRow, movementRow: MovementRow, isCompleted: Boolean) {
        movementRow.title = row.title
        movementRow.subtitle = if (isCompleted) row.date else getString(R.string.ongoing_goal)
        movementRow.isChecked = isCompleted
        // A null amount becomes an empty string; the second flag is true only when income is
        // explicitly false, so a null income counts the same as true.
        movementRow.setAmount(
            row.amount ?: "",
            row.income == false,
            isCompleted.not()
        )
        movementRow.setDrawable(
            drawable = row.icon.getHypeDrawable(
                if (isCompleted) R.attr.spyroIcon else R.attr.stoneLightIcon,
                movementRow.context
            ),
            // Ongoing rows are dimmed: grey circle instead of the coloured one.
            highlightBackground = isCompleted.not()
        )
    }

    private fun liveObserve() {
        viewModel.loading.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }
        // The emitted error value is ignored; every error shows the same generic toast.
        viewModel.error.observe(viewLifecycleOwner) {
            showToast(R.string.be_error)
        }
        viewModel.liveTransaction.observe(viewLifecycleOwner) {

            binding?.hypeappbar?.title = it.title
            // Runs on every emission; the click lambda uses the infoDialog of the latest value.
            binding?.hypeappbar?.toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {
                findNavController().navigate(
                    FundTransactionFragmentDirections.toFundTransactionInfoDialog(
                        it.infoDialog
                    )
                )
            }
            // A null ongoing list empties its adapter, but a null completed list keeps the
            // previous completed data and title.
            ongoingAdapter.updateData(it.listOngoing ?: emptyList())
            it.listCompleted?.let { completed ->
                binding?.listCompletedTitle?.title = it.listCompletedTitle
                completedAdapter.updateData(completed)
            }
        }
    }

    /**
     * initBinding keeps the binding for later null-safe access, and its result is the view this
     * method returns.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = initBinding(FragmentInvestimentTransactionBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }


        binding?.listOngoing?.apply {
            // Stops this list from running layout passes and scrolling.
            suppressLayout(true)
            adapter = ongoingAdapter
        }
        binding?.listCompleted?.apply {
            suppressLayout(true)
            adapter = completedAdapter
        }
        // Asking for data before observing is fine, because LiveData hands its latest value to an
        // observer when it starts observing.
        viewModel.transactionList(args.id)
        liveObserve()
    }
}
