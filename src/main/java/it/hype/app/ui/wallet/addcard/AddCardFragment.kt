/*
 * Runs a card-entry form in which each of the four text inputs and the save switch pushes its
 * changes into AddCardViewModel's LiveData. Observers registered in bindViewModel write values,
 * validation errors and the submit-button state back into the views. Typed text therefore makes a
 * round trip: the listener posts the raw value, and the matching observer may reformat it and set
 * it back into the field. bindViewModel must run from onViewCreated, because its observers use
 * viewLifecycleOwner and the binding. Submit calls submitCard, and eventGoToAmount then tracks the
 * request and navigates to the amount screen.
 */
package it.hype.app.ui.wallet.addcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import it.hype.app.R
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.components.views.hypetextfield.onTextChanged
import it.hype.app.databinding.FragmentAddCardBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setVisible
import it.hype.creditcardview.CardType

class AddCardFragment : Fragment(), ViewBindingHolder<FragmentAddCardBinding> by ViewBindingHolderImpl() {

    /**
     * The view model is scoped to this fragment with viewModels(), so form state survives
     * configuration changes.
     */
    private val viewModel: AddCardViewModel by viewModels()

    private fun bindViewModel() {

        // These locals are captured by the observer lambdas below and live for one view.
        // formattedNumber holds the last digits-only number, and previousDate holds the last date
        // string, which tells typing apart from deleting.
        var formattedNumber = ""
        var previousDate = ""

        // An error value of 0 clears the error, and any other value is used as a string resource
        // id. The date, CVV and alias observers follow the same rule.
        viewModel.liveCardNumberError.observe(viewLifecycleOwner) {
            if (it == 0) {
                binding?.walletCardNumber?.errorText = null
            } else {
                binding?.walletCardNumber?.errorText = getString(it)
            }
        }

        viewModel.liveCardNumber.observe(viewLifecycleOwner) {
            if (it.isBlank()) {
                binding?.walletCardNumber?.startIcon = getHypeDrawable(R.drawable.icon_card)
            }

            // Spaces are stripped so the number is compared digits-only. The guard below skips the
            // icon work when the value equals the last one seen, such as the echo caused by
            // setting the text.
            val noSpaceNumber = it.replace(" ", "").trim()

            if (formattedNumber != noSpaceNumber) {
                formattedNumber = noSpaceNumber

                // The card type icon is refreshed every four digits
                if (formattedNumber.length % 4 == 0 && formattedNumber.length < 16) {
                    // Example: with 4111 typed, spaceNumber is "4111 ", because the regex appends
                    // a space after each full four-digit group. Lengths 0, 4, 8 and 12 qualify, so
                    // clearing the field also refreshes the icon.
                    val spaceNumber = formattedNumber.replace("(\\d{4})".toRegex(), "$0 ")

                    binding?.walletCardNumber?.apply {
                        startIcon =
                            when (CardType.typeMatcher(spaceNumber)) {
                                CardType.VISA -> getHypeDrawable("e918", R.attr.blackIcon, requireContext())
                                CardType.MASTERCARD -> getHypeDrawable("e914", R.attr.blackIcon, requireContext())
                                else -> getHypeDrawable(R.drawable.icon_card, R.attr.blackIcon, requireContext())
                            }
                    }
                }
            }

            // The text is written on every emission, so the field shows the space-free digits
            // rather than what was typed.
            binding?.walletCardNumber?.text = formattedNumber
        }

        viewModel.liveCardDateError.observe(viewLifecycleOwner) {
            if (it == 0) {
                binding?.walletCardDate?.errorText = null
            } else {
                binding?.walletCardDate?.errorText = getString(it)
            }
        }

        viewModel.liveCardCvvError.observe(viewLifecycleOwner) {
            if (it == 0) {
                binding?.walletCardCvv?.errorText = null
            } else {
                binding?.walletCardCvv?.errorText = getString(it)
            }
        }

        viewModel.liveCardCvv.observe(viewLifecycleOwner) {
            binding?.walletCardCvv?.text = it
        }

        viewModel.liveCardToSave.observe(viewLifecycleOwner) {
            binding?.cardSwitch?.isChecked = it
            binding?.walletCardAlias?.setVisible(it)
            binding?.walletCardAlias?.divider =
                if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        viewModel.liveCardAliasError.observe(viewLifecycleOwner) {

            if (it == 0) {
                binding?.cardSwitch?.error = null
            } else {
                binding?.cardSwitch?.error = getString(it)
            }
        }

        viewModel.liveCardAlias.observe(viewLifecycleOwner) {
            binding?.walletCardAlias?.text = it
        }

        viewModel.liveEnableButton.observe(viewLifecycleOwner) {
            binding?.walletAddCardSubmit?.isEnabled = it
        }

        // Adds the month/year separator while typing and drops it while deleting
        viewModel.liveCardDate.observe(viewLifecycleOwner) {
            // Typing 1 and then 2 turns "12" into "12/". Deleting from "12/3" to "12/" drops the
            // slash and leaves "12". Only lengths 2 and 3 are acted on.
            if (it.length <= previousDate.length && it.length == 3) {
                binding?.walletCardDate?.text = it.dropLast(1)
            } else if (it.length == 2 && it.length > previousDate.length) {
                binding?.walletCardDate?.text = "$it/"
            }

            previousDate = it
        }

        viewModel.eventGoToAmount.observe(viewLifecycleOwner) {
            // The save_card property is the switch state as text, or "null" if liveCardToSave
            // never received a value.
            HypeMixPanel.track(
                "RICHIESTA_RICARICA_NUOVA_CARTA",
                hashMapOf("save_card" to viewModel.liveCardToSave.value.toString())
            )

            val action =
                AddCardFragmentDirections.toRechargeAmount(true)
            findNavController().navigate(action)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(FragmentAddCardBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()

        binding?.hypeappbar?.apply {
            title = getString(R.string.ricarica_con_carta)
            // This adds a FAQ icon to the toolbar that opens the help screen for this form.
            toolbarLayout?.menuAdHoc(
                R.drawable.icon_faq
            ) {
                this@apply.findNavController().navigate(R.id.action_addCardFragment_to_helpAddCardFragment)
            }

            setNavigationOnClickListener {
                this@apply.findNavController().popBackStack()
            }
        }

        binding?.walletAddCardSubmit?.keyboardChangeButtonStyle(activity)
        binding?.walletAddCardSubmit?.setOnClickListener {
            viewModel.submitCard()
        }

        // Listeners use postValue, so the matching observer runs later on the main thread, not
        // inside the text callback.
        binding?.walletCardDate?.textInput?.onTextChanged { char, _, _, _ ->
            viewModel.liveCardDate.postValue(char.toString())
        }

        binding?.walletCardNumber?.textInput?.onTextChanged { char, _, _, _ ->
            viewModel.liveCardNumber.postValue(char.toString())
        }

        binding?.walletCardCvv?.textInput?.onTextChanged { char, _, _, _ ->
            viewModel.liveCardCvv.postValue(char.toString())
        }

        binding?.walletCardAlias?.textInput?.onTextChanged { char, _, _, _ ->
            viewModel.liveCardAlias.postValue(char.toString())
        }

        // The switch state is posted to the view model. The liveCardToSave observer then sets
        // isChecked back and shows or hides the alias field.
        binding?.cardSwitch?.setOnCheckedChangeListener { compoundButton, check ->
            viewModel.liveCardToSave.postValue(check)
        }
    }
}
