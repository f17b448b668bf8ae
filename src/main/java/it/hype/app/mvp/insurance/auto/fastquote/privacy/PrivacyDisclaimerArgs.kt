/*
 * Reads and writes the single required `provider` argument of the privacy disclaimer screen,
 * either as a `Bundle` or as a `SavedStateHandle`. The writing methods and the reading methods use
 * the same key, `"provider"`, so values written by one pair can be read by the other. The storage
 * style is chosen by checking the declared `Provider` class, not the runtime object: `Parcelable`
 * is tried first, then `Serializable`. Any other type fails with `UnsupportedOperationException`.
 * The reading methods also reject a missing key or a null value with `IllegalArgumentException`.
 */
package it.hype.app.mvp.insurance.auto.fastquote.privacy

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.insurance.auto.Provider
import java.io.Serializable

data class PrivacyDisclaimerArgs(
        val provider: Provider
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // The same class check runs on every call, so each call takes the same branch. If
        // `Provider` implements both interfaces, it is stored as a `Parcelable`.
        if (Parcelable::class.java.isAssignableFrom(Provider::class.java)) {
            __outBundle.putParcelable("provider", this.provider as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Provider::class.java)) {
            __outBundle.putSerializable("provider", this.provider as Serializable)
        } else {
            // In Java every enum implements `Serializable`, so an enum `Provider` takes the branch
            // above and never reaches this throw.
            throw UnsupportedOperationException(Provider::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Provider::class.java)) {
            __outSavedStateHandle.set("provider", this.provider as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Provider::class.java)) {
            __outSavedStateHandle.set("provider", this.provider as Serializable)
        } else {
            throw UnsupportedOperationException(Provider::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivacyDisclaimerArgs {
            // The class loader must be set before `get`, so that a `Parcelable` of an app class
            // can be unmarshalled. Without it, reading could fail with a class-not-found error.
            bundle.setClassLoader(PrivacyDisclaimerArgs::class.java.classLoader)
            val __provider : Provider?
            if (bundle.containsKey("provider")) {
                if (Parcelable::class.java.isAssignableFrom(Provider::class.java) ||
                        Serializable::class.java.isAssignableFrom(Provider::class.java)) {
                    // `get` returns the value whether it was stored as a `Parcelable` or a
                    // `Serializable`. The cast back to `Provider?` lets null reach the explicit
                    // check below instead of failing in the cast.
                    __provider = bundle.get("provider") as Provider?
                    if (__provider == null) {
                        throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Provider::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // No default value exists, so a `Bundle` without the key cannot produce args.
                throw IllegalArgumentException("Required argument \"provider\" is missing and does not have an android:defaultValue")
            }
            return PrivacyDisclaimerArgs(__provider)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PrivacyDisclaimerArgs {
            // Unlike `fromBundle`, no class loader is set here. The handle returns the object it
            // holds as is.
            val __provider : Provider?
            if (savedStateHandle.contains("provider")) {
                if (Parcelable::class.java.isAssignableFrom(Provider::class.java) ||
                        Serializable::class.java.isAssignableFrom(Provider::class.java)) {
                    __provider = savedStateHandle.get<Provider?>("provider")
                    // A key that is present but holds null is rejected the same way as a missing
                    // key, so `provider` in a built instance is never null.
                    if (__provider == null) {
                        throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Provider::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"provider\" is missing and does not have an android:defaultValue")
            }
            return PrivacyDisclaimerArgs(__provider)
        }
    }
}
