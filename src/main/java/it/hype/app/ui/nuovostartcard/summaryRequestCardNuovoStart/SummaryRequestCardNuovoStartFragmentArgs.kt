/*
 * Moves three required navigation arguments between a Bundle or SavedStateHandle and a typed
 * value: a masked card PAN string, an address and a shipping price. toBundle and
 * toSavedStateHandle write each value under a fixed string key, and fromBundle and
 * fromSavedStateHandle read the same keys back to rebuild the object. The keys "maskedCardPan",
 * "address" and "shippingPrice" must match on both sides, because the readers throw
 * IllegalArgumentException when a key is absent or maps to null. Object values are stored as
 * Parcelable if their class implements it, otherwise as Serializable, and a class implementing
 * neither makes every method throw UnsupportedOperationException.
 */
package it.hype.app.ui.nuovostartcard.summaryRequestCardNuovoStart

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import it.hype.core.model.vo.profile.AddressDto
import java.io.Serializable

/**
 * All three properties are non-null and have no default, so each reader below rejects a missing or
 * null entry instead of filling one in.
 */
data class SummaryRequestCardNuovoStartFragmentArgs(
    val maskedCardPan: String,
    val address: AddressDto,
    val shippingPrice: CardNuovoStartShippingPrice
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("maskedCardPan", this.maskedCardPan)
        // The check is made on the declared class, not the runtime instance, and Parcelable wins,
        // so a type implementing both interfaces is always stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
            result.putParcelable("address", this.address as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
            result.putSerializable("address", this.address as Serializable)
        } else {
            throw UnsupportedOperationException("${AddressDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
            result.putParcelable("shippingPrice", this.shippingPrice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
            result.putSerializable("shippingPrice", this.shippingPrice as Serializable)
        } else {
            throw UnsupportedOperationException("${CardNuovoStartShippingPrice::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-before-Serializable order as toBundle, so
     * fromSavedStateHandle can read the result back unchanged.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("maskedCardPan", this.maskedCardPan)
        if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
            result.set("address", this.address as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
            result.set("address", this.address as Serializable)
        } else {
            throw UnsupportedOperationException("${AddressDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
            result.set("shippingPrice", this.shippingPrice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
            result.set("shippingPrice", this.shippingPrice as Serializable)
        } else {
            throw UnsupportedOperationException("${CardNuovoStartShippingPrice::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SummaryRequestCardNuovoStartFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel the app's own
            // Parcelable classes. Without it, reading a bundle that arrived in parceled form can
            // fail to find those classes.
            bundle.classLoader = SummaryRequestCardNuovoStartFragmentArgs::class.java.classLoader
            val maskedCardPan: String?
            if (bundle.containsKey("maskedCardPan")) {
                maskedCardPan = bundle.getString("maskedCardPan")
                if (maskedCardPan == null) {
                    throw IllegalArgumentException("Argument \"maskedCardPan\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"maskedCardPan\" is missing and does not have an android:defaultValue")
            }
            val address: AddressDto?
            if (bundle.containsKey("address")) {
                // The interface check runs only after the key is found. A value that is present is
                // still rejected if its declared class implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java) || Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
                    // Bundle.get returns the stored object untyped. If the key holds some other
                    // type, this cast throws ClassCastException rather than
                    // IllegalArgumentException.
                    address = bundle.get("address") as AddressDto?
                    if (address == null) {
                        throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${AddressDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            val shippingPrice: CardNuovoStartShippingPrice?
            if (bundle.containsKey("shippingPrice")) {
                if (Parcelable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java) || Serializable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
                    shippingPrice = bundle.get("shippingPrice") as CardNuovoStartShippingPrice?
                    if (shippingPrice == null) {
                        throw IllegalArgumentException("Argument \"shippingPrice\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${CardNuovoStartShippingPrice::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shippingPrice\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three values were found and are non-null, so the nullable
            // locals are smart-cast to the constructor's non-null parameters.
            return SummaryRequestCardNuovoStartFragmentArgs(maskedCardPan, address, shippingPrice)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SummaryRequestCardNuovoStartFragmentArgs {
            val maskedCardPan: String?
            if (savedStateHandle.contains("maskedCardPan")) {
                maskedCardPan = savedStateHandle.get("maskedCardPan")
                // Example: a handle where "maskedCardPan" was set to null still contains the key,
                // so this branch throws the "null value" message, not the "missing" one.
                if (maskedCardPan == null) {
                    throw IllegalArgumentException("Argument \"maskedCardPan\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"maskedCardPan\" is missing and does not have an android:defaultValue")
            }
            val address: AddressDto?
            if (savedStateHandle.contains("address")) {
                if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java) || Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
                    address = savedStateHandle.get("address")
                    if (address == null) {
                        throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException("${AddressDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            val shippingPrice: CardNuovoStartShippingPrice?
            if (savedStateHandle.contains("shippingPrice")) {
                if (Parcelable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java) || Serializable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
                    shippingPrice = savedStateHandle.get("shippingPrice")
                    if (shippingPrice == null) {
                        throw IllegalArgumentException("Argument \"shippingPrice\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException("${CardNuovoStartShippingPrice::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shippingPrice\" is missing and does not have an android:defaultValue")
            }
            return SummaryRequestCardNuovoStartFragmentArgs(maskedCardPan, address, shippingPrice)
        }
    }
}
