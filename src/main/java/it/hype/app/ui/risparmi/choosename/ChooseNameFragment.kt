/*
 * Lets the user pick or type a name for a savings item, then creates it or, in edit mode, updates
 * it through the view model. Navigation arguments supply the suggested titles shown as chips, the
 * edit flag, the edit id, the existing title and the savings type used for the app bar title. The
 * chip group and the text field are kept in sync in both directions, and the shared fromChips flag
 * tells the two listeners apart. LiveData from the view model drive the loader, navigation to the
 * result screen on errors, and navigation on success, where creation is also sent to analytics.
 */
package it.hype.app.ui.risparmi.choosename

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.Chip
import it.hype.app.R
import it.hype.app.databinding.ChipBinding
import it.hype.app.databinding.FragmentChooseNameBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.risparmi.choosetype.ChooseTypeDirections
import it.hype.app.util.ResultType
import it.hype.core.model.vo.risparmi.EnumSavingsType
import it.hype.core.repository.risparmi.SessioneCreazioneAggiornaRisparmi

class ChooseNameFragment : Fragment(),
    ViewBindingHolder<FragmentChooseNameBinding> by ViewBindingHolderImpl() {
    /**
     * Set by the chip listener just before it writes the field programmatically, and cleared by
     * the next text callback so that callback leaves the chips alone.
     */
    private var fromChips = false
    private val viewModel: ChooseNameViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args: ChooseNameFragmentArgs by navArgs()

    /**
     * The chip id is the index into suggestedTitles, so the text watcher can find chip N with
     * findViewById(N).
     */
    private fun addChip(text: String, id: Int) {
        val chip = ChipBinding.inflate(layoutInflater).chip
        chip.text = text
        chip.id = id
        binding?.chooseNameSelectionChips?.addView(chip)
    }

    private fun bindObservable() {
        viewModel.liveChooseNameLoading.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }
        // The error value is used as the body text directly, while the generic error below carries
        // a string resource id that is resolved with getString.
        viewModel.liveChooseNameError.observe(viewLifecycleOwner) {
            findNavController().navigate(
                ChooseNameFragmentDirections.toRisparmiResult(
                    body = it
                )
            )
        }
        viewModel.liveChooseNameGenericError.observe(viewLifecycleOwner) {
            findNavController().navigate(
                ChooseNameFragmentDirections.toRisparmiResult(
                    body = getString(it)
                )
            )
        }

        // The event value is the chosen title; the type, amount, cadence and rounding flag are
        // read from the creation session when the analytics event is built, and rounding is sent
        // as "si" or "no".
        viewModel.eventCreateBox.observe(viewLifecycleOwner) {
            SessioneCreazioneAggiornaRisparmi.observeBody { tipo, importo, cadenza, arrotondamento ->
                HypeMixPanel.track(
                    "RISPARMIO_CREATO", mapOf(
                        "tipologia" to tipo,
                        "importo" to importo,
                        "cadenza" to cadenza,
                        "arrotondamento" to if (arrotondamento) "si" else "no",
                        "titolo" to it
                    )
                )
            }
            findNavController().navigate(
                ChooseTypeDirections.toRisparmiResult(
                    type = ResultType.OK,
                    title = getString(R.string.savings_created_title),
                    body = getString(R.string.savings_created_body)
                )
            )
        }

        // Edit completion shows the edit-done title and message instead of the creation ones.
        viewModel.eventBackToEdit.observe(viewLifecycleOwner) { _ ->
            findNavController().navigate(
                ChooseNameFragmentDirections.toRisparmiResult(
                    type = ResultType.OK,
                    title = getString(R.string.edit_done),
                    body = getString(R.string.edit_done_msg)
                )
            )
        }
    }

    private fun populateChips() {
        args.suggestedTitles.forEachIndexed { index, selection ->
            addChip(selection, index)
        }
        // In edit mode the field is prefilled with the existing name and the button label changes.
        // This runs before the text watcher is attached, so the watcher is not called for this
        // prefill.
        if (args.isEdit) {
            binding?.chooseNameRisparmiTitle?.text = args.titleByEdit
            binding?.createBoxButton?.text = getString(R.string.save_changes)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentChooseNameBinding.inflate(inflater), this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*
         ###################################
         ##############  SETUP  ############
         ###################################
         */
        binding?.hypeappbar?.apply {
            // The edit flag takes priority over the type; GOAL gets its own label and every other
            // type uses the piggy bank label.
            title = getString(
                when {
                    args.isEdit -> R.string.edit
                    else -> when (args.type) {
                        EnumSavingsType.GOAL -> R.string.name_to_goal
                        else -> R.string.name_to_piggy_bank
                    }
                }
            )
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        populateChips()
        bindObservable()

        // The button starts disabled, and only the text watcher turns it on when the text is
        // non-blank.
        binding?.createBoxButton?.isEnabled = false
        binding?.createBoxButton?.setOnClickListener {
            if (!args.isEdit) viewModel.createBox(binding!!.chooseNameRisparmiTitle.text)
            else viewModel.updateSaving(args.editId, binding!!.chooseNameRisparmiTitle.text)
        }

        // A checkedId of NO_ID means the selection was cleared, and it is ignored so the field
        // keeps its text.
        binding?.chooseNameSelectionChips?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != View.NO_ID) {
                val chip = group.findViewById<Chip>(checkedId)
                fromChips = true
                binding!!.chooseNameRisparmiTitle.text = chip?.text?.toString() //Non scateno il checker di Chip quando lo faccio così
                // Moves the cursor to the end of the new text, and falls back to 0 when the text
                // is null.
                binding!!.chooseNameRisparmiTitle.setSelection(binding!!.chooseNameRisparmiTitle.text?.length?:0)
            }
        }

        binding?.chooseNameRisparmiTitle?.onAfterTextChanged {
            binding!!.createBoxButton.isEnabled = it.isNotBlank()
            // If the change came from a chip, the first pass clears the flag and breaks. Otherwise
            // each chip is checked only when the text exactly equals its title. For example, with
            // suggestions ["Vacanza", "Casa"], typing "Casa" checks chip 1 and unchecks chip 0.
            for ((index, selection) in args.suggestedTitles.withIndex()) {
                // Because we change this text also programmatically, we need to check if it is
                // ACTUALLY the user writing with a keyboard the name, or tapping on a chip.
                // Each time a single check is triggered. So we must do it as follows
                if (fromChips) {
                    fromChips = false
                    break
                } else {
                    binding
                        ?.chooseNameSelectionChips
                        ?.findViewById<Chip>(index)
                        ?.isChecked = (it == selection)
                }
            }
        }
    }
}
