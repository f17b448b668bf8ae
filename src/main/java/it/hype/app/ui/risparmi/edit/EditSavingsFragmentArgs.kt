/*
 * Holds the one required argument of the edit-savings screen, a non-null string under the key
 * "boxId", and converts it to and from a Bundle or a SavedStateHandle. The two companion readers
 * reject input that is missing the key or holds null there, so any instance that exists carries a
 * real id and writing it back restores the same value.
 */
package it.hype.app.ui.risparmi.edit

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
data class EditSavingsFragmentArgs(
    val boxId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("boxId", this.boxId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditSavingsFragmentArgs {
            // Sets the bundle's class loader before any read, so unparcelling resolves classes
            // through this class's loader.
            bundle.classLoader = EditSavingsFragmentArgs::class.java.classLoader
            val boxId: String?
            if (bundle.containsKey("boxId")) {
                boxId = bundle.getString("boxId")
                if (boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A throw has type Nothing, so this assignment lets the compiler treat boxId as
                // always assigned, and the constructor call below is reached only with a non-null
                // value.
                boxId = throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            // The null checks above smart-cast boxId to String here; for example, a bundle holding
            // "boxId" = "abc" yields EditSavingsFragmentArgs("abc").
            return EditSavingsFragmentArgs(boxId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditSavingsFragmentArgs {
            // This reader skips the class-loader step; a key present with a null value still
            // fails, just as in fromBundle.
            val boxId: String?
            if (savedStateHandle.contains("boxId")) {
                boxId = savedStateHandle.get<String?>("boxId")
                if (boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value")
                }
            } else {
                boxId = throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            return EditSavingsFragmentArgs(boxId)
        }
    }
}
