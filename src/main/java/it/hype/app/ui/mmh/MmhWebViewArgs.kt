/*
 * Carries three navigation arguments for a web page screen and converts them to and from a Bundle
 * or a SavedStateHandle under the same string keys. toBundle and toSavedStateHandle write every
 * property. fromBundle and fromSavedStateHandle read them back, and they throw
 * IllegalArgumentException when either string key is absent or holds null. A missing rinnovo key
 * falls back to false. Writers and readers must use identical keys, so renaming a key on one side
 * needs the same change on the other.
 */
package it.hype.app.ui.mmh

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class MmhWebViewArgs(
    val rederictUrl: String,
    val bankProfileId: String,
    val rinnovo: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("rederictUrl", this.rederictUrl)
        result.putString("bankProfileId", this.bankProfileId)
        result.putBoolean("rinnovo", this.rinnovo)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["rederictUrl"] = this.rederictUrl
        result["bankProfileId"] = this.bankProfileId
        result["rinnovo"] = this.rinnovo
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MmhWebViewArgs {
            // Points the bundle at this class's loader before any read, so values unparceled from
            // it resolve classes through the app's loader.
            bundle.classLoader = MmhWebViewArgs::class.java.classLoader
            val _rederictUrl : String?
            if (bundle.containsKey("rederictUrl")) {
                _rederictUrl = bundle.getString("rederictUrl")
                if (_rederictUrl == null) {
                    throw IllegalArgumentException("Argument \"rederictUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rederictUrl\" is missing and does not have an android:defaultValue")
            }
            val _bankProfileId : String?
            if (bundle.containsKey("bankProfileId")) {
                _bankProfileId = bundle.getString("bankProfileId")
                if (_bankProfileId == null) {
                    throw IllegalArgumentException("Argument \"bankProfileId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bankProfileId\" is missing and does not have an android:defaultValue")
            }
            val _rinnovo : Boolean
            // An absent rinnovo gives false, the same as the constructor default; a present key is
            // read as a primitive, so it cannot yield null here.
            if (bundle.containsKey("rinnovo")) {
                _rinnovo = bundle.getBoolean("rinnovo")
            } else {
                _rinnovo = false
            }
            return MmhWebViewArgs(rederictUrl = _rederictUrl, bankProfileId = _bankProfileId,
                    rinnovo = _rinnovo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MmhWebViewArgs {
            val _rederictUrl : String?
            if (savedStateHandle.contains("rederictUrl")) {
                // The value type comes from the String? declaration on the left.
                _rederictUrl = savedStateHandle["rederictUrl"]
                if (_rederictUrl == null) {
                    throw IllegalArgumentException("Argument \"rederictUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rederictUrl\" is missing and does not have an android:defaultValue")
            }
            val _bankProfileId : String?
            if (savedStateHandle.contains("bankProfileId")) {
                _bankProfileId = savedStateHandle["bankProfileId"]
                if (_bankProfileId == null) {
                    throw IllegalArgumentException("Argument \"bankProfileId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bankProfileId\" is missing and does not have an android:defaultValue")
            }
            // Unlike fromBundle, this read is nullable, so a handle holding "rinnovo" mapped to
            // null throws, while a handle with no "rinnovo" key at all gives false.
            val _rinnovo : Boolean?
            if (savedStateHandle.contains("rinnovo")) {
                _rinnovo = savedStateHandle["rinnovo"]
                if (_rinnovo == null) {
                    throw IllegalArgumentException("Argument \"rinnovo\" of type boolean does not support null values")
                }
            } else {
                _rinnovo = false
            }
            return MmhWebViewArgs(rederictUrl = _rederictUrl, bankProfileId = _bankProfileId,
                    rinnovo = _rinnovo)
        }
    }
}
