/*
 * Supplies the navigation action from the terms-and-conditions screen to the recharge data screen,
 * packing the wrapper and the service code as that action's arguments. Callers use the companion
 * factory, which returns a NavDirections; the navigation controller then reads its actionId and
 * arguments Bundle.
 */
package it.hype.app.ui.pisrecharge.teminicondizioni

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.pisrecharge.AccountsBalancesWrapper
import java.io.Serializable

/**
 * The private constructor means this type is never instantiated and only groups the factory.
 */
class PisTermsConditionsFragmentDirections private constructor() {
  private data class ActionPisTermsConditionsFragmentToPisRicaricaDatiFragment(
    val bankWrap: AccountsBalancesWrapper,
    val serviceCode: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_pisTermsConditionsFragment_to_pisRicaricaDatiFragment

    /**
     * The Bundle is computed on each read, so every access builds a fresh one. The wrapper is
     * stored as Parcelable if its type implements that interface, otherwise as Serializable, and
     * the getter throws if neither applies.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
          result.putParcelable("bankWrap", this.bankWrap as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
          result.putSerializable("bankWrap", this.bankWrap as Serializable)
        } else {
          throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("serviceCode", this.serviceCode)
        return result
      }
  }

  companion object {
    /**
     * Returns the action typed only as NavDirections, which keeps the concrete class private.
     */
    fun actionPisTermsConditionsFragmentToPisRicaricaDatiFragment(
      bankWrap: AccountsBalancesWrapper,
      serviceCode: String
    ): NavDirections = ActionPisTermsConditionsFragmentToPisRicaricaDatiFragment(bankWrap,
        serviceCode)
  }
}
