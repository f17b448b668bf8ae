/*
 * Carries the two navigation arguments of the make-bollettino screen, a required BollettinoType
 * and an optional Bollettino, and converts them to and from a Bundle or a SavedStateHandle.
 * toBundle and toSavedStateHandle write the values under the keys "type" and "bollettino", and
 * fromBundle and fromSavedStateHandle read them back under the same keys, so both sides must keep
 * those keys in step. The class of each value is checked at run time to decide whether it is
 * stored as Parcelable or as Serializable.
 */
package it.hype.app.ui.bollettini.makebollettino

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

/**
 * type is always required, while bollettino is null unless an existing bollettino is passed in.
 */
data class  MakeBollettinoFragmentArgs(
    val type: BollettinoType,
    val bollettino: Bollettino? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first; an enum that does not declare Parcelable falls through to
        // the Serializable branch, because every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            // Reached only when BollettinoType implements neither interface, since a Bundle could
            // not hold it.
            throw UnsupportedOperationException(BollettinoType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
            // The cast to a nullable type lets a null bollettino still be written, so the key is
            // present with a null value.
            result.putParcelable("bollettino", this.bollettino as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
            result.putSerializable("bollettino", this.bollettino as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys and branch order as toBundle, so fromSavedStateHandle reads back what
        // this writes.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(BollettinoType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
            result.set("bollettino", this.bollettino as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
            result.set("bollettino", this.bollettino as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MakeBollettinoFragmentArgs {
            // Pointing the Bundle at this class's loader lets it unmarshal app classes such as
            // Bollettino; without it, reading a Parcelable value may fail to find its class.
            bundle.classLoader = MakeBollettinoFragmentArgs::class.java.classLoader
            val __type : BollettinoType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java) ||
                        Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
                    // bundle.get returns the stored object whatever its kind, and the cast narrows
                    // it to BollettinoType.
                    __type = bundle.get("type") as BollettinoType?
                } else {
                    throw UnsupportedOperationException(BollettinoType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key holding null is rejected just like a missing key, because the constructor
                // takes a non-null type.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __bollettino : Bollettino?
            if (bundle.containsKey("bollettino")) {
                if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java) ||
                        Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
                    __bollettino = bundle.get("bollettino") as Bollettino?
                } else {
                    throw UnsupportedOperationException(Bollettino::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null, matching the constructor default; a key stored with a
                // null value also gives null through the cast above.
                __bollettino = null
            }
            return MakeBollettinoFragmentArgs(__type, __bollettino)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MakeBollettinoFragmentArgs {
            // Follows fromBundle step for step, so a handle built by toSavedStateHandle gives back
            // an equal instance.
            val __type : BollettinoType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java) ||
                        Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
                    __type = savedStateHandle.get<BollettinoType?>("type")
                } else {
                    throw UnsupportedOperationException(BollettinoType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __bollettino : Bollettino?
            if (savedStateHandle.contains("bollettino")) {
                if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java) ||
                        Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
                    __bollettino = savedStateHandle.get<Bollettino?>("bollettino")
                } else {
                    throw UnsupportedOperationException(Bollettino::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __bollettino = null
            }
            return MakeBollettinoFragmentArgs(__type, __bollettino)
        }
    }
}
