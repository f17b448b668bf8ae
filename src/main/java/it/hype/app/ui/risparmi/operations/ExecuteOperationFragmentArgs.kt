/*
 * Carries the three navigation arguments of the execute-operation screen and converts them to and
 * from a Bundle or a SavedStateHandle under the fixed keys "boxId", "operationType" and "type".
 * toBundle and toSavedStateHandle write those keys, and fromBundle and fromSavedStateHandle read
 * and validate them, so the key strings in every writer and reader must stay identical. Each
 * reader rejects a missing key or a null value with IllegalArgumentException. It checks boxId,
 * then operationType, then type, so when several are bad the error names the earliest one. The
 * Parcelable-or-Serializable choice is made on the declared class, never on the instance, so it
 * resolves the same way on every call.
 */
package it.hype.app.ui.risparmi.operations

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.risparmi.EnumSavingOperation
import it.hype.core.model.vo.risparmi.EnumSavingsType
import java.io.Serializable

/**
 * As a data class, two instances with the same box id, operation value and type value compare
 * equal and share a hash code.
 */
@StabilityInferred(parameters = 0)
data class ExecuteOperationFragmentArgs(
    public val boxId: String,
    public val operationType: EnumSavingOperation,
    public val type: EnumSavingsType
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call. boxId goes in as a string. Each typed value goes in as
     * Parcelable when its class implements Parcelable, otherwise as Serializable. The call throws
     * UnsupportedOperationException when the class is neither.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        // Parcelable is tested first, so a class implementing both interfaces is written with
        // putParcelable; fromBundle reads it back with a plain bundle.get either way.
        if (Parcelable::class.java.isAssignableFrom(EnumSavingOperation::class.java)) {
            result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnumSavingOperation::class.java)) {
            result.putSerializable("operationType", this.operationType as Serializable)
        } else {
            throw UnsupportedOperationException("${EnumSavingOperation::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        // Same rule as for operationType, applied to the class of type; a failure here comes after
        // boxId and operationType are already in the local Bundle, which is then discarded.
        if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException("${EnumSavingsType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same keys and the same
     * Parcelable-then-Serializable order, so fromSavedStateHandle can read the result back.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["boxId"] = this.boxId
        if (Parcelable::class.java.isAssignableFrom(EnumSavingOperation::class.java)) {
            result["operationType"] = this.operationType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(EnumSavingOperation::class.java)) {
            result["operationType"] = this.operationType as Serializable
        } else {
            throw UnsupportedOperationException("${EnumSavingOperation::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
            result["type"] = this.type as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
            result["type"] = this.type as Serializable
        } else {
            throw UnsupportedOperationException("${EnumSavingsType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ExecuteOperationFragmentArgs {
            // The class loader is set before any read so that Parcelable or Serializable values
            // held in the Bundle can be resolved against this app's classes when the Bundle's
            // contents are unparcelled.
            bundle.classLoader = ExecuteOperationFragmentArgs::class.java.getClassLoader()
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }

            val __operationType : EnumSavingOperation?
            if (bundle.containsKey("operationType")) {
                if (Parcelable::class.java.isAssignableFrom(EnumSavingOperation::class.java) ||
                        Serializable::class.java.isAssignableFrom(EnumSavingOperation::class.java)) {
                    // The stored value is cast, not converted; a value of another type under
                    // "operationType" fails with ClassCastException rather than
                    // IllegalArgumentException.
                    __operationType = bundle.get("operationType") as EnumSavingOperation?
                } else {
                    throw UnsupportedOperationException(EnumSavingOperation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__operationType == null) {
                    throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }

            val __type : EnumSavingsType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java) ||
                        Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                    // Same cast rule as operationType: a value of another type stored under "type"
                    // raises ClassCastException here.
                    __type = bundle.get("type") as EnumSavingsType?
                } else {
                    throw UnsupportedOperationException(EnumSavingsType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }

            // Reached only when all three keys held non-null values; smart casts let the nullable
            // locals pass as non-null constructor arguments.
            return ExecuteOperationFragmentArgs(__boxId, __operationType, __type)
        }

        /**
         * Applies the same presence, null and class checks as fromBundle, in the same order, but
         * against a SavedStateHandle and with no class-loader step.
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ExecuteOperationFragmentArgs {
            val __boxId : String?
            if (savedStateHandle.contains("boxId")) {
                __boxId = savedStateHandle["boxId"]
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }

            val __operationType : EnumSavingOperation?
            if (savedStateHandle.contains("operationType")) {
                if (Parcelable::class.java.isAssignableFrom(EnumSavingOperation::class.java) ||
                        Serializable::class.java.isAssignableFrom(EnumSavingOperation::class.java)) {
                    // The type requested from the handle comes from the declared type of
                    // __operationType; the class check above only decides whether the read is
                    // attempted.
                    __operationType = savedStateHandle["operationType"]
                } else {
                    throw UnsupportedOperationException(EnumSavingOperation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__operationType == null) {
                    throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }

            val __type : EnumSavingsType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java) ||
                        Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                    __type = savedStateHandle["type"]
                } else {
                    throw UnsupportedOperationException(EnumSavingsType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }

            // Built only after boxId, operationType and type have each passed their presence and
            // null checks.
            return ExecuteOperationFragmentArgs(__boxId, __operationType, __type)
        }
    }
}
