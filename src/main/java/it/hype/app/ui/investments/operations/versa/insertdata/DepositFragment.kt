/*
 * Collects the amount for an investment deposit and, for non-manual deposits, a periodicity chosen
 * from chips, writing both into the shared DepositSession before navigating to the summary screen.
 * onViewCreated sets up the title, goal box, listeners and observers, and then calls liveObserve,
 * which builds the chips once the view model publishes the periodicities. Amount edits go to the
 * view model's checkData, and its LiveData results drive the button state and the field error.
 */
package it.hype.app.ui.investments.operations.versa.insertdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.Chip
import it.hype.app.R
import it.hype.app.databinding.ChipBinding
import it.hype.app.databinding.FragmentDepositBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.keyboardVisibilityListener
import it.hype.app.util.setVisible
import it.hype.app.util.toEurFormat
import it.hype.core.generics.capitalize
import it.hype.core.model.vo.risparmi.Periodicity
import it.hype.core.repository.investments.DepositSession

class DepositFragment : Fragment(), ViewBindingHolder<FragmentDepositBinding> by ViewBindingHolderImpl() {

    private val args: DepositFragmentArgs by navArgs()
    private val viewModel: DepositViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Cached copy of the latest periodicity list, so the chip listener can map a checked chip id
     * back to its Periodicity object.
     */
    private var frequencies: List<Periodicity> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = initBinding(FragmentDepositBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.title =
            getString(if (DepositSession.depositType.isManual()) R.string.investimento_manuale else R.string.investimento_periodico)
        viewModel.getInfo()
        viewModel.goalAmount = args.goalLight?.amount
        // A goal with an amount switches to goal mode: the title set above is overwritten, the
        // goal id is stored as the box id, and the goal amount is shown.
        if (args.goalLight?.amount != null) {
            binding?.hypeappbar?.title = getString(R.string.choose_invesment_amount)
            DepositSession.setBoxId(args.goalLight?.id.toString())
            binding?.boxInfo?.setVisible(true)
            binding?.boxAmount?.text =
                args.goalLight?.amount?.toEurFormat()
        }
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // Only non-manual (periodic) deposits show the frequency title and chip row.
        if (DepositSession.depositType.isManual().not()) {
            binding?.titleVersa?.setVisible(true)
            binding?.chipScroll?.setVisible(true)
        }
        // Stores the typed amount in the session, then navigates with two flags: whether a goal
        // was passed, and whether this is the first deposit.
        binding?.button?.actionBlueButton = {
            DepositSession.setAmount(binding?.amount?.amount?.toString() ?: "")
            findNavController().navigate(
                DepositFragmentDirections.toSummaryFragment(
                    args.goalLight != null,
                    args.firstDeposit
                )
            )
        }
        (activity as? AppCompatActivity)?.keyboardVisibilityListener { visibility ->
            if (!visibility) {
                // Dropping focus when the keyboard hides keeps the amount field from staying in
                // edit state.
                binding?.amount?.clearFocus()
            }
        }
        // The checked chip's id is the id of the matching periodicity
        binding?.chipGroup?.setOnCheckedStateChangeListener { group, checkedIds ->
            if (checkedIds.isNotEmpty()) {
                group.findViewById<Chip>(checkedIds.first()).apply {
                    DepositSession.setRecurrency(this.id.toString())
                    frequencies.find { it.id == this.id }.apply { DepositSession.periodicity = this }
                }
            }
        }
        setEnableButtonListener()
        liveObserve()
    }

    private fun addChip(title: String, id: Int, position: Int) {
        val chip = ChipBinding.inflate(layoutInflater).chip
        chip.text = title
        chip.id = id
        binding?.chipGroup?.addView(chip)
        // The chip is checked only after it is added to the ChipGroup, so the group registers the
        // change and can notify the checked-state listener set in onViewCreated.
        chip.isChecked = position == 0
    }

    private fun liveObserve() {
        // Loading state is shown through the activity-wide loader rather than a loader in this
        // fragment.
        viewModel.loading.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }
        viewModel.enableButton.observe(viewLifecycleOwner) {
            binding?.button?.enableButton(it)
        }
        viewModel.amountError.observe(viewLifecycleOwner) {
            binding?.amount?.error = it
        }
        viewModel.liveFrequencies.observe(viewLifecycleOwner) {
            // A null list is treated as empty, so no chips are added and no periodicity is
            // preselected.
            frequencies = it ?: listOf()
            // When the list is not empty, this preselects the first periodicity so the
            // session holds a value before any chip event, matching the chip checked at position
            // 0.
            frequencies.firstOrNull()?.let { first ->
                DepositSession.setRecurrency(first.id.toString())
                DepositSession.periodicity = first
            }
            // Entries without a periodicity or id are skipped, but position still counts the full
            // list. With [no id, id 3], chip 3 gets position 1, so no chip is checked.
            frequencies.forEachIndexed { position, i ->
                if (i.periodicity != null && i.id != null) {
                    addChip(
                        i.periodicity!!.capitalize(),
                        i.id!!,
                        position
                    )
                }
            }
        }
    }

    private fun setEnableButtonListener() {
        // Every amount change is checked by the view model, which answers through the enableButton
        // and amountError LiveData observed in liveObserve.
        binding?.amount?.setOnAfterAmountChanged {
            viewModel.checkData(
                it.amount.toString()
            )
        }

    }
}
