/*
 * Shows a card-verification page in a WebView and turns its outcome into navigation to the wallet
 * result screen. On view creation it sets up the app bar and subscribes to the view model's
 * loader, success, error and URL streams. It then configures the WebView clients and calls getUrl
 * last, so the URL observer is already registered when an address arrives. Each intercepted
 * navigation is stored in urlbloccato. A URL starting with "hype" and containing "statusCode" goes
 * to parseResponse, and the fragment reacts through eventGoToResultOk and errorData, tracking each
 * outcome in Mixpanel before navigating.
 */
package it.hype.app.ui.wallet.webview

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.sentry.Sentry
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.app.util.ResultType
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.util.exception.GeneralException
import kotlinx.coroutines.launch
import timber.log.Timber

class VerifyCardWebViewFragment : Fragment(R.layout.fragment_web_view_recharg_with_card) {

    /**
     * viewModels() scopes the view model to this fragment, so its state and observers outlive
     * configuration changes of the view.
     */
    private val viewModel: VerifyCardWebViewViewModel by viewModels()

    private var webview: WebView? = null
    /**
     * Last URL seen by shouldOverrideUrlLoading and reloaded on long press. While it is null, a
     * long press does nothing but is still consumed.
     */
    private var urlbloccato: String? = null

    /**
     * Sends both flags as "true"/"false" strings. esito is true only from the success observer,
     * and saveCard is true only for ADD_CARD.
     */
    private fun track(esito: Boolean, saveCard: Boolean) {
        HypeMixPanel.track(
            "RICARICA_CON_CARTA_TYP",
            hashMapOf(
                "esito" to esito.toString(),
                "save_card" to saveCard.toString()
            )
        )
    }

    private var appBar: HypeAppBar? = null
    /**
     * Safe to call before appBar is set, since it then does nothing. The navigation listener is
     * replaced with one that only logs, so a tap no longer calls navigateUp. Nothing restores the
     * previous listener or the back button.
     */
    private fun removeBackArrow() {
        appBar?.let {
            it.setNavigationOnClickListener { Timber.d("Back Nothing") }
            it.hideBackButton()
        }
    }

