/*
 * Shows a payment authorization summary with a countdown and lets the user authorize it by
 * biometrics or password, or cancel it. Every outcome goes through viewModel.confirmPayment, and
 * the resulting liveState is tracked to HypeMixPanel before navigating to the result screen.
 * SessionPassword.authorizationType is written by the biometric callbacks and read when the
 * outcome is tracked. The timer field holds the latest tick's seconds for that same event.
 * onCreate requests the tracking identifier, onViewCreated loads the summary before observing it,
 * and onStart passes any password from SessionPassword to a confirm call.
 */
package it.hype.app.ui.confermapagamento.riepilogo

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeDetailRow
import it.hype.app.databinding.ConfermaPagamentoFragmentBinding
import it.hype.app.generics.biometric.BiometricCallback
import it.hype.app.generics.biometric.BiometricHelper
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.core.generics.DateFormatParser
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.confirmpayment.AuthorizationRow
import it.hype.core.model.vo.confirmpayment.ConfirmPaymentStatus
import java.util.concurrent.TimeUnit
import timber.log.Timber

@StabilityInferred(parameters = 0)
class ConfermaPagamentoFragment : Fragment(), ViewBindingHolder<ConfermaPagamentoFragmentBinding> by ViewBindingHolderImpl() {

    private val viewModel by viewModels<ConfermaPagamentoViewModel>()
    private var idTracking: String? = null
    /**
     * Remaining seconds as text from the latest tick; it stays null before the first tick, which
     * is why the outcome event reads it with orEmpty.
     */
    private var timer: String? = null
    private var countDownTimer: CountDownTimer? = null

