/*
 * Carries the certificate argument for the result screen. toBundle stores it under the
 * "certificate" key. fromBundle reads it back and throws IllegalArgumentException when the key is
 * missing or holds null.
 */
package it.hype.app.ui.insurance.smartphone.result

import android.os.Bundle
import androidx.navigation.NavArgs

data class InsuranceResultScontrinoArgs(
    val certificate: String
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("certificate", this.certificate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InsuranceResultScontrinoArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = InsuranceResultScontrinoArgs::class.java.classLoader
            val __certificate : String
            if (bundle.containsKey("certificate")) {
                __certificate = bundle.getString("certificate") ?: throw IllegalArgumentException("Argument \"certificate\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"certificate\" is missing and does not have an android:defaultValue")
            }
            return InsuranceResultScontrinoArgs(__certificate)
        }
    }
}
