/*
 * Carries four navigation values (a card string, a chosen address, an array of suggested addresses
 * and optional links) and converts them to and from a Bundle or a SavedStateHandle. The two
 * writers and the two companion readers use the same fixed string keys, so a key renamed on one
 * side must be renamed on the other. The readers throw IllegalArgumentException when a key is
 * absent, and also when a value is null for any field except upgradeUrls. For single objects, the
 * Parcelable and Serializable checks on the declared class choose the storage call. The address
 * array is always stored as a Parcelable array.
 */
package it.hype.app.ui.nuovostartcard

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.crm.ExternalAuthLinks
import it.hype.core.model.vo.profile.AddressDto
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class VerifyCardShippingAddressFragmentArgs(
	val maskedCardPan: String,
	val selectedAddress: AddressDto,
	val suggestedAddress: Array<AddressDto>,
	val upgradeUrls: ExternalAuthLinks?
) : NavArgs {
	/**
	 * Builds a fresh Bundle on each call, and fromBundle reads it back under the same keys.
	 */
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("maskedCardPan", this.maskedCardPan)
		// The branch depends on the declared class AddressDto, not the runtime value, so every
		// call takes the same path. If neither interface matches, the method throws after
		// maskedCardPan is already written, and the partly filled Bundle is discarded.
		if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
			result.putParcelable("selectedAddress", this.selectedAddress as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
			result.putSerializable("selectedAddress", this.selectedAddress as Serializable)
		} else {
			throw UnsupportedOperationException(AddressDto::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		// The cast assumes each element is Parcelable. fromBundle reverses it with
		// getParcelableArray and casts each element back to AddressDto.
		result.putParcelableArray("suggestedAddress", this.suggestedAddress as Array<Parcelable?>)
		if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
			// The nullable cast lets a null upgradeUrls be written. The key is still present in
			// that case, and fromBundle accepts the null.
			result.putParcelable("upgradeUrls", this.upgradeUrls as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
			result.putSerializable("upgradeUrls", this.upgradeUrls as Serializable?)
		} else {
			throw UnsupportedOperationException(ExternalAuthLinks::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		return result
	}

	/**
	 * Mirrors toBundle with the same keys and the same type checks, but stores values as objects
	 * in the handle.
	 */
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result["maskedCardPan"] = this.maskedCardPan
		if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
			result["selectedAddress"] = this.selectedAddress as Parcelable
		} else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
			result["selectedAddress"] = this.selectedAddress as Serializable
		} else {
			throw UnsupportedOperationException(AddressDto::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		// The typed array goes in as is. fromSavedStateHandle reads it as Array<Parcelable> and
		// casts each element back.
		result["suggestedAddress"] = this.suggestedAddress
		if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
			result["upgradeUrls"] = this.upgradeUrls as Parcelable?
		} else if (Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
			result["upgradeUrls"] = this.upgradeUrls as Serializable?
		} else {
			throw UnsupportedOperationException(ExternalAuthLinks::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): VerifyCardShippingAddressFragmentArgs {
			// The class loader is set before any read so the Bundle can unparcel the app's own
			// AddressDto and ExternalAuthLinks classes.
			bundle.classLoader = VerifyCardShippingAddressFragmentArgs::class.java.classLoader
			// Each required field follows the same rule: a missing key and a present-but-null
			// value each throw IllegalArgumentException, with different messages.
			val __maskedCardPan : String?
			if (bundle.containsKey("maskedCardPan")) {
				__maskedCardPan = bundle.getString("maskedCardPan")
				if (__maskedCardPan == null) {
					throw IllegalArgumentException("Argument \"maskedCardPan\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"maskedCardPan\" is missing and does not have an android:defaultValue")
			}
			val __selectedAddress : AddressDto?
			if (bundle.containsKey("selectedAddress")) {
				if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java) ||
						Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
					// Bundle.get returns the object whichever put call stored it. If the stored
					// object is not an AddressDto, the cast fails with ClassCastException rather
					// than IllegalArgumentException.
					__selectedAddress = bundle.get("selectedAddress") as AddressDto?
				} else {
					throw UnsupportedOperationException(AddressDto::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__selectedAddress == null) {
					throw IllegalArgumentException("Argument \"selectedAddress\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"selectedAddress\" is missing and does not have an android:defaultValue")
			}
			val __suggestedAddress : Array<AddressDto>?
			if (bundle.containsKey("suggestedAddress")) {
				val __array = bundle.getParcelableArray("suggestedAddress")
				// Only a null array throws. For example, a stored array of two parcelables yields
				// an Array<AddressDto> of length 2, and an empty array yields an empty result that
				// is accepted.
				__suggestedAddress = if (__array != null) {
					__array.map { it as AddressDto }.toTypedArray()
				} else {
					null
				}
				if (__suggestedAddress == null) {
					throw IllegalArgumentException("Argument \"suggestedAddress\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"suggestedAddress\" is missing and does not have an android:defaultValue")
			}
			// This is the only field where a stored null is allowed. Only an absent key throws
			// here.
			val __upgradeUrls : ExternalAuthLinks?
			if (bundle.containsKey("upgradeUrls")) {
				if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java) ||
						Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
					__upgradeUrls = bundle.get("upgradeUrls") as ExternalAuthLinks?
				} else {
					throw UnsupportedOperationException(ExternalAuthLinks::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"upgradeUrls\" is missing and does not have an android:defaultValue")
			}
			return VerifyCardShippingAddressFragmentArgs(__maskedCardPan, __selectedAddress,
					__suggestedAddress, __upgradeUrls)
		}

		/**
		 * Works like fromBundle, but no class-loader step is needed because the handle keeps the
		 * values as objects.
		 */
		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				VerifyCardShippingAddressFragmentArgs {
			val __maskedCardPan : String?
			if (savedStateHandle.contains("maskedCardPan")) {
				// The declared String? type sets the type of the generic get. A non-String value
				// under this key would fail the cast instead of reaching the null check.
				__maskedCardPan = savedStateHandle["maskedCardPan"]
				if (__maskedCardPan == null) {
					throw IllegalArgumentException("Argument \"maskedCardPan\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"maskedCardPan\" is missing and does not have an android:defaultValue")
			}
			val __selectedAddress : AddressDto?
			if (savedStateHandle.contains("selectedAddress")) {
				if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java) ||
						Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
					__selectedAddress = savedStateHandle["selectedAddress"]
				} else {
					throw UnsupportedOperationException(AddressDto::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__selectedAddress == null) {
					throw IllegalArgumentException("Argument \"selectedAddress\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"selectedAddress\" is missing and does not have an android:defaultValue")
			}
			val __suggestedAddress : Array<AddressDto>?
			if (savedStateHandle.contains("suggestedAddress")) {
				// A stored Array<AddressDto> satisfies the Array<Parcelable> read, and each
				// element is then cast and copied into a new typed array. A missing or null entry
				// yields null through the safe calls, and the check below turns that into an
				// exception.
				__suggestedAddress = savedStateHandle.get<Array<Parcelable>>("suggestedAddress")
						?.map { it as AddressDto }?.toTypedArray()
				if (__suggestedAddress == null) {
					throw IllegalArgumentException("Argument \"suggestedAddress\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"suggestedAddress\" is missing and does not have an android:defaultValue")
			}
			val __upgradeUrls : ExternalAuthLinks?
			if (savedStateHandle.contains("upgradeUrls")) {
				if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java) ||
						Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
					// The result is null if the stored value is null. That null passes straight to
					// the constructor, since upgradeUrls is nullable.
					__upgradeUrls = savedStateHandle["upgradeUrls"]
				} else {
					throw UnsupportedOperationException(ExternalAuthLinks::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"upgradeUrls\" is missing and does not have an android:defaultValue")
			}
			// Every non-null field has been checked at this point, so the smart casts let the
			// nullable locals pass to the constructor's non-null parameters.
			return VerifyCardShippingAddressFragmentArgs(__maskedCardPan, __selectedAddress,
					__suggestedAddress, __upgradeUrls)
		}
	}
}
