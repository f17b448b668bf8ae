/*
 * Carries the three navigation arguments of the disclaimer screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys disclaimerId, bankId and serviceId. The two to-
 * methods write all three keys, serviceId included even when it is null, so their output is
 * accepted by the matching from- method. Reading checks the keys in a fixed order and throws
 * IllegalArgumentException at the first missing key, or at a null disclaimerId or bankId.
 * serviceId must be present but may hold null.
 */
package it.hype.app.ui.mmh.disclaimer

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
data class MmhDisclaimerArgs(
    val disclaimerId: String,
    val bankId: String,
    val serviceId: String?,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("disclaimerId", this.disclaimerId)
        result.putString("bankId", this.bankId)
        // putString with a null value still creates the key, which is what lets fromBundle accept
        // a round trip where serviceId is null.
        result.putString("serviceId", this.serviceId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Writes the same three keys as toBundle, and serviceId is stored even when null, so
        // contains() in fromSavedStateHandle finds it.
        result["disclaimerId"] = this.disclaimerId
        result["bankId"] = this.bankId
        result["serviceId"] = this.serviceId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MmhDisclaimerArgs {
            // Sets the class loader before any read, so the bundle unparcels its values with this
            // class's loader.
            bundle.classLoader = MmhDisclaimerArgs::class.java.classLoader
            val __disclaimerId : String?
            if (bundle.containsKey("disclaimerId")) {
                __disclaimerId = bundle.getString("disclaimerId")
                if (__disclaimerId == null) {
                    throw IllegalArgumentException("Argument \"disclaimerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"disclaimerId\" is missing and does not have an android:defaultValue")
            }
            val __bankId : String?
            if (bundle.containsKey("bankId")) {
                __bankId = bundle.getString("bankId")
                if (__bankId == null) {
                    throw IllegalArgumentException("Argument \"bankId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bankId\" is missing and does not have an android:defaultValue")
            }
            val __serviceId : String?
            if (bundle.containsKey("serviceId")) {
                __serviceId = bundle.getString("serviceId")
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }
            return MmhDisclaimerArgs(__disclaimerId, __bankId, __serviceId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MmhDisclaimerArgs {
            val __disclaimerId : String?
            if (savedStateHandle.contains("disclaimerId")) {
                __disclaimerId = savedStateHandle["disclaimerId"]
                if (__disclaimerId == null) {
                    throw IllegalArgumentException("Argument \"disclaimerId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"disclaimerId\" is missing and does not have an android:defaultValue")
            }
            val __bankId : String?
            if (savedStateHandle.contains("bankId")) {
                __bankId = savedStateHandle["bankId"]
                if (__bankId == null) {
                    throw IllegalArgumentException("Argument \"bankId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bankId\" is missing and does not have an android:defaultValue")
            }
            val __serviceId : String?
            if (savedStateHandle.contains("serviceId")) {
                __serviceId = savedStateHandle["serviceId"]
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }
            return MmhDisclaimerArgs(__disclaimerId, __bankId, __serviceId)
        }
    }
}