    /**
     * The lazy initializer returns the result of show(), so the first access builds and displays
     * the dialog and later accesses reuse that same instance; only the positive button cancels the
     * payment.
     */
    private val alertDialog: AlertDialog by lazy {
        return@lazy AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert).apply {
            setTitle(R.string.undo_payment_title_dialog)
            setMessage(R.string.undo_payment_body_dialog)
            setNegativeButton(R.string.indietro) { dialog, _ -> dialog.dismiss() }
            setPositiveButton(R.string.undo_payment_positive_button) { _, _ ->
                viewModel.confirmPayment(ConfirmPaymentStatus.NOT_AUTHORIZE)
            }
        }.show()
    }

    /**
     * Each AuthorizationRow becomes a HypeDetailRow with the row's title on the left and its value
     * as standard right-hand text.
     */
    private val adapterR by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.conferma_pagamento_row, AuthorizationRow::class.java) { data, injector ->
                injector.with(R.id.row) { item: HypeDetailRow ->
                    item.title = (data as AuthorizationRow).title
                    item.right(HypeDetailRow.Type.STANDARD, text = (data as AuthorizationRow).value)
                }
            }
    }

    private val biometricDisableRequestResult = object : BiometricCallback {

        override fun onAuthenticationError(code: Int, errString: CharSequence) {
            Timber.d(errString.toString())
            // Any biometric error marks the authorization type as mixed, even when it leads to no
            // navigation.
            SessionPassword.authorizationType = "MISTO"
            // Only a negative-button error whose message contains "password" (matched
            // case-insensitively) opens password entry; other errors leave the user on this
            // screen.
            if (code == BiometricPrompt.ERROR_NEGATIVE_BUTTON && errString.toString().lowercase(hypeLocale).contains("password"))
                findNavController().navigate(R.id.inserisciPwFragment)
        }

        override fun onAuthenticationFailed() {
            SessionPassword.authorizationType = "MISTO"
        }

        override fun onAuthenticationSuccessful() {
            SessionPassword.authorizationType = "BIOMETRICO"
            // On success the stored bioToken is sent as the crypto value, not a password.
            viewModel.confirmPayment(ConfirmPaymentStatus.AUTHORIZE, crypto = AuthHelper.bioToken)
        }
    }

    /**
     * All four conditions must hold for the biometric prompt; if any fails, the confirm button
     * goes straight to password entry.
     */
    private fun checkBiometric() = BiometricHelper.isBiometryAvailable() && AuthHelper.bioFlag && !AuthHelper.bioToken.isNullOrBlank() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    private fun observe() {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding?.loaderView?.setVisible(it)
        }

        viewModel.liveState.observe(viewLifecycleOwner) {
            val result = timer.orEmpty()
            val esito =
                when (it.status) {
                    ConfirmPaymentStatus.TIMEOUT -> "TEMPO_SCADUTO"
                    ConfirmPaymentStatus.AUTHORIZE -> "POSITIVO"
                    ConfirmPaymentStatus.NOT_AUTHORIZE -> "ANNULLATO"
                    else -> "NON_AUTENTICATO"
                }
            // A cancellation is tracked as NULLO whatever authorization was attempted before.
            val autenticazione =
                if (it.status == ConfirmPaymentStatus.NOT_AUTHORIZE) {
                    "NULLO"
                } else {
                    SessionPassword.authorizationType
                }

            HypeMixPanel.track("PAGAMENTO_3DS_TYP", mapOf("TIMER" to result, "ESITO" to esito, "AUTENTICAZIONE" to autenticazione), idTracking)
            // The whole state object is passed to the result screen under the "status" key.
            findNavController().navigate(R.id.confermaResultFragment, bundleOf("status" to it))
        }

        viewModel.liveSummary.observe(viewLifecycleOwner) {
            adapterR.updateData(it.listOfAuthorizationRow)
            // Remaining time is computed from the summary's start time and duration. The bar
            // starts full at duration, and each tick then sets it to the milliseconds left.
            val totalTime = DateFormatParser.getMillisDifferenceWithZone(it.timePayment.startingTime, it.timePayment.duration)
            binding?.progressTime?.max = it.timePayment.duration.toInt()
            binding?.progressTime?.setProgress(it.timePayment.duration.toInt())
            // Cancelling first means a repeated summary emission replaces the running countdown
            // instead of adding a second one that would also send TIMEOUT.
            countDownTimer?.cancel()
            // Ticks every 1000 ms; reaching zero confirms the payment as TIMEOUT without any user
            // action.
            countDownTimer = object : CountDownTimer(totalTime, 1000) {
                override fun onFinish() {
                    viewModel.confirmPayment(ConfirmPaymentStatus.TIMEOUT)
                }

                override fun onTick(millisUntilFinished: Long) {
                    timer = toSeconds(millisUntilFinished)
                    binding?.timeText?.text = timerToText(millisUntilFinished)
                    binding?.progressTime?.setProgress(millisUntilFinished.toInt())
                }
            }.start()
        }
    }

    /**
     * Truncates toward zero, so 59999 ms gives "59".
     */
    private fun toSeconds(time: Long) = TimeUnit.MILLISECONDS.toSeconds(time).toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getIdentifier()
        // Observed with the fragment as owner because no view exists yet in onCreate; each
        // emission tracks the confirm event with the seconds still left.
        viewModel.liveUserIdentifier.observe(this) {
            idTracking = it.idTracking
            HypeMixPanel.track("PAGAMENTO_3DS_CONFERMA", mapOf("TIMER" to toSeconds(DateFormatParser.getMillisDifferenceWithZone(it.time.startingTime, it.time.duration))), idTracking)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = initBinding(ConfermaPagamentoFragmentBinding.inflate(inflater), this)

    override fun onDestroyView() {
        // Stops the countdown with the view so no tick updates a released binding and no TIMEOUT
        // fires afterwards.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        setSoftKeyboardVisibility(false)
        // Either callback confirms with AUTHORIZE, sending the value as crypto or as pass
        // depending on which callback SessionPassword calls.
        SessionPassword.popPasswords(
            cryptoCallback = { password ->
                viewModel.confirmPayment(ConfirmPaymentStatus.AUTHORIZE, crypto = password)
            }, passCallback = { password ->
                viewModel.confirmPayment(ConfirmPaymentStatus.AUTHORIZE, pass = password)
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The summary is read from the hosting activity's intent; with no activity attached, null
        // is passed.
        viewModel.getSummary(activity?.intent)
        observe()
        binding?.hypeappbar?.title = getString(R.string.autorizza_pagamento)
        binding?.recycler?.apply {
            adapter = adapterR
            // Suppressing layout after the adapter is attached freezes the recycler, so it neither
            // lays out again nor scrolls.
            suppressLayout(true)
        }
        binding?.btnConferma?.apply {
            actionBlueButton = {
                if (checkBiometric()) BiometricHelper.checkDeviceAndroidVersion(
                    this@ConfermaPagamentoFragment,
                    biometricDisableRequestResult,
                    getString(R.string.payment_bio),
                    getString(R.string.autorize_payment),
                    getString(R.string.usa_password))
                else {
                    // Password entry used when the biometric conditions are not met.
                    findNavController().navigate(ConfermaPagamentoFragmentDirections.toInserisciPwFragment())
                }
            }
            actionWhiteButton = { alertDialog.show() }
        }

    }

    /**
     * Formats as mm:ss, for example 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as
     * "02:05"; minutes are not capped at 59.
     */
    fun timerToText(millisUntilFinished: Long) = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))

}
