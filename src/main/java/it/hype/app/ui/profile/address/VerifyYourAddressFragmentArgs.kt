/*
 * Holds the two navigation arguments for the address-verification screen, the address the user
 * entered and an array of suggested addresses, and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "insertedAddress" and "suggestedAddress". When writing, a
 * runtime check on AddressDto's class decides whether the single address is stored as Parcelable
 * or Serializable, while the array is always stored as a Parcelable array. When reading, both keys
 * must be present and non-null, or IllegalArgumentException is thrown. Code that builds a Bundle
 * or SavedStateHandle itself must therefore put both keys before this screen reads them.
 */
package it.hype.app.ui.profile.address

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.profile.AddressDto
import java.io.Serializable

/**
 * Because suggestedAddress is an Array, the data-class equals and hashCode compare it by
 * reference, not by content, so two instances with equal suggestion lists are still unequal.
 */
@StabilityInferred(parameters = 0)
data class VerifyYourAddressFragmentArgs(
    val insertedAddress: AddressDto,
    val suggestedAddress: Array<AddressDto>,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is stored as
        // Parcelable. A class that implements neither throws UnsupportedOperationException before
        // anything is written.
        if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
            result.putParcelable("insertedAddress", this.insertedAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
            result.putSerializable("insertedAddress", this.insertedAddress as Serializable)
        } else {
            throw UnsupportedOperationException(AddressDto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The array skips the type check above. It is always written as a Parcelable array, so the
        // readers must use getParcelableArray or Array<Parcelable> to match.
        result.putParcelableArray("suggestedAddress", this.suggestedAddress)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This uses the same Parcelable-before-Serializable order as toBundle, so both storage
        // forms hold the address the same way.
        if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
            result.set("insertedAddress", this.insertedAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
            result.set("insertedAddress", this.insertedAddress as Serializable)
        } else {
            throw UnsupportedOperationException(AddressDto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("suggestedAddress", this.suggestedAddress)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyYourAddressFragmentArgs {
            // Setting the class loader lets the bundle recreate AddressDto instances when it
            // unparcels its contents.
            bundle.setClassLoader(VerifyYourAddressFragmentArgs::class.java.classLoader)
            val __insertedAddress : AddressDto?
            if (bundle.containsKey("insertedAddress")) {
                if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
                    // Bundle.get returns the stored object untyped. If the key holds a value of
                    // another type, this cast throws ClassCastException.
                    __insertedAddress = bundle.get("insertedAddress") as AddressDto?
                } else {
                    throw UnsupportedOperationException(AddressDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here. A key that is absent
                // falls to the else branch below. Both throw IllegalArgumentException, with
                // different messages.
                if (__insertedAddress == null) {
                    throw IllegalArgumentException("Argument \"insertedAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"insertedAddress\" is missing and does not have an android:defaultValue")
            }
            val __suggestedAddress : Array<AddressDto>?
            if (bundle.containsKey("suggestedAddress")) {
                // getParcelableArray yields Parcelable elements, so each one is cast to AddressDto
                // and the result is rebuilt as a typed array. An empty stored array comes back
                // empty, and an element of the wrong type throws ClassCastException.
                __suggestedAddress = bundle.getParcelableArray("suggestedAddress")?.map{ it as AddressDto }?.toTypedArray()
                if (__suggestedAddress == null) {
                    throw IllegalArgumentException("Argument \"suggestedAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"suggestedAddress\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here, because every null or missing case above has already
            // thrown.
            return VerifyYourAddressFragmentArgs(__insertedAddress, __suggestedAddress)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VerifyYourAddressFragmentArgs {
            val __insertedAddress : AddressDto?
            if (savedStateHandle.contains("insertedAddress")) {
                if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
                    __insertedAddress = savedStateHandle.get<AddressDto?>("insertedAddress")
                } else {
                    throw UnsupportedOperationException(AddressDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__insertedAddress == null) {
                    throw IllegalArgumentException("Argument \"insertedAddress\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"insertedAddress\" is missing and does not have an android:defaultValue")
            }
            val __suggestedAddress : Array<AddressDto>?
            if (savedStateHandle.contains("suggestedAddress")) {
                // The array is read back as Array<Parcelable>, matching how toSavedStateHandle
                // stored it, and then converted element by element as in fromBundle.
                __suggestedAddress = savedStateHandle.get<Array<Parcelable>>("suggestedAddress")?.map{ it as AddressDto }?.toTypedArray()
                if (__suggestedAddress == null) {
                    throw IllegalArgumentException("Argument \"suggestedAddress\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"suggestedAddress\" is missing and does not have an android:defaultValue")
            }
            return VerifyYourAddressFragmentArgs(__insertedAddress, __suggestedAddress)
        }
    }
}
