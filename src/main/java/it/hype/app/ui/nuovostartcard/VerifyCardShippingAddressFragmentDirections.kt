/*
 * Builds navigation requests that leave the shipping-address verification screen for one of two
 * destinations, each carrying a masked card PAN, an address and one value specific to that
 * destination. Callers use the companion factory functions, which return private data classes
 * implementing NavDirections. The navigation component reads actionId to pick the graph action and
 * arguments to fill the destination's inputs. Each arguments read chooses Parcelable or
 * Serializable storage per argument type at runtime, and throws if a type supports neither.
 */
package it.hype.app.ui.nuovostartcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.crm.ExternalAuthLinks
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import it.hype.core.model.vo.profile.AddressDto
import java.io.Serializable

/**
 * The private constructor means only the companion factories are used, so the class itself is
 * never instantiated.
 */
class VerifyCardShippingAddressFragmentDirections private constructor() {
  private data class ToSelectionRequest(
    public val maskedCardPan: String,
    public val address: AddressDto,
    public val upgradeUrls: ExternalAuthLinks?,
  ) : NavDirections {
    /**
     * Must match an action id in the navigation graph, or navigating with these directions fails.
     */
    public override val actionId: Int = R.id.to_selectionRequest

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, and its string keys must match the argument names
        // the destination declares.
        val result = Bundle()
        result.putString("maskedCardPan", this.maskedCardPan)
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
          result.putParcelable("address", this.address as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
          result.putSerializable("address", this.address as Serializable)
        } else {
          // This is thrown when arguments is read, not when the directions object is constructed.
          throw UnsupportedOperationException(AddressDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
          // upgradeUrls is nullable, so the nullable cast stores a null value under the key
          // instead of failing.
          result.putParcelable("upgradeUrls", this.upgradeUrls as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
          result.putSerializable("upgradeUrls", this.upgradeUrls as Serializable?)
        } else {
          throw UnsupportedOperationException(ExternalAuthLinks::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToSummaryRequestCardNuovoStartFragment(
    public val maskedCardPan: String,
    public val address: AddressDto,
    public val shippingPrice: CardNuovoStartShippingPrice,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_summaryRequestCardNuovoStartFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("maskedCardPan", this.maskedCardPan)
        if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
          result.putParcelable("address", this.address as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
          result.putSerializable("address", this.address as Serializable)
        } else {
          throw UnsupportedOperationException(AddressDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // shippingPrice is non-null and follows the same Parcelable-then-Serializable order as
        // address.
        if (Parcelable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
          result.putParcelable("shippingPrice", this.shippingPrice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
          result.putSerializable("shippingPrice", this.shippingPrice as Serializable)
        } else {
          throw UnsupportedOperationException(CardNuovoStartShippingPrice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The links parameter is stored as upgradeUrls and is passed under the key of that name.
     */
    public fun toSelectionRequest(
      maskedCardPan: String,
      address: AddressDto,
      links: ExternalAuthLinks?,
    ): NavDirections = ToSelectionRequest(maskedCardPan, address, links)

    public fun toSummaryRequestCardNuovoStartFragment(
      maskedCardPan: String,
      address: AddressDto,
      shippingPrice: CardNuovoStartShippingPrice,
    ): NavDirections = ToSummaryRequestCardNuovoStartFragment(maskedCardPan, address, shippingPrice)
  }
}
