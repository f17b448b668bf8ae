/*
 * Shows a card recharge summary (amount, masked card, optional card name, fee and total) and lets
 * the user confirm it. The view model is asked for data on every onStart, and the observers set up
 * in onViewCreated render whatever it publishes. Confirming calls startRecharge, and the payment
 * event then picks the next screen. An error flag leads to a failure result screen instead.
 */
package it.hype.app.ui.wallet.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.databinding.SummaryRechargeFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.wallet.webview.VerifyCardWebViewFragmentDirections
import it.hype.app.util.ResultType
import it.hype.app.util.setVisible
import it.hype.core.model.util.exception.GeneralException
import timber.log.Timber

/**
 * Binding is nullable through the delegate, so every view access uses safe calls and does nothing
 * while binding is null.
 */
class SummaryRechargeFragment : Fragment(), ViewBindingHolder<SummaryRechargeFragmentBinding> by ViewBindingHolderImpl() {
    private val viewModel: SummaryRechargeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(SummaryRechargeFragmentBinding.inflate(inflater), this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, including a return from the back stack, so the summary is requested
        // again every time the fragment becomes visible.
        viewModel.getData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keys the back-tracking event by canonical class name, falling back to the binary name
        // when canonicalName is null.
        HypeMixPanel.putBackTrack(
            fragmentName = javaClass.canonicalName ?: javaClass.name,
            keyEvent = "USCITA_RICARICA_CON_CARTA",
            parameters = hashMapOf("point_of_engagement" to "conferma")
        )

        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        binding?.confirmRecharge?.titleBlueButton = getString(R.string.conferma_ricarica)
        binding?.confirmRecharge?.actionBlueButton = { viewModel.startRecharge() }
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed, not the
        // fragment.
        observe()
    }

    private fun observe() {
        // Assumes the host is MainActivity; the unchecked cast throws otherwise.
        viewModel.loaderData.observe(viewLifecycleOwner) { showLoader ->
            (activity as MainActivity).showLoader(showLoader)
        }
        viewModel.prettyData.observe(viewLifecycleOwner){ data ->
            binding?.importo?.setAmount(data.amount)
            binding?.numCarta?.text = data.maskedPan
            // A null cardName hides the label instead of showing empty text.
            data.cardName?.let { binding?.cardName?.text = it } ?: binding?.cardName?.setVisible(false)
            binding?.fee?.text = data.prettyFee
            binding?.confirmRecharge?.amountTV?.text = data.prettyTotal.formatCurrencyMultiSource()
        }

        viewModel.eventRechargePayment.observe(viewLifecycleOwner) { rechargePaymentResult ->
            if (rechargePaymentResult.url != null) {
                HypeMixPanel.track("RICARICA_CON_CARTA_CONFERMA")
                findNavController().navigate(SummaryRechargeFragmentDirections.actionSummaryRechargeFragmentToVerifyCardDisclaimer())
            } else {
                findNavController().navigate(
                    VerifyCardWebViewFragmentDirections.actionVerifyCardWebViewFragmentToWalletResultFragment(
                        ResultType.OK,
                        getString(R.string.ricarica_effettuata),
                        "Ricarica ok"
                    )
                )
            }
        }

        // The pair is destructured as (flag, throwable), and nothing happens when the flag is
        // false. The shown message prefers a GeneralException's motivation and falls back to the
        // generic failure string.
        viewModel.errorData.observe(viewLifecycleOwner) { (error, throwable) ->
            if (error) {
                Timber.d(throwable)
                findNavController().navigate(
                    SummaryRechargeFragmentDirections.actionSummaryRechargeFragmentToWalletResultFragment(
                        ResultType.KO,
                        getString(R.string.attenzione),
                        ((throwable as? GeneralException)?.generalError?.motivation ?: getString(R.string.ricarica_non_andata))
                    )
                )
            }
        }
    }
}
