/*
 * Loads a web page by POSTing a token, fetched with its configuration from the presenter, to the
 * configured auth URL. A failed fetch shows a network-error toast and returns to the dashboard.
 * The presenter is unsubscribed in onDestroy.
 */
package it.hype.app.mvp.getdocuments

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.util.showToast
import it.hype.app.util.sets
import it.hype.app.util.toUTF8
import org.koin.android.scope.lifecycleScope

class QarWebViewFragment : Fragment(R.layout.webview_popup_qar) {
    private val scope = lifecycleScope
    /**
     * Resolved from the Koin lifecycle scope on first use, with no locking, so it must be accessed
     * only from the main thread.
     */
    private val presenter: QarPresenter by lazy(LazyThreadSafetyMode.NONE) { scope.get() }
    private fun executePost(webView: WebView, url: String?, tokenKey: String?, tokenValue: String?) {
        val valorizedUrl = url ?: ""
        // The body is a single name=value pair, and a null url posts to an empty string.
        val postDataString = "$tokenKey=${tokenValue?.toUTF8()}"
        webView.postUrl(valorizedUrl, postDataString.toByteArray())
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<HypeAppBar>(R.id.hypeappbar).setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        presenter.getQrConfig({ (qarConfig, token) ->
            val webView = view.findViewById<WebView>(R.id.webView)
            // The WebView is configured with the return URL and the dashboard callback before the
            // POST starts loading the page.
            webView.sets(qarConfig.returnUrl) {
                findNavController().navigate(QarWebViewFragmentDirections.backToDashboard())
            }
            executePost(webView, qarConfig.authUrl, qarConfig.authMobileTokenName, token)
        }, {
            showToast(R.string.errore_rete)
            findNavController().navigate(QarWebViewFragmentDirections.backToDashboard())
        })
    }
}
