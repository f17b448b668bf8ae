/*
 * Builds the navigation actions that lead away from the Evrovex dashboard, each one pairing an
 * action id from R.id with a Bundle of arguments. Actions with no arguments use
 * ActionOnlyNavDirections. The three that carry data use private data classes whose arguments
 * getter fills a Bundle under fixed keys. Callers reach all of them only through the companion
 * factory functions.
 */
package it.hype.app.mvp.evrovex.coniodashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated, so it acts only as a holder
 * for the companion functions.
 */
class EvrovexDashboardDirections private constructor() {
  private data class ToChartBitcoinFragment(
    val amountSatoshi: Long
  ) : NavDirections {
    override val actionId: Int = R.id.to_chartBitcoinFragment

    /**
     * Builds a new Bundle on every read, so changing a Bundle that was already returned does not
     * affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("amountSatoshi", this.amountSatoshi)
        return result
      }
  }

  private data class ToVendiBitcoinFragment(
    val usaTutto: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_vendiBitcoinFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("usaTutto", this.usaTutto)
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
        // The check is made by reflection on the declared class EvrovexResultBundle, not on the
        // runtime instance. Parcelable is tried first, so a type that implements both interfaces
        // is stored as a Parcelable. If it implements neither, the exception is thrown when
        // arguments is read, not when the direction is created.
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

  companion object {
    fun toAddressFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_addressFragment)

    fun toChartBitcoinFragment(amountSatoshi: Long): NavDirections =
        ToChartBitcoinFragment(amountSatoshi)

    fun toCompraBitcoinFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_compraBitcoinFragment)

    fun toConfirmSendBitcoinFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_confirmSendBitcoinFragment)

    fun toEvrovexResultFragment(bundle: EvrovexResultBundle): NavDirections =
        ToEvrovexResultFragment(bundle)

    fun toEvrovexSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_evrovexSettingsFragment)

    fun toEvrovexWalkThroughFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_evrovexWalkThroughFragment)

    fun toConsolidaFragment(): NavDirections = ActionOnlyNavDirections(R.id.toConsolidaFragment)

    fun toListOfMovementsFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_listOfMovementsFragment)

    fun toReadBitcoinAddressQrFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_readBitcoinAddressQrFragment)

    fun toRecoveryCodeFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_recoveryCodeFragment)

    /**
     * Calling it with no argument stores usaTutto as false under the "usaTutto" key.
     */
    fun toVendiBitcoinFragment(usaTutto: Boolean = false): NavDirections =
        ToVendiBitcoinFragment(usaTutto)
  }
}
