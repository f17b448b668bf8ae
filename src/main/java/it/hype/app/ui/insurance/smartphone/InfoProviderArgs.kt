/*
 * Holds the navigation arguments for InfoProvider and converts them to and from a Bundle under the
 * keys "from" and "link".
 */
package it.hype.app.ui.insurance.smartphone

import android.os.Bundle

import androidx.navigation.NavArgs

data class InfoProviderArgs(
    val from: String,
    val link: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        // A null link is still written under its key, so fromBundle reads it back as null.
        result.putString("link", this.link)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoProviderArgs {
            bundle.classLoader = InfoProviderArgs::class.java.classLoader
            val __from : String?
            if (bundle.containsKey("from")) {
                __from = bundle.getString("from")
                if (__from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            val __link : String?
            if (bundle.containsKey("link")) {
                __link = bundle.getString("link")
            } else {
                __link = null
            }
            return InfoProviderArgs(from = __from, link = __link)
        }
    }
}
