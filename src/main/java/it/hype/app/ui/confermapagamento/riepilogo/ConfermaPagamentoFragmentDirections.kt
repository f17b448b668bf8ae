/*
 * Provides the two navigation actions out of the payment confirmation screen. One goes to the
 * password entry screen with no arguments. The other goes to the result screen and carries a
 * ConfirmPaymentError under "status", packed only when arguments is read.
 */
package it.hype.app.ui.confermapagamento.riepilogo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.confirmpayment.ConfirmPaymentError
import java.io.Serializable

class ConfermaPagamentoFragmentDirections private constructor() {
    private data class ToConfermaResultFragment(
        val status: ConfirmPaymentError
    ) : NavDirections {
        override val actionId: Int = R.id.to_confermaResultFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both Parcelable and
                // Serializable is stored with putParcelable. An enum type, being Serializable,
                // would go to putSerializable.
                if (Parcelable::class.java.isAssignableFrom(ConfirmPaymentError::class.java)) {
                    result.putParcelable("status", this.status as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConfirmPaymentError::class.java)) {
                    result.putSerializable("status", this.status as Serializable)
                } else {
                    // Reached only when ConfirmPaymentError is neither type, so the failure shows
                    // up when arguments is read during navigation rather than when the action is
                    // created.
                    throw UnsupportedOperationException(ConfirmPaymentError::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        public fun toInserisciPwFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_inserisciPwFragment)

        public fun toConfermaResultFragment(status: ConfirmPaymentError): NavDirections = ToConfermaResultFragment(status)
    }
}
