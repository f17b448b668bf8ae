/*
 * Holds the four optional navigation arguments of the profiles screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same four string keys. The two writers and two
 * readers must agree on these key names, because a key a reader doesn't find falls back to the
 * constructor default: null for the strings and false for renewal. The readers differ on null: a
 * Bundle can't hand back a null boolean, while the SavedStateHandle reader rejects a stored null
 * for renewal.
 */
package it.hype.app.ui.mmh.consensi

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MmhProfilesFragmentArgs(
    val serviceId: String? = null,
    val renewal: Boolean = false,
    val url: String? = null,
    val bankId: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Null strings are still written, so the key exists afterwards and reads back as null.
        result.putString("serviceId", this.serviceId)
        result.putBoolean("renewal", this.renewal)
        result.putString("url", this.url)
        result.putString("bankId", this.bankId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["serviceId"] = this.serviceId
        result["renewal"] = this.renewal
        result["url"] = this.url
        result["bankId"] = this.bankId
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): MmhProfilesFragmentArgs {
            // Sets the loader the Bundle uses when it unpacks its contents, so this runs before
            // any value is read.
            bundle.setClassLoader(MmhProfilesFragmentArgs::class.java.classLoader)
            val __serviceId : String?
            if (bundle.containsKey("serviceId")) {
                // A key that is present but mapped to null gives null here, the same result as a
                // missing key.
                __serviceId = bundle.getString("serviceId")
            } else {
                __serviceId = null
            }
            val __renewal : Boolean
            if (bundle.containsKey("renewal")) {
                // Bundle.getBoolean returns false when the key holds no boolean, so this path
                // never fails.
                __renewal = bundle.getBoolean("renewal")
            } else {
                __renewal = false
            }
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                __url = null
            }
            val __bankId : String?
            if (bundle.containsKey("bankId")) {
                __bankId = bundle.getString("bankId")
            } else {
                __bankId = null
            }
            // Arguments are positional and must follow the constructor order: serviceId, renewal,
            // url, bankId.
            return MmhProfilesFragmentArgs(__serviceId, __renewal, __url, __bankId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MmhProfilesFragmentArgs {
            val __serviceId : String?
            if (savedStateHandle.contains("serviceId")) {
                __serviceId = savedStateHandle["serviceId"]
            } else {
                __serviceId = null
            }
            // Typed as nullable only so that a stored null can be caught before the non-null
            // constructor parameter receives it.
            val __renewal : Boolean?
            if (savedStateHandle.contains("renewal")) {
                __renewal = savedStateHandle["renewal"]
                // For example, a handle holding "renewal" mapped to null throws here, while a
                // handle without the key gives false.
                if (__renewal == null) {
                    throw IllegalArgumentException("Argument \"renewal\" of type boolean does not support null values")
                }
            } else {
                __renewal = false
            }
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
            } else {
                __url = null
            }
            val __bankId : String?
            if (savedStateHandle.contains("bankId")) {
                __bankId = savedStateHandle["bankId"]
            } else {
                __bankId = null
            }
            // By this point renewal is known to be non-null, so it fits the Boolean parameter.
            return MmhProfilesFragmentArgs(__serviceId, __renewal, __url, __bankId)
        }
    }
}
