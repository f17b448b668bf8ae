/*
 * Builds NavDirections for two outgoing actions, each pairing an action id from R.id with an
 * arguments Bundle. The private constructor and the private data classes leave the companion
 * factories as the only way to obtain them. The url and bankName strings are stored as they are,
 * while paymentResponse goes through the Parcelable-then-Serializable class check and throws if
 * its type implements neither interface.
 */
package it.hype.app.ui.pisrecharge.riepilogo

import android.os.Bundle
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import it.hype.app.R
import it.hype.core.model.vo.pisrecharge.PaymentValidation

import java.io.Serializable

@StabilityInferred(parameters = 0)
class PisRiepilogoFragmentDirections private constructor() {
  private data class ActionPisRiepilogoFragmentToPisHelpFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_pisRiepilogoFragment_to_pisHelpFragment

    /**
     * Because this is a getter, a new Bundle is built each time arguments is read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  private data class ToScaAuthorization(
    val paymentResponse: PaymentValidation,
    val bankName: String
  ) : NavDirections {
    override val actionId: Int = R.id.toScaAuthorization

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
        result.putString("bankName", this.bankName)
        return result
      }
  }

  companion object {
    fun actionPisRiepilogoFragmentToPisHelpFragment(url: String): NavDirections =
        ActionPisRiepilogoFragmentToPisHelpFragment(url)

    fun toScaAuthorization(paymentResponse: PaymentValidation, bankName: String): NavDirections =
        ToScaAuthorization(paymentResponse, bankName)
  }
}
