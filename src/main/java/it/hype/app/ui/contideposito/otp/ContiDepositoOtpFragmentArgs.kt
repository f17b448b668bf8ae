/*
 * Converts the OTP screen's single processId argument between a typed object and either a Bundle
 * or a SavedStateHandle, always under the key "processId". The to methods write the value even
 * when it is null, and the from methods read it back. Reading fails with IllegalArgumentException
 * only when the key is absent, so a stored null round-trips as a null processId.
 */
package it.hype.app.ui.contideposito.otp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ContiDepositoOtpFragmentArgs(
    val processId: String?,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("processId", this.processId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("processId", this.processId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContiDepositoOtpFragmentArgs {
            // The bundle is pointed at this class's loader before any value is read from it.
            bundle.setClassLoader(ContiDepositoOtpFragmentArgs::class.java.getClassLoader())
            val processId : String?
            if (bundle.containsKey("processId")) {
                // A key that is present but holds null yields a null processId rather than an
                // error.
                processId = bundle.getString("processId")
            } else {
                throw IllegalArgumentException("Required argument \"processId\" is missing and does not have an android:defaultValue")
            }
            return ContiDepositoOtpFragmentArgs(processId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContiDepositoOtpFragmentArgs {
            val processId : String?
            if (savedStateHandle.contains("processId")) {
                // The stored value is read as String?, so a null that was saved comes back as
                // null.
                processId = savedStateHandle["processId"]
            } else {
                throw IllegalArgumentException("Required argument \"processId\" is missing and does not have an android:defaultValue")
            }
            return ContiDepositoOtpFragmentArgs(processId)
        }
    }
}
