/*
 * Holds the five navigation arguments of the alert popup and converts them to and from a Bundle or
 * a SavedStateHandle, under keys equal to the property names. The writers put every field. The
 * readers default a missing boolean to false and throw IllegalArgumentException when a string is
 * missing or null, so the three strings are required and a round trip gives back equal values.
 * Keys in the writers and readers must stay identical, since a key renamed in one place turns into
 * a missing-argument error or a silent false.
 */
package it.hype.app.mvp.creditboost.v2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Constructor order is bodyText, titleText, buttonText, then the flags; both factories pass values
 * by position in that order, so reordering the parameters would swap the texts.
 */
data class AlertCBFragmentArgs(
        val bodyText: String,
        val titleText: String,
    val buttonText: String,
    val isInstallment: Boolean = false,
    val isError: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isInstallment", this.isInstallment)
        result.putBoolean("isError", this.isError)
        result.putString("bodyText", this.bodyText)
        result.putString("titleText", this.titleText)
        result.putString("buttonText", this.buttonText)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isInstallment"] = this.isInstallment
        result["isError"] = this.isError
        result["bodyText"] = this.bodyText
        result["titleText"] = this.titleText
        result["buttonText"] = this.buttonText
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertCBFragmentArgs {
            // Sets this class's loader on the bundle before any value is read, so parcelled
            // contents unmarshal with it.
            bundle.setClassLoader(AlertCBFragmentArgs::class.java.classLoader)
            val __isInstallment : Boolean
            // An absent flag falls back to false, matching the constructor default; getBoolean
            // cannot yield null, so no null check is needed here.
            if (bundle.containsKey("isInstallment")) {
                __isInstallment = bundle.getBoolean("isInstallment")
            } else {
                __isInstallment = false
            }
            val __isError : Boolean
            if (bundle.containsKey("isError")) {
                __isError = bundle.getBoolean("isError")
            } else {
                __isError = false
            }
            val __bodyText : String?
            if (bundle.containsKey("bodyText")) {
                __bodyText = bundle.getString("bodyText")
                if (__bodyText == null) {
                    throw IllegalArgumentException("Argument \"bodyText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bodyText\" is missing and does not have an android:defaultValue")
            }
            val __titleText : String?
            if (bundle.containsKey("titleText")) {
                __titleText = bundle.getString("titleText")
                if (__titleText == null) {
                    throw IllegalArgumentException("Argument \"titleText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleText\" is missing and does not have an android:defaultValue")
            }
            val __buttonText : String?
            if (bundle.containsKey("buttonText")) {
                __buttonText = bundle.getString("buttonText")
                if (__buttonText == null) {
                    throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
            }
            return AlertCBFragmentArgs(__bodyText, __titleText, __buttonText, __isInstallment, __isError)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlertCBFragmentArgs {
            val __isInstallment : Boolean?
            if (savedStateHandle.contains("isInstallment")) {
                __isInstallment = savedStateHandle["isInstallment"]
                if (__isInstallment == null) {
                    throw IllegalArgumentException("Argument \"isInstallment\" of type boolean does not support null values")
                }
            } else {
                __isInstallment = false
            }
            val __isError : Boolean?
            if (savedStateHandle.contains("isError")) {
                __isError = savedStateHandle["isError"]
                if (__isError == null) {
                    throw IllegalArgumentException("Argument \"isError\" of type boolean does not support null values")
                }
            } else {
                __isError = false
            }
            val __bodyText : String?
            if (savedStateHandle.contains("bodyText")) {
                __bodyText = savedStateHandle["bodyText"]
                if (__bodyText == null) {
                    throw IllegalArgumentException("Argument \"bodyText\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bodyText\" is missing and does not have an android:defaultValue")
            }
            val __titleText : String?
            if (savedStateHandle.contains("titleText")) {
                __titleText = savedStateHandle["titleText"]
                if (__titleText == null) {
                    throw IllegalArgumentException("Argument \"titleText\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleText\" is missing and does not have an android:defaultValue")
            }
            val __buttonText : String?
            if (savedStateHandle.contains("buttonText")) {
                __buttonText = savedStateHandle["buttonText"]
                if (__buttonText == null) {
                    throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
            }
            return AlertCBFragmentArgs(__bodyText, __titleText, __buttonText, __isInstallment, __isError)
        }
    }
}
