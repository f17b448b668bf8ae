/*
 * Carries the aliases screen's two navigation arguments and round-trips them through an Android
 * Bundle under the keys "type" and "showAlias", with fromBundle undoing toBundle.
 */
package it.hype.app.mvp.profile.aliases

import android.os.Bundle
import androidx.navigation.NavArgs

data class AliasesFragmentArgs(
    val type: String? = null,
    val showAlias: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", type)
        result.putBoolean("showAlias", showAlias)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AliasesFragmentArgs {
            bundle.classLoader = AliasesFragmentArgs::class.java.classLoader
            val type : String? = if (bundle.containsKey("type")) {
                bundle.getString("type")
            } else {
                null
            }
            // A missing key falls back to true, the same as the constructor default, so an empty
            // Bundle gives type null and showAlias true.
            val showAlias : Boolean = if (bundle.containsKey("showAlias")) {
                bundle.getBoolean("showAlias")
            } else {
                true
            }
            return AliasesFragmentArgs(type, showAlias)
        }
    }
}
