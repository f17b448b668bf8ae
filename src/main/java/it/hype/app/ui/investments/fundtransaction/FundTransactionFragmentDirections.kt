/*
 * Builds navigation actions from the fund transaction screen: one to the investment result screen
 * through the shared directions, and one to an info dialog that carries an optional InfoDialog.
 * ToFundTransactionInfoDialog builds a new argument Bundle each time arguments is read, choosing
 * Parcelable or Serializable storage from the InfoDialog type.
 */
package it.hype.app.ui.investments.fundtransaction

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.investments.InfoDialog
import java.io.Serializable

class FundTransactionFragmentDirections private constructor() {
    private data class ToFundTransactionInfoDialog(val info: InfoDialog?) : NavDirections {
        override val actionId: Int = R.id.to_fundTransactionInfoDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the class, not the value, so a null info is still stored under
                // "info" as a null Parcelable.
                if (Parcelable::class.java.isAssignableFrom(InfoDialog::class.java)) {
                    result.putParcelable("info", this.info as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(InfoDialog::class.java)) {
                    result.putSerializable("info", this.info as Serializable?)
                } else {
                    // Reached only if InfoDialog implements neither interface. The exception is
                    // then thrown each time arguments is read, not when the action is constructed.
                    throw UnsupportedOperationException(InfoDialog::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionRefundFragmentToInvestmentResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''"
        ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(
            type,
            title,
            description,
            buttonText
        )

        /**
         * This is the only way to build the private action class, so callers see it only as
         * NavDirections.
         */
        fun toFundTransactionInfoDialog(info: InfoDialog?): NavDirections =
            ToFundTransactionInfoDialog(info)
    }
}
