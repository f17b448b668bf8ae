/*
 * Carries the single required "link" string between navigation destinations. toBundle writes it
 * under the key "link", and fromBundle reads it back, rejecting any bundle where that key is
 * absent or holds null.
 */
package it.hype.app.ui.insurance.smartphone

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductDescriptionArgs(
    val link: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("link", this.link)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDescriptionArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.setClassLoader(ProductDescriptionArgs::class.java.classLoader)
            val link : String?
            if (bundle.containsKey("link")) {
                link = bundle.getString("link")
                if (link == null) {
                    throw IllegalArgumentException(
                        "Argument \"link\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            return ProductDescriptionArgs(link)
        }
    }
}
