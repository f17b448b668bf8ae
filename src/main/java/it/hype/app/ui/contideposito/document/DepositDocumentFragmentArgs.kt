/*
 * Converts the single accountId navigation argument between a typed object and either a Bundle or
 * a SavedStateHandle, in both directions. The to-methods write the value under the key
 * "accountId", and the from-methods read that same key back, so the key string must match in all
 * four places. When the key is missing, the readers fall back to the same default as the
 * constructor.
 */
package it.hype.app.ui.contideposito.document

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@Suppress("unused")
data class DepositDocumentFragmentArgs(
        val accountId : String = "''"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("accountId", this.accountId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("accountId", this.accountId)
        return result
    }

    companion object {
        @Suppress("CanBeVal")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepositDocumentFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = DepositDocumentFragmentArgs::class.java.classLoader
            val __accountId : String
            if (bundle.containsKey("accountId")) {
                // Only an absent key gets the default; a key that is present but holds null is
                // rejected with an exception.
                __accountId = bundle.getString("accountId") ?: throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
            } else {
                __accountId = "''"
            }
            return DepositDocumentFragmentArgs(__accountId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DepositDocumentFragmentArgs {
            val __accountId : String?
            if (savedStateHandle.contains("accountId")) {
                // Read as nullable so that a stored null can be detected and rejected, matching
                // fromBundle.
                __accountId = savedStateHandle["accountId"]
                if (__accountId == null) {
                    throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value")
                }
            } else {
                __accountId = "''"
            }
            return DepositDocumentFragmentArgs(__accountId)
        }
    }
}
