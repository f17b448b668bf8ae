/*
 * Shows a summary of a pending fund deposit and submits it. The amount, fund type, deposit type
 * and periodicity all come from the shared DepositSession; only the firstDeposit and fromSaving
 * flags come from the navigation arguments. The confirm button calls execute without an OTP. When
 * the view model asks for one, the OTP screen opens, and its result either re-runs execute with
 * the code or goes back. The view model's error and resultOk streams each log an outcome event and
 * navigate to the result screen as KO or OK.
 */
package it.hype.app.ui.investments.operations.versa.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import it.hype.app.R
import it.hype.app.databinding.FragmentRiepilogoInvestmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.investments.InvestmentOtpContract
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.generics.capitalize
import it.hype.core.repository.investments.DepositSession

class SummaryFragment : Fragment(), ViewBindingHolder<FragmentRiepilogoInvestmentBinding> by ViewBindingHolderImpl() {

    private val viewModel: SummaryViewModel by viewModels()
    private val args: SummaryFragmentArgs by navArgs()
    /**
     * The contract's result is a pair: a success flag and the entered code. On success, execute
     * runs again carrying the code. On cancel or failure, the user returns to the previous screen.
     */
    private val startOtp = registerForActivityResult(InvestmentOtpContract()) { result ->
        val ok = result.first
        val otp = result.second
        if (ok) {
            viewModel.execute(otp = otp)
        } else {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(FragmentRiepilogoInvestmentBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fund-creation event is logged only when this is not the first deposit, with the
        // point of engagement fixed to the second one.
        if (!args.firstDeposit) {
            HypeMixPanel.track(
                "INVESTIMENTI_CREA_FONDO",
                mapOf(
                    "point_of_engagement" to "SECONDO",
                    "tipologia" to DepositSession.getFundType()
                )
            )
        }

        binding?.hypeappbar?.run {
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        binding?.fromSaving?.setVisible(args.fromSaving)

        // Deposits coming from savings relabel the fund and amount rows and never show the
        // recurrence line. Other deposits show the capitalized periodicity only when the deposit
        // type is not manual.
        if (args.fromSaving) {
            binding?.typeFound?.label = getString(R.string.in_the_fund)
        }
        if (args.fromSaving) {
            binding?.importo?.label = getString(R.string.you_are_investing)
        } else {
            if (!DepositSession.depositType.isManual()) {
                binding?.fundRecapRecurrency?.setVisible(true)
                binding?.fundRecapRecurrency?.text =
                    DepositSession.periodicity?.periodicity?.capitalize()
            }
        }

        // The amount is passed to the view as its plain toString form, with no formatting applied
        // here.
        binding?.importo?.setAmount(DepositSession.getAmount().toString())
        binding?.typeFound?.text = DepositSession.getFundType().capitalize()
        binding?.typeDeposit?.text = if (DepositSession.depositType.isManual()) {
            getString(R.string.manuale)
        } else {
            getString(R.string.periodico)
        }

        binding?.btnInvesti?.actionBlueButton = {
            viewModel.execute()
        }

        // A true value launches the OTP screen with an empty input. Any other emitted value, false
        // or null, shows the wrong-OTP toast instead.
        viewModel.isOtpRequest.observe(viewLifecycleOwner) {
            if (it == true) {
                startOtp.launch("")
            } else {
                showToast(R.string.codice_otp_errato, Toast.LENGTH_LONG)
            }
        }

        // A null error message becomes an empty string in the result screen's body.
        viewModel.error.observe(viewLifecycleOwner) { it ->
            track("ko")
            findNavController().navigate(
                SummaryFragmentDirections.toInvestmentResult(
                    ResultType.KO,
                    getString(R.string.impossibile_effettuare_aggiornamento),
                    it.orEmpty(),
                    getString(R.string.torna_a_investimenti)
                )
            )
        }

        // The body text differs between manual and periodic deposits, checked against
        // DepositSession at the moment the result arrives.
        viewModel.resultOk.observe(viewLifecycleOwner) {
            track("ok")
            findNavController().navigate(
                SummaryFragmentDirections.toInvestmentResult(
                    ResultType.OK,
                    getString(R.string.investimento_in_corso),
                    getString(
                        if (DepositSession.depositType.isManual())
                            R.string.operazione_completata_entro
                        else
                            R.string.operazione_periodica_completata_entro
                    ),
                    getString(R.string.torna_a_investimenti)
                )
            )
        }

        // The host activity must be a MainActivity for this cast to succeed.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            (activity as MainActivity).showLoader(loading)
        }
    }

    private fun track(result:String) {
        // First-deposit outcomes and later-deposit outcomes use separate event names. The result
        // value is the "ok" or "ko" passed in by the observers.
        val mEvent = if (args.firstDeposit) "INVESTIMENTI_ESITO" else "INVESTIMENTI_VERSA_ESITO"
        HypeMixPanel.track(
            mEvent,
            mapOf(
                "esito" to result
            )
        )
    }
}
