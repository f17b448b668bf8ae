/*
 * Wraps one optional navigation argument, a LoanSpcArguments stored under the key "loanSpc", and
 * converts it to and from a Bundle or a SavedStateHandle. The writers store the value as
 * Parcelable if the type supports it, otherwise as Serializable. The readers accept either, and
 * map a missing key to null. A key that is present with a type that is neither makes the readers
 * throw UnsupportedOperationException.
 */
package it.hype.app.ui.loan.personal.spc

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.loans.LoanSpcArguments
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * loanSpc defaults to null, so the args can be built with no value, and a missing key reads back
 * as that same null.
 */
data class LoanSpcFragmentArgs(val loanSpc: LoanSpcArguments? = null) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as a
        // parcelable. If it implements neither, no key is written and fromBundle later yields
        // null.
        if (Parcelable::class.java.isAssignableFrom(LoanSpcArguments::class.java)) {
            bundle.putParcelable("loanSpc", this.loanSpc)
        } else if (Serializable::class.java.isAssignableFrom(LoanSpcArguments::class.java)) {
            bundle.putSerializable("loanSpc", this.loanSpc as Serializable?)
        }
        return bundle
    }

    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LoanSpcArguments::class.java)) {
            savedStateHandle["loanSpc"] = this.loanSpc
        } else if (Serializable::class.java.isAssignableFrom(LoanSpcArguments::class.java)) {
            savedStateHandle["loanSpc"] = this.loanSpc as Serializable?
        }
        return savedStateHandle
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): it.hype.app.ui.loan.personal.spc.LoanSpcFragmentArgs {
            // Setting the class loader lets bundle.get unmarshal the app's own LoanSpcArguments
            // class.
            bundle.classLoader = LoanSpcFragmentArgs::class.java.classLoader
            val __loanSpc : LoanSpcArguments?
            if (bundle.containsKey("loanSpc")) {
                // A present key is read the same way whether the value was stored as parcelable or
                // serializable. A stored null casts to null.
                if (Parcelable::class.java.isAssignableFrom(LoanSpcArguments::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoanSpcArguments::class.java)) {
                    __loanSpc = bundle.get("loanSpc") as LoanSpcArguments?
                } else {
                    throw UnsupportedOperationException(LoanSpcArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key maps to null, matching the constructor default.
                __loanSpc = null
            }
            return LoanSpcFragmentArgs(__loanSpc)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                it.hype.app.ui.loan.personal.spc.LoanSpcFragmentArgs {
            val __loanSpc : LoanSpcArguments?
            if (savedStateHandle.contains("loanSpc")) {
                if (Parcelable::class.java.isAssignableFrom(LoanSpcArguments::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoanSpcArguments::class.java)) {
                    __loanSpc = savedStateHandle["loanSpc"]
                } else {
                    throw UnsupportedOperationException(LoanSpcArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __loanSpc = null
            }
            return LoanSpcFragmentArgs(__loanSpc)
        }
    }
}
