/*
 * Carries the one required navigation argument, stored in a Bundle under the key "text". toBundle
 * writes it and fromBundle reads it back, so the two round-trip.
 */
package it.hype.app.mvp.membergetmember

import android.os.Bundle
import androidx.navigation.NavArgs

data class PremiAccumulatiArgs(
    val text: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("text", this.text)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PremiAccumulatiArgs {
            // Setting the class loader lets parcelable contents unmarshal with this class's
            // loader.
            bundle.classLoader = PremiAccumulatiArgs::class.java.classLoader
            val __text : String?
            if (bundle.containsKey("text")) {
                __text = bundle.getString("text")
                if (__text == null) {
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            return PremiAccumulatiArgs(__text)
        }
    }
}
