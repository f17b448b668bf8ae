/*
 * Collects an OTP code to sign a deposit contract and sends it, with the process id from the
 * navigation arguments, to the view model, then reacts to that view model's LiveData. A success
 * emission logs a signing event with the OK outcome and opens the success result screen. A true
 * error emission logs the KO outcome and opens the failure screen. Loading state is passed to the
 * host activity's loader. The confirm button is enabled only while the code field holds non-blank
 * text.
 */
package it.hype.app.ui.contideposito.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.views.hypetextfield.onTextChanged
import it.hype.app.databinding.FragmentContiDepositoOtpLayoutBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.contideposito.ContiOnBoardingFragment
import it.hype.app.ui.contideposito.NavigationType
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.app.util.showToast
import it.hype.core.repository.contideposito.ContractSignMixPanelSession

class ContiDepositoOtpFragment : ContiOnBoardingFragment(), ViewBindingHolder<FragmentContiDepositoOtpLayoutBinding> by ViewBindingHolderImpl() {

    private val viewModel: ContiDepositoOtpViewModel by viewModels()
    private val args: ContiDepositoOtpFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentContiDepositoOtpLayoutBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener {
            onBack()
        }
        binding?.hypeappbar?.title = ""
        binding?.btnConferma?.setOnClickListener {
            // Sends the raw field text without trimming; the outcome arrives through the observers
            // registered below, not as a return value.
            viewModel.confirmOTP(args.processId, binding!!.code.text.toString())
        }

        viewModel.successLiveData.observe(viewLifecycleOwner) {
            contractSign(ResultType.OK.toString())
            // Only the success path returns to the deposit dashboard. The KO path returns with
            // BACK_TO_START instead.
            findNavController().navigate(
                ContiDepositoOtpFragmentDirections.toContiResult(
                    type = ResultType.OK,
                    title = getString(R.string.richiesta_inviata),
                    description = getString(R.string.illimity_ob_success),
                    buttonText = getString(R.string.back_to_deposit),
                    navigationType = NavigationType.TO_DEPOSIT_DASH
                )
            )
        }

        binding?.code?.onTextChanged { text, _, _, _ ->
            checkEnabledButton(text?.toString())
        }


        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException when loading changes.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            (activity as MainActivity).showLoader(isLoading)
        }

        // The Boolean chooses the branch: true logs KO and navigates to the failure screen, while
        // false only shows a toast and leaves the user on this screen.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { isOtpSuccessful ->
            if (isOtpSuccessful) {
                contractSign(ResultType.KO.toString())
                findNavController().navigate(
                    ContiDepositoOtpFragmentDirections.toContiResult(
                        type = ResultType.KO,
                        title = getString(R.string.impossibile_proseguire),
                        description = getString(R.string.retry_later),
                        buttonText = getString(R.string.back_to_deposit),
                        navigationType = NavigationType.BACK_TO_START
                    )
                )
            } else {
                requireActivity().showToast("OTP Vuoto")
            }
        }

        // Sets the button state from the current field content, so it is correct before any edit.
        checkEnabledButton(binding?.code?.text.toString())
    }

    private fun checkEnabledButton(text: String?) {
        // isNotBlank alone decides the result, because an empty string is also blank: "   " gives
        // false, " 12" gives true, and null gives false through the == true check.
        binding?.btnConferma?.isEnabled = text?.isNotEmpty() == true && text.isNotBlank()
    }

    /**
     * Merges the values held in ContractSignMixPanelSession with the outcome string passed in,
     * which is the toString of ResultType.OK or ResultType.KO.
     */
    private fun contractSign(contractSign: String) {
        HypeMixPanel.track(
            "CONTI_DEPOSITO_FIRMA_CONTRATTO", mapOf(
                "ammontare" to ContractSignMixPanelSession.getAmmontare(),
                "durata" to ContractSignMixPanelSession.getDurata(),
                "tipologiaDepositi" to ContractSignMixPanelSession.getTipologiaDepositi(),
                "tasso" to ContractSignMixPanelSession.getTasso(),
                "statoDepositi" to contractSign,
                "nome" to ContractSignMixPanelSession.getNome(),
            )
        )
    }

}
