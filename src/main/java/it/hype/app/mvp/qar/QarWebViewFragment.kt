/*
 * Shows a web view that signs the user in and leaves when done. When the view is created, it asks
 * the fragment-scoped presenter for a configuration and token, then posts the token to the
 * configured auth URL inside the WebView. Reaching the configured return URL navigates to the
 * dashboard, and so does a failed configuration request, after a toast. The presenter is
 * unsubscribed in onDestroy.
 */
package it.hype.app.mvp.qar

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.util.executePost
import it.hype.app.util.showToast
import it.hype.app.util.sets
import org.koin.androidx.scope.fragmentScope
import org.koin.core.component.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent

class QarWebViewFragment : Fragment(R.layout.webview_popup_qar), KoinScopeComponent, AndroidScopeComponent {

    /**
     * The Koin scope is tied to this fragment's lifecycle, so the injected presenter lives only as
     * long as the fragment.
     */
    override val scope by fragmentScope()

    private val presenter: QarPresenter by inject()

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing here releases whatever the presenter holds from getQrConfig once the
        // fragment is gone.
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById<HypeAppBar>(R.id.hypeappbar)).setNavigationOnClickListener {
            // The app bar's back arrow only pops the back stack, while the success and error paths
            // go to the dashboard action.
            findNavController().popBackStack()
        }

        with (presenter) {
            // The first callback gets a pair, split into config and token; the second is the error
            // callback.
            getQrConfig(
                { (config, token) ->
                    with (view.findViewById<WebView>(R.id.webView)) {
                        // The return URL and a dashboard navigation callback are passed to sets
                        // before executePost starts loading.
                        sets(
                            *arrayOf(
                                config.returnUrl
                            )
                        ) {
                            findNavController().navigate(
                                QarWebViewFragmentDirections.backToDashboard()
                            )
                        }
                        // The POST carries one parameter, named by config.authMobileTokenName,
                        // with the token as its value.
                        executePost(
                            config.authUrl,
                            config.authMobileTokenName to token
                        )
                    }
                },
                {
                    showToast(R.string.errore_rete)
                    findNavController().navigate(
                        QarWebViewFragmentDirections.backToDashboard()
                    )
                }
            )
        }
    }
}
