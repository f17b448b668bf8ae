/*
 * Builds navigation directions from the entry point screen to two destinations, each pairing an
 * action id with a Bundle of arguments. Only the companion factories can create them, because the
 * outer constructor and both data classes are private.
 */
package it.hype.app.ui.chiusuraconto.entrypoint

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class EntryPointFragmentDirections private constructor() {
    /**
     * Defaulting to false lets callers navigate without stating the flag.
     */
    private data class ActionEntryPointFragmentToRequisitiFragment(
        val insoluti: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_entryPointFragment_to_requisitiFragment

        override val arguments: Bundle
            get() {
                // Each read builds a new Bundle, so callers never share one instance.
                val result = Bundle()
                result.putBoolean("insoluti", this.insoluti)
                return result
            }
    }

    /**
     * The amount has no default, so every call must supply it.
     */
    private data class ActionEntryPointFragmentToInsolutiFragment(
        val insoluto: Float
    ) : NavDirections {
        override val actionId: Int = R.id.action_entryPointFragment_to_insolutiFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putFloat("insoluto", this.insoluto)
                return result
            }
    }

    companion object {
        fun actionEntryPointFragmentToRequisitiFragment(insoluti: Boolean = false): NavDirections =
                ActionEntryPointFragmentToRequisitiFragment(insoluti)

        /**
         * Takes the Float amount that is stored under the key "insoluto".
         */
        fun actionEntryPointFragmentToInsolutiFragment(insoluto: Float): NavDirections =
                ActionEntryPointFragmentToInsolutiFragment(insoluto)
    }
}
