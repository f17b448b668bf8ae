/*
 * Builds the navigation directions that lead from the profiles screen to a FAQ dialog or to a web
 * view. The private constructor and private data classes leave the companion functions as the only
 * way to create them. Each direction pairs a fixed action id with a Bundle whose keys must match
 * the names the destination reads.
 */
package it.hype.app.ui.mmh.consensi

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class MmhProfilesFragmentDirections private constructor() {
    private data class ToMmhFaqDialog(
        val link: String
    ) : NavDirections {
        override val actionId: Int
                get() = R.id.to_mmhFaqDialog

        /**
         * A fresh Bundle is built on every read of arguments, so callers can't change the
         * direction through it.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
                get() {
            val result = Bundle()
            result.putString("link", this.link)
            return result
        }
    }

    private data class ToMmhWebView(
        val rederictUrl: String,
        val bankProfileId: String,
        val rinnovo: Boolean = false
    ) : NavDirections {
        override val actionId: Int
                get() = R.id.to_mmhWebView

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
                get() {
            val result = Bundle()
            result.putString("rederictUrl", this.rederictUrl)
            result.putString("bankProfileId", this.bankProfileId)
            // Always written, so the destination finds the key even when the caller kept the false
            // default.
            result.putBoolean("rinnovo", this.rinnovo)
            return result
        }
    }

    companion object {
        /**
         * Both factories return the NavDirections interface, so the concrete types stay hidden
         * from callers.
         */
        fun toMmhFaqDialog(link: String): NavDirections = ToMmhFaqDialog(link)

        fun toMmhWebView(
            rederictUrl: String,
            bankProfileId: String,
            rinnovo: Boolean = false
        ): NavDirections = ToMmhWebView(rederictUrl, bankProfileId, rinnovo)
    }
}
