/*
 * Builds the navigation action from the recharge-data screen to the summary screen, carrying a
 * payment request body and the bank wrapper. Callers use the companion factory, and the navigation
 * controller reads actionId and arguments from the NavDirections it returns. The bundle keys must
 * match the keys the destination reads.
 */
package it.hype.app.ui.pisrecharge.datiricarica

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.network.requestbody.CreatePaymentRequestBody
import it.hype.core.model.vo.pisrecharge.AccountsBalancesWrapper
import java.io.Serializable

@StabilityInferred(parameters = 0)
class PisRicaricaDatiFragmentDirections private constructor() {
  /**
   * This class is private, so the companion factory is the only way to create it. As a data class,
   * its equality compares both fields.
   */
  private data class ToPisRiepilogoFragment(
    val requestBody: CreatePaymentRequestBody,
    val bankWrap: AccountsBalancesWrapper,
  ) : NavDirections {
    override val actionId: Int = R.id.to_pisRiepilogoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CreatePaymentRequestBody::class.java)) {
          result.putParcelable("requestBody", this.requestBody as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreatePaymentRequestBody::class.java)) {
          result.putSerializable("requestBody", this.requestBody as Serializable)
        } else {
          throw UnsupportedOperationException(CreatePaymentRequestBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Writing requestBody first means an unsupported type for it throws before bankWrap is
        // ever examined.
        if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
          result.putParcelable("bankWrap", this.bankWrap as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
          result.putSerializable("bankWrap", this.bankWrap as Serializable)
        } else {
          throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * This returns the action typed as NavDirections, so callers only see actionId and arguments.
     */
    fun toPisRiepilogoFragment(requestBody: CreatePaymentRequestBody,
        bankWrap: AccountsBalancesWrapper): NavDirections = ToPisRiepilogoFragment(requestBody,
        bankWrap)
  }
}
