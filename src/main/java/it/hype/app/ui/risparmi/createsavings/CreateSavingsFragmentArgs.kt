/*
 * Carries the arguments of the create-savings screen and converts them to and from the two
 * containers Android navigation uses: a Bundle and a SavedStateHandle. A caller builds the data
 * class and calls toBundle or toSavedStateHandle, and the receiving side rebuilds an equal
 * instance with fromBundle or fromSavedStateHandle. All four methods share the same four string
 * keys. If a key is renamed on only one side, the matching reader treats that argument as absent.
 */
package it.hype.app.ui.risparmi.createsavings

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.risparmi.EnumSavingsType
import it.hype.core.model.vo.risparmi.UpdateSavingsData
import java.io.Serializable

/**
 * Only type is required. dataByEdit defaults to null and both flags to false, and the readers
 * below apply the same defaults when a key is missing, so a default instance survives a round trip
 * unchanged.
 */
@StabilityInferred(parameters = 0)
data class CreateSavingsFragmentArgs(
    val type: EnumSavingsType,
    val dataByEdit: UpdateSavingsData? = null,
    val showPopup: Boolean = false,
    val editMode: Boolean = false
) : NavArgs {
    /**
     * The runtime class of each value picks the put call. Parcelable is tried before Serializable,
     * so a class that implements both is stored as Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            // Because type is required, a type that is neither Parcelable nor Serializable fails
            // here. In the same case dataByEdit writes nothing, and fromBundle then returns null
            // for it.
            throw UnsupportedOperationException(EnumSavingsType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(UpdateSavingsData::class.java)) {
            // The cast to a nullable type lets a null dataByEdit be stored as a present key
            // holding null instead of throwing.
            result.putParcelable("dataByEdit", this.dataByEdit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UpdateSavingsData::class.java)) {
            result.putSerializable("dataByEdit", this.dataByEdit as Serializable?)
        }
        result.putBoolean("showPopup", this.showPopup)
        result.putBoolean("editMode", this.editMode)
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable order, for
     * code that reads its arguments from a SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(EnumSavingsType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(UpdateSavingsData::class.java)) {
            result.set("dataByEdit", this.dataByEdit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UpdateSavingsData::class.java)) {
            result.set("dataByEdit", this.dataByEdit as Serializable?)
        }
        result.set("showPopup", this.showPopup)
        result.set("editMode", this.editMode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateSavingsFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal the app's own
            // Parcelable classes when reading type or dataByEdit.
            bundle.classLoader = CreateSavingsFragmentArgs::class.java.classLoader
            val __type : EnumSavingsType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java) ||
                        Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                    // Bundle.get returns an untyped value, so it is cast here. A non-null value of
                    // another class under this key throws ClassCastException.
                    __type = bundle.get("type") as EnumSavingsType?
                } else {
                    throw UnsupportedOperationException(EnumSavingsType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the constructor needs a non-null type.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            var __dataByEdit : UpdateSavingsData? = null
            if (bundle.containsKey("dataByEdit")) {
                if (Parcelable::class.java.isAssignableFrom(UpdateSavingsData::class.java) ||
                        Serializable::class.java.isAssignableFrom(UpdateSavingsData::class.java)) {
                    __dataByEdit = bundle.get("dataByEdit") as UpdateSavingsData?
                } else {
                    throw UnsupportedOperationException(UpdateSavingsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val __showPopup : Boolean
            if (bundle.containsKey("showPopup")) {
                // Bundle.getBoolean falls back to false when the stored value is null or not a
                // Boolean, so this branch never throws, unlike fromSavedStateHandle.
                __showPopup = bundle.getBoolean("showPopup")
            } else {
                __showPopup = false
            }
            val __editMode : Boolean
            if (bundle.containsKey("editMode")) {
                __editMode = bundle.getBoolean("editMode")
            } else {
                __editMode = false
            }
            return CreateSavingsFragmentArgs(__type, __dataByEdit, __showPopup, __editMode)
        }

        /**
         * Follows the same rules as fromBundle but needs no class loader. The flags differ: there,
         * a key holding null throws instead of becoming false.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateSavingsFragmentArgs {
            val __type : EnumSavingsType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java) ||
                        Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                    __type = savedStateHandle.get<EnumSavingsType?>("type")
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
            var __dataByEdit : UpdateSavingsData? = null
            if (savedStateHandle.contains("dataByEdit")) {
                if (Parcelable::class.java.isAssignableFrom(UpdateSavingsData::class.java) ||
                        Serializable::class.java.isAssignableFrom(UpdateSavingsData::class.java)) {
                    __dataByEdit = savedStateHandle.get<UpdateSavingsData?>("dataByEdit")
                } else {
                    throw UnsupportedOperationException(UpdateSavingsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val __showPopup : Boolean?
            if (savedStateHandle.contains("showPopup")) {
                __showPopup = savedStateHandle.get<Boolean?>("showPopup")
                // For example, a handle where showPopup is set to null fails here, while a handle
                // without the key at all yields false.
                if (__showPopup == null) {
                    throw IllegalArgumentException("Argument \"showPopup\" of type boolean does not support null values")
                }
            } else {
                __showPopup = false
            }
            val __editMode : Boolean?
            if (savedStateHandle.contains("editMode")) {
                __editMode = savedStateHandle.get<Boolean?>("editMode")
                if (__editMode == null) {
                    throw IllegalArgumentException("Argument \"editMode\" of type boolean does not support null values")
                }
            } else {
                __editMode = false
            }
            // The checks above prove __type non-null, so it is smart-cast to EnumSavingsType for
            // the constructor.
            return CreateSavingsFragmentArgs(__type, __dataByEdit, __showPopup, __editMode)
        }
    }
}
