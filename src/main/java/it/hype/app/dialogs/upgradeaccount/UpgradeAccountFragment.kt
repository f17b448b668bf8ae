/*
 * Two WebView extensions start the upgrade screens' page loads. One issues a GET carrying bearer
 * and theme headers. The other registers a callback that runs onReturn for the return URL, then
 * posts the stored auth token, theme, landing URL and fixed tracking parameters.
 */
package it.hype.app.dialogs.upgradeaccount

import android.app.Activity
import android.webkit.WebView
import it.hype.app.components.queryStringTheme
import it.hype.app.util.executeGet
import it.hype.app.util.executePost
import it.hype.app.util.sets
import it.hype.core.generics.auth.AuthHelper

internal fun WebView.authHeaderSet(url: String, authToken: String, theme: String?, ) {
    executeGet(
        url = url,
        additionalHttpHeaders = mapOf(
            "Authorization" to "Bearer $authToken",
            "theme" to theme.orEmpty()
        )
    )
}

internal fun WebView.upgradeSet(url: String, returnUrl: String, landingUrl: String, activity: Activity, allGranted: Boolean, onReturn: () -> Unit,) {
    sets(returnUrl, accessClipboard = allGranted) {
        // Only an exact match with returnUrl calls onReturn, and any other value passed to the
        // callback is ignored.
        if (it == returnUrl) onReturn()
    }
    executePost(
        url,
        "Auth-Token" to (AuthHelper.authToken ?: ""),
        "theme" to queryStringTheme(activity),
        "url" to landingUrl,
        "parameters" to "utm_source=App&utm_medium=Android&utm_content=app_Android_conversion"
    )
}

private const val BACK_QAR_TO_DASHBOARD = "qar_to_dashboard_back"
