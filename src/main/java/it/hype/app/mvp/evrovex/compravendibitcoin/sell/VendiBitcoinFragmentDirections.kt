/*
 * Builds the navigation requests toward four destinations, each of which pairs an action id with
 * an argument Bundle. Callers use only the companion factories, which return private data classes
 * typed as NavDirections. Each read of arguments builds a new Bundle. An object-typed argument is
 * stored as Parcelable when its class implements that interface, and otherwise as Serializable.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.sell

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import it.hype.app.mvp.evrovex.compravendibitcoin.TypeOfInfoFragment
import it.hype.evrovex.CreatedAskWrapper
import it.hype.evrovex.CreatedBidWrapper
import java.io.Serializable

/**
 * The private constructor prevents instances, so the companion factories are the only way to use
 * this class.
 */
class VendiBitcoinFragmentDirections private constructor() {
  private data class ToLimitiCompraVendiFragment(
    val type: TypeOfInfoFragment,
    val dailyLimits: String,
    val annualLimit: String,
    val minimumLimit: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_limitiCompraVendiFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime object, so every call takes the
        // same branch. An enum class implements Serializable, so an enum falls to the second
        // branch.
        if (Parcelable::class.java.isAssignableFrom(TypeOfInfoFragment::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeOfInfoFragment::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // This is reached only when the declared type implements neither interface, and it fails
          // each time arguments is read.
          throw UnsupportedOperationException(TypeOfInfoFragment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys must match the argument names the destination reads. Since these are non-null
        // String parameters, a null value cannot be stored here.
        result.putString("dailyLimits", this.dailyLimits)
        result.putString("annualLimit", this.annualLimit)
        result.putString("minimumLimit", this.minimumLimit)
        return result
      }
  }

  /**
   * Both wrappers default to null, so a caller can pass just one of them.
   */
  private data class ToConfermaCompraVendiFragment(
    val createdBid: CreatedBidWrapper? = null,
    val createdAsk: CreatedAskWrapper? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_confermaCompraVendiFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CreatedBidWrapper::class.java)) {
          // A null createdBid casts to a null Parcelable, so the key is still written with a null
          // value.
          result.putParcelable("createdBid", this.createdBid as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CreatedBidWrapper::class.java)) {
          result.putSerializable("createdBid", this.createdBid as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(CreatedAskWrapper::class.java)) {
          result.putParcelable("createdAsk", this.createdAsk as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CreatedAskWrapper::class.java)) {
          result.putSerializable("createdAsk", this.createdAsk as Serializable?)
        }
        return result
      }
  }

  private data class ToEvrovexResultFragment(
    val bundle: EvrovexResultBundle
  ) : NavDirections {
    override val actionId: Int = R.id.to_evrovexResultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
          result.putParcelable("bundle", this.bundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
          result.putSerializable("bundle", this.bundle as Serializable)
        } else {
          throw UnsupportedOperationException(EvrovexResultBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToInserisciManuale(
    val usaTutto: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_inserisci_manuale

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is written even when it is false, so the destination always finds the key.
        result.putBoolean("usaTutto", this.usaTutto)
        return result
      }
  }

  /**
   * Default values here match the data-class defaults, so calling a factory with no arguments
   * gives null wrappers or false.
   */
  companion object {
    fun toLimitiCompraVendiFragment(
      type: TypeOfInfoFragment,
      dailyLimits: String,
      annualLimit: String,
      minimumLimit: String
    ): NavDirections = ToLimitiCompraVendiFragment(type, dailyLimits, annualLimit, minimumLimit)

    fun toConfermaCompraVendiFragment(
      createdBid: CreatedBidWrapper? = null,
      createdAsk: CreatedAskWrapper? = null
    ): NavDirections = ToConfermaCompraVendiFragment(createdBid, createdAsk)

    fun toEvrovexResultFragment(bundle: EvrovexResultBundle): NavDirections =
        ToEvrovexResultFragment(bundle)

    fun toInserisciManuale(usaTutto: Boolean = false): NavDirections =
        ToInserisciManuale(usaTutto)
  }
}
