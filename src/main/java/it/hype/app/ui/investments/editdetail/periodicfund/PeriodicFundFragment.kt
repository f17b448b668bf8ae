/*
 * Shows the recurring-investment step where the user enters an amount and, when the fund is not
 * yet recurrent, picks a frequency from chips built from the view model's list. Choices go into
 * the shared EditFundSession: the frequency when the list arrives or a chip is checked, the amount
 * when the button is tapped, just before navigating to the recap with args.isEdit. The view model
 * drives the button state, the amount error and the loader through LiveData observed here, while
 * each amount change is sent back to it for validation.
 */
package it.hype.app.ui.investments.editdetail.periodicfund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.Chip
import it.hype.app.R
import it.hype.app.databinding.ChipBinding
import it.hype.app.databinding.FragmentPeriodicFundBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.keyboardVisibilityListener
import it.hype.app.util.setVisible
import it.hype.core.generics.capitalize
import it.hype.core.model.vo.risparmi.Periodicity
import it.hype.core.repository.investments.EditFundSession

class PeriodicFundFragment : Fragment(), ViewBindingHolder<FragmentPeriodicFundBinding> by ViewBindingHolderImpl() {
  private val viewModel: PeriodicFundViewModel by viewModels()

  private val args: PeriodicFundFragmentArgs by navArgs()

  /**
   * Holds the last list from liveFrequencies so that a checked chip's id can be mapped back to its
   * Periodicity; it stays empty if frequencies are never loaded.
   */
  private var frequencies = listOf<Periodicity>()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
      initBinding(FragmentPeriodicFundBinding.inflate(inflater), this)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindObservable()
    setEnableButtonListener()

    // Frequencies are fetched only for a non-recurrent session, so a recurrent one keeps the chip
    // row hidden and empty.
    if (!EditFundSession.isRecurrent()) {
      viewModel.getInfo()
    }

    binding?.titleVersa?.setVisible(!EditFundSession.isRecurrent())
    binding?.chipScroll?.setVisible(!EditFundSession.isRecurrent())

    binding?.periodicFundHypeappbar?.apply {
      title = getString(R.string.investimento_periodico)
      setNavigationOnClickListener {
        findNavController().navigateUp()
      }
    }

    binding?.periodicFundButton?.actionBlueButton = {
      // A null amount leaves the stored recurrent amount as it was.
      val amount = binding?.periodicFundAmount?.amount?.toString().orEmpty()
      amount.takeIf { it.isNotEmpty() }?.let(EditFundSession::setRecurrentAmount)

      findNavController().navigate(PeriodicFundFragmentDirections.toEditFundRecapFragment(args.isEdit))
    }

    (activity as? AppCompatActivity)?.keyboardVisibilityListener { isKeyboardVisible ->
      if (!isKeyboardVisible) {
        // Dropping focus when the keyboard hides ends editing of the amount field.
        binding?.periodicFundAmount?.clearFocus()
      }
    }

    binding?.chipGroup?.setOnCheckedStateChangeListener { group, checkedIds ->
      if (checkedIds.isNotEmpty()) {
        // Chip ids are Periodicity ids, so the first checked id finds its entry in frequencies;
        // when nothing is checked the session keeps its previous choice.
        val chip = group.findViewById<Chip>(checkedIds.first())
        EditFundSession.setRecurrency(chip.id.toString())
        EditFundSession.periodicity = frequencies.find { it.id == chip.id }
      }
    }
  }

  private fun addChip(text: String, id: Int, index: Int) {
    ChipBinding.inflate(layoutInflater).chip.apply {
      this.text = text
      this.id = id
      binding?.chipGroup?.addView(this)

      // Checking the index 0 chip fires the group listener, which stores the same frequency the
      // observer already stored; if entry 0 was skipped for a missing label or id, no chip starts
      // checked.
      isChecked = index == 0
    }
  }

  private fun bindObservable() {
    viewModel.enableButton.observe(viewLifecycleOwner) {
      binding?.periodicFundButton?.enableButton(it)
    }

    viewModel.amountError.observe(viewLifecycleOwner) {
      binding?.periodicFundAmount?.error = it
    }

    viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
      (activity as MainActivity).showLoader(isLoading)
    }

    // When the list is not empty, the first frequency is stored in the session before any chip
    // exists, so it stays selected even when the user never taps a chip.
    viewModel.liveFrequencies.observe(viewLifecycleOwner) { value ->
      frequencies = value
      value.firstOrNull()?.let { first ->
        EditFundSession.setRecurrency(first.id.toString())
        EditFundSession.periodicity = first
      }
      value.forEachIndexed { index, periodicity ->
        if (periodicity.periodicity != null && periodicity.id != null) {
          addChip(periodicity.periodicity!!.capitalize(), periodicity.id!!, index)
        }
      }
    }
  }

  private fun setEnableButtonListener() {
    binding?.periodicFundAmount?.setOnAfterAmountChanged {
      // Runs on each amount change and passes the field's current error text along with the
      // amount.
      viewModel.checkData(it.amount.toString(), binding!!.periodicFundAmount.error)
    }
  }
}
