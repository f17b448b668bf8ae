/*
 * Converts the boolean forceQar navigation argument between a Bundle and a typed object; an absent
 * key reads as false, and toBundle always writes the key.
 */
package it.hype.app.mvp.getdocuments

import android.os.Bundle
import androidx.navigation.NavArgs

data class DisclaimerPageQarArgs(val forceQar: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DisclaimerPageQarArgs {
            bundle.classLoader = DisclaimerPageQarArgs::class.java.classLoader
            return DisclaimerPageQarArgs(
                if (bundle.containsKey("forceQar")) bundle.getBoolean("forceQar") else false
            )
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("forceQar", forceQar)
        return bundle
    }
}
