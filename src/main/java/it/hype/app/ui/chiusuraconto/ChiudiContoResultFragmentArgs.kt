/*
 * Holds the result screen's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "type" and "KOType". The writers choose Parcelable or
 * Serializable storage by checking the classes at runtime, and the readers cast the stored value
 * back to the argument's type. "type" is required: if it is missing or null, both readers throw
 * IllegalArgumentException. "KOType" falls back to CONTACT_SUPPORT when the key is absent, which
 * is the same default as the constructor, but a key that is present with a null value still
 * throws.
 */
package it.hype.app.ui.chiusuraconto

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import it.hype.core.model.vo.chiusuraconto.ResutKOType
import java.io.Serializable

/**
 * With the default, a caller that passes only a type still gets the CONTACT_SUPPORT texts and
 * actions on a KO screen.
 */
data class ChiudiContoResultFragmentArgs(
    val type: ResultType,
    val KOType: ResutKOType = ResutKOType.CONTACT_SUPPORT,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable; a class implementing neither throws UnsupportedOperationException instead of
        // leaving "type" unwritten.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike type, KOType has no else branch: if its class is neither kind, the key is left
        // out, and fromBundle then reads back CONTACT_SUPPORT whatever value was set.
        if (Parcelable::class.java.isAssignableFrom(ResutKOType::class.java)) {
            result.putParcelable("KOType", this.KOType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResutKOType::class.java)) {
            result.putSerializable("KOType", this.KOType as Serializable)
        }
        return result
    }

    /**
     * Mirrors toBundle with the same branch order, the same exception for type and the same silent
     * skip for KOType, but writes into a new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result["type"] = this.type as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result["type"] = this.type as Serializable
        } else {
            throw UnsupportedOperationException(ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ResutKOType::class.java)) {
            result["KOType"] = this.KOType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ResutKOType::class.java)) {
            result["KOType"] = this.KOType as Serializable
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChiudiContoResultFragmentArgs {
            // The bundle is given this class's loader before reading, so that it can unmarshal the
            // app's own Parcelable or Serializable classes.
            bundle.classLoader = ChiudiContoResultFragmentArgs::class.java.classLoader
            val __type : ResultType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) || Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    // Casting to the nullable type lets a stored null reach the explicit check
                    // below, while a value of another class fails here with ClassCastException.
                    __type = bundle.get("type") as ResultType?
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __KOType : ResutKOType?
            if (bundle.containsKey("KOType")) {
                if (Parcelable::class.java.isAssignableFrom(ResutKOType::class.java) || Serializable::class.java.isAssignableFrom(ResutKOType::class.java)) {
                    __KOType = bundle.get("KOType") as ResutKOType?
                } else {
                    throw UnsupportedOperationException(ResutKOType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__KOType == null) {
                    throw IllegalArgumentException("Argument \"KOType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key gives the constructor's default, so a bundle written by toBundle
                // without KOType still produces valid args.
                __KOType = ResutKOType.CONTACT_SUPPORT
            }
            return ChiudiContoResultFragmentArgs(__type, __KOType)
        }

        /**
         * Follows the same checks, exceptions and default as fromBundle, but reads from a
         * SavedStateHandle instead.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChiudiContoResultFragmentArgs {
            val __type : ResultType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) || Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    __type = savedStateHandle.get<ResultType?>("type")
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __KOType : ResutKOType?
            if (savedStateHandle.contains("KOType")) {
                if (Parcelable::class.java.isAssignableFrom(ResutKOType::class.java) || Serializable::class.java.isAssignableFrom(ResutKOType::class.java)) {
                    __KOType = savedStateHandle.get<ResutKOType?>("KOType")
                } else {
                    throw UnsupportedOperationException(ResutKOType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__KOType == null) {
                    throw IllegalArgumentException("Argument \"KOType\" is marked as non-null but was passed a null value")
                }
            } else {
                __KOType = ResutKOType.CONTACT_SUPPORT
            }
            return ChiudiContoResultFragmentArgs(__type, __KOType)
        }
    }
}
