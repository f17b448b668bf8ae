/*
 * Builds the navigation actions used to leave the provider-selection screen. Companion factory
 * functions wrap their arguments in private data classes. Each data class pairs a fixed action
 * resource id with a Bundle built from its fields. The Bundle keys must match the argument names
 * that the destination screens read.
 */
package it.hype.app.mvp.incassa.v2.selectProvider

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

/**
 * The private constructor leaves only the companion factories usable, so callers get plain
 * NavDirections values.
 */
class SelectProviderFragmentDirections private constructor() {
    companion object {
        fun actionSelectProviderFragmentToRicaricaContantiWT(fromSelector: Boolean = true): NavDirections = ActionSelectProviderFragmentToRicaricaContantiWT(fromSelector)
        fun actionSelectProviderFragmentToErrorInCassaFragment(errorCode: String?, errorText: String?): NavDirections = ActionSelectProviderFragmentToErrorInCassaFragment(errorCode, errorText)

        /**
         * This carries the same boolean as the RicaricaContantiWT action but uses a separate
         * action id.
         */
        fun toWalkThrough(fromSelector: Boolean = true): NavDirections = ToWalkThrough(fromSelector)
    }

    /**
     * Being a data class gives value equality, so two directions with the same flag compare equal.
     */
    private data class ToWalkThrough(val fromSelector: Boolean = true) : NavDirections {
        override val actionId: Int = R.id.to_WalkThrough

        /**
         * The getter builds a new Bundle on every read instead of caching one.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("fromSelector", this@ToWalkThrough.fromSelector)
            }
    }

    private data class ActionSelectProviderFragmentToRicaricaContantiWT(val fromSelector: Boolean = true) : NavDirections {
        override val actionId: Int = R.id.action_selectProviderFragment_to_ricaricaContantiWT

        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("fromSelector", this@ActionSelectProviderFragmentToRicaricaContantiWT.fromSelector)
            }
    }

    private data class ActionSelectProviderFragmentToErrorInCassaFragment(val errorCode: String?, val errorText: String?) : NavDirections {
        override val actionId: Int = R.id.action_selectProviderFragment_to_errorInCassaFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // putString accepts null, so a missing code or text is still stored under its key
                // as null.
                putString("errorCode", this@ActionSelectProviderFragmentToErrorInCassaFragment.errorCode)
                putString("errorText", this@ActionSelectProviderFragmentToErrorInCassaFragment.errorText)
            }
    }
}
