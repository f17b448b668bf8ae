/*
 * Builds the navigation actions that lead away from the card request screen, each pairing an
 * action id with the arguments the next screen needs. Callers use only the companion factories,
 * which return plain NavDirections. The private data classes behind them hold the argument values
 * and turn them into a Bundle only when the arguments property is read. Actions with no payload
 * use ActionOnlyNavDirections. The others write each value under a fixed string key, choosing
 * putParcelable or putSerializable from the declared type. The outer class can't be instantiated,
 * since its constructor is private.
 */
package it.hype.app.ui.nuovostartcard.requestCardNuovoStart

import android.`annotation`.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.crm.ExternalAuthLinks
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import it.hype.core.model.vo.profile.AddressDto
import java.io.Serializable

@StabilityInferred(parameters = 0)
class RequestCardNuovoStartFragmentDirections private constructor() {
  /**
   * Carries a result screen's kind, title and body. As a data class, two instances with equal
   * fields are equal and hash alike.
   */
  private data class ToResult(
    public val type: ResultType,
    public val title: String,
    public val body: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_result

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A fresh Bundle is built on each read of arguments, so changes made to it don't flow back
        // into this object.
        val result = Bundle()
        // The test runs on the declared class ResultType, not on the runtime value, so every call
        // takes the same branch. An enum type would land in the Serializable branch, since Java
        // enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // This is thrown from the getter, so the failure surfaces when navigation reads the
          // arguments, not when toResult creates the object.
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys "title" and "body" must match the argument names the destination reads.
        result.putString("title", this.title)
        result.putString("body", this.body)
        return result
      }
  }

  /**
   * Holds the masked card number, the address and optional links for the selection step.
   */
  private data class ToSelectionRequest(
    public val maskedCardPan: String,
    public val address: AddressDto,
    public val upgradeUrls: ExternalAuthLinks?,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_selectionRequest

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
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
        // upgradeUrls may be null. The nullable cast lets null through, so a null value is stored
        // under "upgradeUrls" rather than the key being left out.
        if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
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

  /**
   * Takes the same masked number and address as the selection step, plus a shipping price that
   * can't be null.
   */
  private data class ToSummaryRequestCardNuovoStartFragment(
    public val maskedCardPan: String,
    public val address: AddressDto,
    public val shippingPrice: CardNuovoStartShippingPrice,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_summaryRequestCardNuovoStartFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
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

  private data class ToCardResultFragment(
    public val isOk: Boolean,
    public val title: String,
    public val body: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_cardResultFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Only a primitive and strings are written here, so no type check is needed and this
        // getter can't throw.
        result.putBoolean("isOk", this.isOk)
        result.putString("title", this.title)
        result.putString("body", this.body)
        return result
      }
  }

  /**
   * hashCode and toString are overridden below because a data class otherwise treats an array
   * field by identity.
   */
  private data class ToVerifyCardShippingAddress(
    public val maskedCardPan: String,
    public val selectedAddress: AddressDto,
    public val suggestedAddress: Array<AddressDto>,
    public val upgradeUrls: ExternalAuthLinks?,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_verifyCardShippingAddress

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("maskedCardPan", this.maskedCardPan)
        if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
          result.putParcelable("selectedAddress", this.selectedAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
          result.putSerializable("selectedAddress", this.selectedAddress as Serializable)
        } else {
          throw UnsupportedOperationException(AddressDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The array is stored as a Parcelable array with no type check. An empty array is kept as
        // an empty array, not dropped.
        result.putParcelableArray("suggestedAddress", this.suggestedAddress)
        if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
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
     * Hashes the array by its contents rather than by identity, so two instances whose arrays hold
     * equal addresses hash alike. A null upgradeUrls adds 0. For example, with field hashes a, b,
     * c and null links, the result is ((a*31+b)*31+c)*31+0 in Int arithmetic, which wraps on
     * overflow.
     */
    public override fun hashCode(): Int {
      var result = maskedCardPan.hashCode()
      result = 31 * result + selectedAddress.hashCode()
      result = 31 * result + suggestedAddress.contentHashCode()
      result = 31 * result + (upgradeUrls?.hashCode() ?: 0)
      return result
    }

    /**
     * Prints the array's elements through contentToString instead of the array's type-and-identity
     * text.
     */
    public override fun toString(): String =
        """ToVerifyCardShippingAddress(maskedCardPan=$maskedCardPan, selectedAddress=$selectedAddress, suggestedAddress=${suggestedAddress.contentToString()}, upgradeUrls=$upgradeUrls)"""
  }

  /**
   * The factories return NavDirections, so callers depend only on actionId and arguments, never on
   * the private classes.
   */
  public companion object {
    /**
     * No arguments are passed. ActionOnlyNavDirections supplies an empty Bundle.
     */
    public fun toOtherInfo(): NavDirections = ActionOnlyNavDirections(R.id.to_otherInfo)

    public fun toRequestCardInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.to_requestCard_info)

    /**
     * The arguments Bundle isn't built here, so a ResultType that is neither Parcelable nor
     * Serializable fails only later, when arguments is read.
     */
    public fun toResult(
      type: ResultType,
      title: String,
      body: String,
    ): NavDirections = ToResult(type, title, body)

    public fun toSelectionRequest(
      maskedCardPan: String,
      address: AddressDto,
      upgradeUrls: ExternalAuthLinks?,
    ): NavDirections = ToSelectionRequest(maskedCardPan, address, upgradeUrls)

    public fun toSummaryRequestCardNuovoStartFragment(
      maskedCardPan: String,
      address: AddressDto,
      shippingPrice: CardNuovoStartShippingPrice,
    ): NavDirections = ToSummaryRequestCardNuovoStartFragment(maskedCardPan, address, shippingPrice)

    public fun toCardResultFragment(
      isOk: Boolean,
      title: String,
      body: String,
    ): NavDirections = ToCardResultFragment(isOk, title, body)

    /**
     * The array is kept by reference, so changing its elements before the arguments are read also
     * changes the stored suggestions.
     */
    public fun toVerifyCardShippingAddress(
      maskedCardPan: String,
      selectedAddress: AddressDto,
      suggestedAddress: Array<AddressDto>,
      upgradeUrls: ExternalAuthLinks?,
    ): NavDirections = ToVerifyCardShippingAddress(maskedCardPan, selectedAddress, suggestedAddress,
        upgradeUrls)
  }
}
