/*
 * Holds the three navigation arguments of the auto-insurance info screen and moves them into and
 * out of a Bundle or a SavedStateHandle under the keys "codeGuarantee", "codeOption" and "type".
 * The to-methods write each field under its key, and the from-methods read the same keys back, so
 * the key strings must match on both sides. Reading throws IllegalArgumentException when a key is
 * absent or a non-null argument holds null. Every path that touches "type" first checks that
 * Typeinfo is Parcelable or Serializable, and throws UnsupportedOperationException if it is
 * neither.
 */
package it.hype.app.mvp.insurance.auto.info

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.insurance.auto.Typeinfo
import java.io.Serializable

data class InfoFragmentArgs(

    val codeGuarantee: String,
    val codeOption: Int,
    val type: Typeinfo
) : NavArgs {
    /**
     * The casts below compile only with a warning, because Typeinfo is not declared as either
     * interface. At runtime each cast runs only after isAssignableFrom has confirmed that
     * interface. Parcelable is tested first, so a type that implements both is stored as
     * Parcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("codeGuarantee", this.codeGuarantee)
        result.putInt("codeOption", this.codeOption)
        if (Parcelable::class.java.isAssignableFrom(Typeinfo::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Typeinfo::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            // This branch throws only if Typeinfo implements neither interface. A Java enum is
            // always Serializable, so an enum takes the branch above.
            throw UnsupportedOperationException(Typeinfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same type checks as toBundle, so a value saved here reads back through
     * fromSavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("codeGuarantee", this.codeGuarantee)
        result.set("codeOption", this.codeOption)
        if (Parcelable::class.java.isAssignableFrom(Typeinfo::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Typeinfo::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(Typeinfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoFragmentArgs {
            // Sets the app class loader so that a custom Parcelable stored under "type" can be
            // unmarshalled. Without it, reading that value can fail with ClassNotFoundException.
            bundle.setClassLoader(InfoFragmentArgs::class.java.classLoader)
            val __codeGuarantee : String?
            if (bundle.containsKey("codeGuarantee")) {
                __codeGuarantee = bundle.getString("codeGuarantee")
                if (__codeGuarantee == null) {
                    throw IllegalArgumentException("Argument \"codeGuarantee\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"codeGuarantee\" is missing and does not have an android:defaultValue")
            }
            val __codeOption : Int
            if (bundle.containsKey("codeOption")) {
                // Presence is checked first because getInt returns 0 for a missing key, which
                // would hide an absent argument. A present key holding a non-Int value still
                // yields 0.
                __codeOption = bundle.getInt("codeOption")
            } else {
                throw IllegalArgumentException("Required argument \"codeOption\" is missing and does not have an android:defaultValue")
            }
            val __type : Typeinfo?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(Typeinfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(Typeinfo::class.java)) {
                    // If "type" holds a value of another class, this cast throws
                    // ClassCastException rather than one of the argument errors.
                    __type = bundle.get("type") as Typeinfo?
                } else {
                    throw UnsupportedOperationException(Typeinfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return InfoFragmentArgs(__codeGuarantee, __codeOption, __type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InfoFragmentArgs {
            val __codeGuarantee : String?
            if (savedStateHandle.contains("codeGuarantee")) {
                __codeGuarantee = savedStateHandle["codeGuarantee"]
                if (__codeGuarantee == null) {
                    throw IllegalArgumentException("Argument \"codeGuarantee\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"codeGuarantee\" is missing and does not have an android:defaultValue")
            }
            // Declared as a nullable Int because a SavedStateHandle can store an explicit null
            // under a key. A Bundle getInt cannot, which is why fromBundle has no such check.
            val __codeOption : Int?
            if (savedStateHandle.contains("codeOption")) {
                __codeOption = savedStateHandle["codeOption"]
                if (__codeOption == null) {
                    throw IllegalArgumentException("Argument \"codeOption\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"codeOption\" is missing and does not have an android:defaultValue")
            }
            val __type : Typeinfo?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(Typeinfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(Typeinfo::class.java)) {
                    __type = savedStateHandle.get("type")
                } else {
                    throw UnsupportedOperationException(Typeinfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return InfoFragmentArgs(__codeGuarantee, __codeOption, __type)
        }
    }
}
