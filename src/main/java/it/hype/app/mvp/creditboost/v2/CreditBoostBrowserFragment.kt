/*
 * Shows a web page in a screen with its own toolbar and watches the page's navigation for exit
 * addresses. getFragment puts the address in the arguments and keeps the callback in a field.
 * setupViews reads the address back, from saved state first, and loads it in a WebView with script
 * and DOM storage on and cache and history cleared. The inner web client takes over every
 * navigation: exit addresses go to the callback, and all others load in the same view.
 * onSaveInstanceState keeps the address so that a recreated screen loads it again.
 */
package it.hype.app.mvp.creditboost.v2

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import it.hype.app.HypeActivity
import it.hype.app.R
import it.hype.app.fragments.BaseFragment

class CreditBoostBrowserFragment : BaseFragment() {

    private var url: String? = null

    private var onUrlIntercepted: ((String) -> Unit)? = null

    override fun getBaseTAG(): String {
        return TAG
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_browser_with_toolbar
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // Saved state is checked before the arguments; when neither holds the key, url stays null.
        this.url = if (savedInstanceState != null) savedInstanceState.getString(URL_K) else arguments?.getString(URL_K)

        // The layout's toolbar becomes the activity's action bar, with an up arrow and no title.
        // The casts throw if the host activity is not a HypeActivity.
        val toolbar = findViewById(R.id.toolbar_actionbar) as Toolbar
        (activity as HypeActivity).setSupportActionBar(toolbar)
        val actionBar = (activity as HypeActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(false)

        val webView = findViewById(R.id.webView) as WebView
        webView.settings.javaScriptEnabled = true
        webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        webView.settings.domStorageEnabled = true
        webView.webViewClient = HypeWebClient()
        webView.webChromeClient = HypeChromeClient()
        // Cache and history are cleared before the load, so the page starts with no back history
        // from earlier use of this WebView.
        webView.clearCache(true)
        webView.clearHistory()
        webView.loadUrl(url ?: "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // It is stored under the same key as the argument, so setupViews reads either source the
        // same way.
        outState.putString(URL_K, this.url)
    }

    /**
     * It adds no overrides, so it keeps WebChromeClient's default behaviour.
     */
    private inner class HypeChromeClient : WebChromeClient() {

    }

    private inner class HypeWebClient : WebViewClient() {

        /**
         * Always returns true, so WebView never navigates by itself; non-exit URLs are reloaded
         * here in the same view. A page the system recreated has lost its caller's callback, so an
         * exit URL closes it then, as back does.
         */
        private fun hypeShouldOverrideUrl(view: WebView, url: String): Boolean {
            if (parseUrl(url)) {
                // The elvis runs the back press only when the callback is null. When the callback
                // is set and returns Unit, the right side is skipped.
                onUrlIntercepted?.invoke(url) ?: activity?.onBackPressed()
            } else view.loadUrl(url)
            return true
        }

        /**
         * This is the newer overload. Both overloads pass the URL as a string to the same handler,
         * so old and new WebView versions behave alike.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return hypeShouldOverrideUrl(view, request.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return hypeShouldOverrideUrl(view, url)
        }

        /**
         * It matches only when that parameter is the entire query at the very end. A URL ending in
         * ?exitType=exitDISCARD matches, but one ending in ?exitType=exitOK&step=2 or
         * &exitType=exitOK does not.
         */
        private fun parseUrl(url: String): Boolean {
            return url.endsWith("?exitType=exitOK")
                    || url.endsWith("?exitType=exitDISCARD")
        }
    }

    companion object {
        private val TAG = CreditBoostBrowserFragment::class.java.name

        private const val URL_K = "url_k"

        /**
         * The callback goes into a plain field, while the address goes into the arguments Bundle.
         * A null url is stored as null.
         */
        fun getFragment(url: String?, onUrlIntercepted: (String) -> Unit): CreditBoostBrowserFragment {
            return CreditBoostBrowserFragment()
                    .also {
                        it.onUrlIntercepted = onUrlIntercepted
                        it.arguments = Bundle().apply {
                            putString(URL_K, url)
                        }
                    }
        }
    }
}
