/*
 * Builds the navigation request from this screen to the terms and conditions destination. Callers
 * use the companion factory, which returns the private data class only as NavDirections. Its
 * arguments Bundle is rebuilt on every access: it stores the wrapper under "bankWrap", preferring
 * Parcelable over Serializable, and the service code as a String under "serviceCode".
 */
package it.hype.app.ui.pisrecharge.bankcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.pisrecharge.AccountsBalancesWrapper

class BankCodeFragmentDirections private constructor() {
  private data class ToTermsConditionsFragment(
    val bankWrap: AccountsBalancesWrapper,
    val serviceCode: String
  ) : NavDirections {
    /**
     * Resource id of the navigation action that this request triggers.
     */
    override val actionId: Int = R.id.to_termsConditionsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
        result.putParcelable("bankWrap", this.bankWrap as Parcelable)
      } else if (java.io.Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
        result.putSerializable("bankWrap", this.bankWrap as java.io.Serializable)
      } else {
        throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // serviceCode is non-null here, so the receiving side always finds a string under this key.
      result.putString("serviceCode", this.serviceCode)
      return result
    }
  }

  companion object {
    fun toTermsConditionsFragment(bankWrap: AccountsBalancesWrapper, serviceCode: String):
        NavDirections = ToTermsConditionsFragment(bankWrap, serviceCode)
  }
}
