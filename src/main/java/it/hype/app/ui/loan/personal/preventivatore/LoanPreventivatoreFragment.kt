/*
 * Runs the loan simulation screen. The view model publishes the amount and month sliders, and the
 * fragment keeps their value lists, sets each seekbar on a 0 to 100 scale and shows the chosen
 * value. A finished drag writes the picked value back to the view model and asks it to recalculate
 * the instalment, whose result, loaders and errors come back through LiveData observed in
 * bindObservable. The proceed button navigates with the current amount and months. Observers are
 * bound before the first calculateLoan and getPromoBanner calls.
 */
package it.hype.app.ui.loan.personal.preventivatore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeRowExpanded
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentLoanPreventivatoreBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.loan.personal.LoanHelpFragmentDialog
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.fromHtml
import it.hype.app.util.getImageFromCode
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.toEurFormat
import it.hype.core.model.vo.loans.LoanSpcArguments

/**
 * The personal loan simulator: the user picks an amount and a number of months on two sliders,
 * the backend computes the instalment, and the choice goes on to the loan's pre-contract page.
 */
class LoanPreventivatoreFragment : Fragment(), ViewBindingHolder<FragmentLoanPreventivatoreBinding> by ViewBindingHolderImpl() {

    /**
     * The view model is scoped to this fragment, while MainActivityViewModel is shared with the
     * activity and drives its screen-wide loader.
     */
    private val viewModel: LoanPreventivatoreViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * The value lists come from the latest slider data. They stay empty until that data arrives,
     * and the seekbar listeners ignore touches while they are empty.
     */
    private var amounts: List<Int> = emptyList()
    private var monthValues: List<Int> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(FragmentLoanPreventivatoreBinding.inflate(layoutInflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar back arrow pops this destination.
        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        bindObservable()

        binding?.amountSeekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Setting progress from code in the observers also fires this callback with
                // fromUser false; the check stops those calls from overwriting the value the
                // observer just chose.
                if (fromUser && amounts.isNotEmpty()) {
                    // The amount is kept as a String and the months as an Int, the types that
                    // LoanSpcArguments takes at the proceed step.
                    viewModel.amount = viewModel.getProgressValue(progress, amounts).toString()
                    binding?.amount?.text = viewModel.amount.toEurFormat()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // The loan is recalculated once, when the drag ends, rather than on every progress
            // step, with both current slider values.
            override fun onStopTrackingTouch(seekBar: SeekBar?) = viewModel.calculateLoan(viewModel.amount, viewModel.months)
        })
        binding?.monthsSeekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser && monthValues.isNotEmpty()) {
                    viewModel.months = viewModel.getProgressValue(progress, monthValues)
                    binding?.months?.text = getString(R.string.placeholder_mesi_int, viewModel.months)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) = viewModel.calculateLoan(viewModel.amount, viewModel.months)
        })
        // The proceed button is disabled while a calculation is loading (see loanLoadingData), so
        // it navigates only between calculations.
        binding?.btnProsegui?.actionBlueButton = {
            findNavController().navigate(
                LoanPreventivatoreFragmentDirections.actionLoanPreventivatoreFragmentToLoanSpcFragment(
                    LoanSpcArguments(viewModel.amount, viewModel.months)
                )
            )
        }

        // This is the first calculation, started without arguments, before the user has moved any
        // slider.
        viewModel.calculateLoan()
        viewModel.getPromoBanner()
    }

    private fun bindObservable() {
        // Each emission is a title and an optional right-side item.
        viewModel.barData.observe(viewLifecycleOwner) { (title, right) ->
            binding?.hypeappbar?.apply {
                this.title = title
                // The menu is cleared on every emission, so repeated bar data does not stack help
                // icons.
                toolbarLayout?.menu?.clear()
                // The help request gets the item's action parameter, or an empty string when there
                // is none.
                right?.icon?.let { icon -> toolbarLayout?.menuAdHoc(icon) { viewModel.getHelp(right.action?.parameter.orEmpty()) } }
            }
        }
        viewModel.loanData.observe(viewLifecycleOwner) {
            binding?.labelRata?.text = it.title
            binding?.loanCalculated?.text = it.amount
            binding?.labelRata2?.text = it.subtitle
            // The footer is HTML, so markup from the backend is rendered rather than shown as
            // text.
            binding?.feeDetail?.text = it.footer?.fromHtml()
        }
        viewModel.amountData.observe(viewLifecycleOwner) { slider ->
            amounts = slider.values.orEmpty()
            binding?.labelImporto?.text = slider.title
            if (amounts.isNotEmpty()) {
                // For example, with values [1000, 5000, 10000] and no selectedValue, the amount
                // becomes "1000" and the labels show 1000 and 10000 formatted as euros.
                viewModel.amount = (slider.selectedValue ?: amounts.first()).toString()
                // The max is set before the progress because SeekBar clamps progress to its
                // current max.
                binding?.amountSeekbar?.max = 100
                binding?.amountSeekbar?.progress = viewModel.getProgress(slider.selectedValue, amounts)
                binding?.amountMin?.text = amounts.first().toEurFormat()
                binding?.amountMax?.text = amounts.last().toEurFormat()
                binding?.amount?.text = viewModel.amount.toEurFormat()
            }
        }
        viewModel.monthData.observe(viewLifecycleOwner) { slider ->
            monthValues = slider.values.orEmpty()
            binding?.labelMesi?.text = slider.title
            if (monthValues.isNotEmpty()) {
                viewModel.months = slider.selectedValue ?: monthValues.first()
                binding?.monthsSeekbar?.max = 100
                binding?.monthsSeekbar?.progress = viewModel.getProgress(slider.selectedValue, monthValues)
                binding?.monthMin?.text = getString(R.string.placeholder_mesi_int, monthValues.first())
                binding?.monthMax?.text = getString(R.string.placeholder_mesi_int, monthValues.last())
                binding?.months?.text = getString(R.string.placeholder_mesi_int, viewModel.months)
            }
        }
        viewModel.otherData.observe(viewLifecycleOwner) { other ->
            binding?.footer?.text = other?.second?.mapNotNull { it.description ?: it.title }?.joinToString("<br>")?.fromHtml()
        }
        viewModel.generalLoadingData.observe(viewLifecycleOwner) { mainViewModel.showLoader(it) }
        // While the instalment loads, its spinner replaces the amount and the proceed button is
        // disabled.
        viewModel.loanLoadingData.observe(viewLifecycleOwner) {
            binding?.loanLoader?.setVisible(it)
            binding?.loanCalculated?.setVisible(!it)
            binding?.btnProsegui?.isEnabled = !it
        }
        viewModel.errorLoadingData.observe(viewLifecycleOwner) {
            // Only true shows the toast; false is ignored.
            if (it) showToast(R.string.errore_generico)
        }
        viewModel.liveHelperData.observe(viewLifecycleOwner) {
            // The dialog is shown on the parent fragment manager under the tag
            // "HelpPreventivatore".
            LoanHelpFragmentDialog(it).show(parentFragmentManager, "HelpPreventivatore")
        }
        viewModel.promoBanner.observe(viewLifecycleOwner) { bean ->
            if (bean.title != null && bean.color != null) {
                binding?.composeViewBanner?.setVisible(true)
                binding?.composeViewBanner?.setContent {
                    HypeRowExpanded(
                        icon = getImageFromCode(bean.icon),
                        title = bean.title!!,
                        subtitle = bean.body,
                        style = bean.color!!,
                        context = requireContext()
                    )
                }
            }
        }
    }
}
