/*
 * Opens the privacy policy in the browser, choosing the business or consumer document by a flavor
 * check done each time the action runs.
 */
package it.hype.app.ui.help

import androidx.fragment.app.FragmentActivity
import it.hype.app.util.browser
import it.hype.app.util.isBusinessFlavor

class PrivacyPolicyAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        activity.browser(
            if (isBusinessFlavor())
                "https://www.company.example/SSRDocumentDisplayer?dtdPG=PRIVACY_BUSINESS_HYP&dtdPE=1"
            else
                "https://www.company.example/SSRDocumentDisplayer?dtdPG=INFORMATIVA_PRIVACY_HYPE&dtdPE=1")
    }
}
