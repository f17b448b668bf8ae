/*
 * Reads and writes this screen's single required "link" argument as a Bundle; fromBundle is the
 * strict direction, and toBundle writes the same key back.
 */
package it.hype.app.ui.insurance.smartphone.addinsurance

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddInsuranceFragmentArgs(
    val link: String
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("link", this.link)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddInsuranceFragmentArgs {
            bundle.setClassLoader(AddInsuranceFragmentArgs::class.java.classLoader)
            val __link : String?
            if (bundle.containsKey("link")) {
                __link = bundle.getString("link")
                if (__link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            return AddInsuranceFragmentArgs(__link)
        }
    }
}
