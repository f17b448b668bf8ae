/*
 * Builds the navigation action from this screen to the web view destination and packs rederictUrl,
 * bankProfileId and rinnovo into its Bundle. Callers go through the companion factory, because the
 * constructor and the data class are private.
 */
package it.hype.app.ui.mmh.secondsca

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class SecondScaFragmentDirections private constructor() {
    private data class ToMmhWebView(
        val rederictUrl: String,
        val bankProfileId: String,
        val rinnovo: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.to_mmhWebView

        /**
         * Each read builds a new Bundle, and the destination must use these exact key names.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("rederictUrl", this.rederictUrl)
                result.putString("bankProfileId", this.bankProfileId)
                result.putBoolean("rinnovo", this.rinnovo)
                return result
            }
    }

    companion object {
        fun toMmhWebView(
            rederictUrl: String,
            bankProfileId: String,
            rinnovo: Boolean = false
        ): NavDirections = ToMmhWebView(rederictUrl, bankProfileId, rinnovo)
    }
}
