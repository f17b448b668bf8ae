/*
 * Builds the navigation action that leads from the consent screen to the SCA web view, carrying
 * only the payment validation. Each time arguments is read, the private data class packs
 * paymentResponse into a new Bundle, using the same key and the same Parcelable-then-Serializable
 * rule as ScaAuthorizationFragmentArgs. The private constructor leaves the companion factory as
 * the only entry point.
 */
package it.hype.app.ui.pisrecharge.scaauthorization

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.pisrecharge.PaymentValidation
import java.io.Serializable

class ScaAuthorizationFragmentDirections private constructor() {
  private data class ToScaWebView(
    val paymentResponse: PaymentValidation
  ) : NavDirections {
    /**
     * This id must match an action in the navigation graph, or navigate fails at runtime.
     */
    override val actionId: Int = R.id.toScaWebView

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentValidation::class.java)) {
          result.putParcelable("paymentResponse", this.paymentResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentValidation::class.java)) {
          result.putSerializable("paymentResponse", this.paymentResponse as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentValidation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toScaWebView(paymentResponse: PaymentValidation): NavDirections =
        ToScaWebView(paymentResponse)
  }
}
