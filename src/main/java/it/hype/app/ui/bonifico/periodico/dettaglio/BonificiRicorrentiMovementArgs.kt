/*
 * Carries the one required navigation argument, id, by writing it into a Bundle under the key "id"
 * and reading it back. fromBundle rejects a bundle that lacks the key or holds null there.
 */
package it.hype.app.ui.bonifico.periodico.dettaglio

import android.os.Bundle
import androidx.navigation.NavArgs

data class BonificiRicorrentiMovementArgs(
    val id: String,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().also {
            it.putString("id", this.id)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BonificiRicorrentiMovementArgs {
            // The class loader is set before any value is read, so parcelled contents can be
            // unmarshalled with the app's classes.
            bundle.classLoader = BonificiRicorrentiMovementArgs::class.java.classLoader
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return BonificiRicorrentiMovementArgs(
                id = bundle.getString("id")
                    ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value."),
            )
        }
    }
}