    /**
     * The suppression covers enabling JavaScript on the WebView below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBar = view.findViewById<HypeAppBar>(R.id.hypeappbar)
            .apply {
                title = getString(R.string.verifica_carta)
                setNavigationOnClickListener { findNavController().navigateUp() }
            }

        // The cast requires the host activity to be MainActivity.
        viewModel.loaderData.observe(viewLifecycleOwner) { (activity as MainActivity).showLoader(it) }

        // The action picks the result. WIP gives WAITING with the in-progress title.
        // RESULT_RECHARGE and ADD_CARD give OK with their own bodies. Any other action gives OK
        // with an empty body. Example: ADD_CARD calls track(true, true) and then navigates with
        // ricarica_effettuata, OK and the "carta_aggiunta" body.
        viewModel.eventGoToResultOk.observe(viewLifecycleOwner) {
            this.track(
                true,
                it == VerifyCardWebViewViewModel.Companion.Action.ADD_CARD
            )

            this.findNavController()
                .navigate(
                    VerifyCardWebViewFragmentDirections.actionVerifyCardWebViewFragmentToWalletResultFragment(
                        title = getString(
                            if (it == VerifyCardWebViewViewModel.Companion.Action.WIP)
                                R.string.ricarica_in_corso
                            else
                                R.string.ricarica_effettuata
                        ),
                        type = if (it == VerifyCardWebViewViewModel.Companion.Action.WIP)
                            ResultType.WAITING
                        else
                            ResultType.OK,
                        body =
                        when (it) {
                            VerifyCardWebViewViewModel.Companion.Action.RESULT_RECHARGE -> getString(R.string.ricarica_card_a_buon_fine)
                            VerifyCardWebViewViewModel.Companion.Action.ADD_CARD -> getString(R.string.ricarica_card_a_buon_fine_carta_aggiunta)
                            VerifyCardWebViewViewModel.Companion.Action.WIP -> getString(R.string.ricarica_wip)
                            else -> ""
                        },
                    )
                )
        }

        // The pair holds an action and an error. For ADD_CARD the result is still OK with the
        // ricarica_effettuata title, and every other action gives KO with attenzione. In both
        // cases the body is the GeneralException motivation when there is one; otherwise it falls
        // back to the fixed string.
        viewModel.errorData.observe(viewLifecycleOwner) {
            this.track(
                false,
                it.first == VerifyCardWebViewViewModel.Companion.Action.ADD_CARD
            )

            when (it.first) {
                VerifyCardWebViewViewModel.Companion.Action.ADD_CARD -> {
                    this.findNavController()
                        .navigate(
                            VerifyCardWebViewFragmentDirections.actionVerifyCardWebViewFragmentToWalletResultFragment(
                                title = getString(R.string.ricarica_effettuata),
                                type = ResultType.OK,
                                body = (it.second as? GeneralException)?.generalError
                                    ?.motivation ?: getString(R.string.ricarica_ok_carta_no)
                            )
                        )
                }
                else -> {
                    this.findNavController()
                        .navigate(
                            VerifyCardWebViewFragmentDirections.actionVerifyCardWebViewFragmentToWalletResultFragment(
                                title = getString(R.string.attenzione),
                                type = ResultType.KO,
                                body = (it.second as? GeneralException)?.generalError
                                    ?.motivation ?: getString(R.string.ricarica_non_andata)
                            )
                        )
                }
            }
        }
        this.webview = view.findViewById(R.id.webView)
        this.webview?.run {
            // Long press reloads the last intercepted URL
            setOnLongClickListener {
                // Inside run, this is the WebView, so the stored URL reloads in the same view.
                // Returning true consumes the long press.
                urlbloccato?.let { this.loadUrl(it) }
                true
            }
            settings.javaScriptEnabled = true

            webViewClient = object : WebViewClient() {

                override fun onReceivedSslError(
                    webView: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {

                    // Outside production the user may choose to accept an invalid certificate
                    if (UrlEnvironment.isNotProduction()) {
                        val builder = AlertDialog.Builder(
                            requireContext(),
                            android.R.style.Theme_Material_Dialog_Alert
                        )
                            .setMessage(R.string.notification_error_ssl_cert_invalid)
                            .setPositiveButton(android.R.string.ok) { _, _ -> handler?.proceed() }
                            .setNegativeButton(android.R.string.cancel) { _, _ -> handler?.cancel() }
                        builder.create()
                        builder.show()
                    } else
                        handler?.cancel()
                }

                override fun shouldOverrideUrlLoading(
                    webView: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    Timber.d("URL Ricarica: ${request?.url}")
                    // Updated on every intercepted request, including the final result URL.
                    urlbloccato = request?.url?.toString()
                    // Both substrings must appear. Once a matching URL is seen, the back arrow
                    // stays removed for the rest of the fragment's view.
                    if ("${request?.url}".contains("paymentToken") && "${request?.url}".contains(
                            "paymentID"
                        )
                    ) {
                        removeBackArrow()
                    }

                    // The app's own scheme carries the outcome of the verification
                    if ("${request?.url}".startsWith("hype") && "${request?.url}".contains("statusCode")) {
                        viewModel.parseResponse(request?.url)
                        return true
                    } else {
                        return super.shouldOverrideUrlLoading(webView, request)
                    }
                }
            }
        }

        this.webview?.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                // The remote config check runs in a coroutine bound to the fragment's lifecycle.
                // The Sentry report is therefore sent asynchronously and only when the flag is on,
                // while the Timber line below always runs.
                lifecycleScope.launch {
                    if (RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_WEBVIEW_LOG)) {
                        Sentry.captureMessage("WebviewVerifyCard: ${consoleMessage.message()} ${consoleMessage.lineNumber()}:${consoleMessage.sourceId()}")
                    }
                }
                Timber.d("WebviewVerifyCard: ${consoleMessage.message()} ${consoleMessage.lineNumber()}:${consoleMessage.sourceId()}")
                // Returning true marks the message as handled, so the WebView does not also log it
                // itself.
                return true
            }
        }

        // Each emitted URL is loaded. The observer is registered before getUrl is called.
        viewModel.url.observe(viewLifecycleOwner) {
            webview?.loadUrl(it)
        }
        viewModel.getUrl()
    }

}
