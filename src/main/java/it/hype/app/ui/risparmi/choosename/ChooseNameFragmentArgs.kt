/*
 * Carries the arguments for choosing a savings name and converts them to and from a Bundle and a
 * SavedStateHandle. Unlike the optional fields, "type" and "suggestedTitles" are required: each
 * reader throws IllegalArgumentException when either key is missing or holds null. Optional fields
 * fall back to null for the strings and to false for isEdit, matching the constructor defaults, so
 * an instance that has been written reads back with the same values.
 */
package it.hype.app.ui.risparmi.choosename

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.risparmi.EnumSavingsType
import java.io.Serializable

data class ChooseNameFragmentArgs(
    val type: EnumSavingsType,
    val suggestedTitles: Array<String>,
    val titleByEdit: String? = null,
    val editId: String? = null,
    val isEdit: Boolean = false,) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Unlike the writers for the result screen, both writers here throw when EnumSavingsType
        // implements neither Parcelable nor Serializable, rather than leaving the key out.
        if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(EnumSavingsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putStringArray("suggestedTitles", this.suggestedTitles)
        result.putString("titleByEdit", this.titleByEdit)
        result.putString("editId", this.editId)
        // isEdit is always written, so false is stored explicitly rather than left to the reader's
        // default.
        result.putBoolean("isEdit", this.isEdit)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(EnumSavingsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("suggestedTitles", this.suggestedTitles)
        result.set("titleByEdit", this.titleByEdit)
        result.set("editId", this.editId)
        result.set("isEdit", this.isEdit)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseNameFragmentArgs {
            // Needed before "type" is read, so that a Parcelable value can be unmarshalled with
            // this app's classes.
            bundle.classLoader = ChooseNameFragmentArgs::class.java.classLoader
            val __type: EnumSavingsType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java) || Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                    // A value that is not an EnumSavingsType fails this cast with
                    // ClassCastException; a stored null passes the cast and is rejected just
                    // below.
                    __type = bundle.get("type") as EnumSavingsType?
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(EnumSavingsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // "type" has no default, so a bundle without it cannot produce arguments.
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __suggestedTitles: Array<String>
            if (bundle.containsKey("suggestedTitles")) {
                // Bundle returns null both for a stored null and for a value that is not a String
                // array, so either case lands in the null branch and throws.
                val _suggestedTitles: Array<String>? = bundle.getStringArray("suggestedTitles")
                if (_suggestedTitles != null) {
                    __suggestedTitles = _suggestedTitles
                } else {
                    throw IllegalArgumentException("Argument \"suggestedTitles\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"suggestedTitles\" is missing and does not have an android:defaultValue")
            }
            // An absent key and a key stored with null both give null.
            val __titleByEdit: String? =
                if (bundle.containsKey("titleByEdit")) bundle.getString("titleByEdit") else null
            val __editId: String? = if (bundle.containsKey("editId")) bundle.getString("editId") else null
            val __isEdit: Boolean
            if (bundle.containsKey("isEdit")) {
                // Bundle gives false when the stored value is null or is not a Boolean, so this
                // read never throws.
                __isEdit = bundle.getBoolean("isEdit")
            } else {
                __isEdit = false
            }
            return ChooseNameFragmentArgs(__type, __suggestedTitles, __titleByEdit, __editId, __isEdit)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseNameFragmentArgs {
            val __type: EnumSavingsType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java) || Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                    // Follows the same rules as fromBundle: a stored null throws here, and a
                    // missing key throws below.
                    __type = savedStateHandle.get<EnumSavingsType?>("type")
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(EnumSavingsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __suggestedTitles: Array<String>
            if (savedStateHandle.contains("suggestedTitles")) {
                val _suggestedTitles: Array<String>? = savedStateHandle["suggestedTitles"]
                if (_suggestedTitles != null) {
                    __suggestedTitles = _suggestedTitles
                } else {
                    throw IllegalArgumentException("Argument \"suggestedTitles\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"suggestedTitles\" is missing and does not have an android:defaultValue")
            }
            val __titleByEdit: String?
            if (savedStateHandle.contains("titleByEdit")) {
                __titleByEdit = savedStateHandle["titleByEdit"]
            } else {
                __titleByEdit = null
            }
            val __editId: String?
            if (savedStateHandle.contains("editId")) {
                __editId = savedStateHandle["editId"]
            } else {
                __editId = null
            }
            val __isEdit: Boolean
            if (savedStateHandle.contains("isEdit")) {
                // Here a stored null throws, whereas fromBundle reads the same null as false.
                __isEdit = savedStateHandle.get<Boolean>("isEdit")
                    ?: throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
            } else {
                __isEdit = false
            }
            // Arguments are passed in the constructor's parameter order, so any reordering of the
            // fields must be mirrored in both readers.
            return ChooseNameFragmentArgs(__type, __suggestedTitles, __titleByEdit, __editId, __isEdit)
        }
    }
}
