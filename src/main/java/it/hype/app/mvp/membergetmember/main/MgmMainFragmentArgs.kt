/*
 * Carries the single showWT navigation flag for MgmMainFragment as a Bundle entry keyed "showWT".
 * The flag defaults to false.
 */
package it.hype.app.mvp.membergetmember.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class MgmMainFragmentArgs(
    val showWT: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showWT", this.showWT)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MgmMainFragmentArgs {
            bundle.setClassLoader(MgmMainFragmentArgs::class.java.classLoader)
            val __showWT : Boolean
            // A missing key yields false, so an empty Bundle gives MgmMainFragmentArgs(showWT =
            // false).
            if (bundle.containsKey("showWT")) {
                __showWT = bundle.getBoolean("showWT")
            } else {
                __showWT = false
            }
            return MgmMainFragmentArgs(__showWT)
        }
    }
}
