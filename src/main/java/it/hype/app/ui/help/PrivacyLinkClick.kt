package it.hype.app.ui.help

import androidx.fragment.app.FragmentActivity

import it.hype.app.util.browser
import it.hype.app.util.isBusinessFlavor

/**
 * Opens in the browser the privacy policy page matching the app flavor.
 */
class PrivacyLinkClick(private val activity: FragmentActivity) : () -> Unit {

    /**
     * The flavor is checked on every click, not when the object is created.
     */
    override fun invoke() {
        activity.browser(
            if (isBusinessFlavor()) PRIVACY_BUSINESS_HYP else PRIVACY_ME4
        )
    }

    /**
     * The two links differ only in the dtdPG query value.
     */
    companion object {

        /**
         * Privacy policy page link.
         */
        const val PRIVACY_ME4 =
            "https://www.bank.example/SSRDocumentDisplayer?dtdPG=INFORMATIVA_PRIVACY&dtdPE=1"

        /**
         * Business flavor privacy policy page link.
         */
        const val PRIVACY_BUSINESS_HYP =
            "https://www.bank.example/SSRDocumentDisplayer?dtdPG=PRIVACY_BUSINESS&dtdPE=1"
    }
}
