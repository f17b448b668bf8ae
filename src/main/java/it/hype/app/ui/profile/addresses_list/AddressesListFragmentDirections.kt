/*
 * Builds the navigation actions that leave the addresses list screen. A companion factory returns
 * each action as a NavDirections. One action delegates to the shared profile graph for the ID
 * documents list. The other wraps an address type and three optional addresses in a private data
 * class, whose arguments getter packs them into a Bundle under fixed keys.
 */
package it.hype.app.ui.profile.addresses_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.ProfileNavigationDirections
import it.hype.app.R
import it.hype.app.ui.profile.DocumentEntity
import it.hype.core.model.vo.profile.AddressDto
import it.hype.core.model.vo.profile.AddressType
import java.io.Serializable

class AddressesListFragmentDirections private constructor() {
  /**
   * As a data class it compares by value, so two actions with the same four arguments are equal.
   */
  private data class ToAddressFragment(
    val addressType: AddressType,
    val residentialAddress: AddressDto?,
    val livingAddress: AddressDto?,
    val shippingAddress: AddressDto?,
  ) : NavDirections {
    override val actionId: Int = R.id.to_addressFragment

    /**
     * A new Bundle is built on every read. Each type is checked at runtime with Parcelable tried
     * first and Serializable second. An enum type implements Serializable, so it takes the
     * putSerializable branch.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AddressType::class.java)) {
        result.putParcelable("addressType", this.addressType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
        result.putSerializable("addressType", this.addressType as Serializable)
      } else {
        // addressType is required, so a type that is neither Parcelable nor Serializable makes
        // reading arguments throw.
        throw UnsupportedOperationException(AddressType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null address is still stored under its key. If AddressDto were neither kind, the key
      // would simply be left out and no exception would be thrown.
      if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
        result.putParcelable("residentialAddress", this.residentialAddress as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
        result.putSerializable("residentialAddress", this.residentialAddress as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
        result.putParcelable("livingAddress", this.livingAddress as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
        result.putSerializable("livingAddress", this.livingAddress as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
        result.putParcelable("shippingAddress", this.shippingAddress as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
        result.putSerializable("shippingAddress", this.shippingAddress as Serializable?)
      }
      return result
    }
  }

  companion object {
    public
        /**
         * Reuses the profile graph's global action, so no local argument class is needed.
         */
        fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>): NavDirections =
        ProfileNavigationDirections.toIdDocumentsList(idDocumentList)

    public
        /**
         * Only addressType is required; for example, toAddressFragment(type) gives all three
         * addresses as null.
         */
        fun toAddressFragment(
      addressType: AddressType,
      residentialAddress: AddressDto? = null,
      livingAddress: AddressDto? = null,
      shippingAddress: AddressDto? = null,
    ): NavDirections = ToAddressFragment(
        addressType, residentialAddress, livingAddress, shippingAddress)
  }
}
