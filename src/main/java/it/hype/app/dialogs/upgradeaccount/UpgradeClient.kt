/*
 * Keeps navigations inside the WebView only when startEqualTo on the URL's first split part,
 * compared with the upgrade URL's, gives at least 21; any other URL is opened through browser.
 */
package it.hype.app.dialogs.upgradeaccount

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient
import it.hype.app.util.browser
import it.hype.core.model.util.startEqualTo

class UpgradeClient(private val urlF: String, val activity: Activity?) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = when {
        // A null url yields 0 through the elvis, which fails the check.
        url?.split(*charArrayOf())?.get(0)?.startEqualTo(urlF.split(*charArrayOf())[0]) ?: 0 >= 21 -> false
        else -> {
            activity?.let { it.browser(url = url!!) }
            true
        }
    }
}
