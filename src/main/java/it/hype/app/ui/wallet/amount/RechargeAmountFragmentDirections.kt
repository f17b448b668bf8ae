/*
 * Builds the navigation actions that leave the recharge amount screen. One goes to the recharge
 * summary and carries the newCard flag, and the other goes to the wallet result screen and carries
 * a ResultType with title and body text. Callers get only the NavDirections interface from the
 * companion factories, because the implementing classes are private and the outer class cannot be
 * instantiated. Each action packs its fields into a new Bundle every time arguments is read.
 */
package it.hype.app.ui.wallet.amount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class RechargeAmountFragmentDirections private constructor() {
    private data class ToSummaryRecharge(
        val newCard: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.to_summaryRecharge

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("newCard", this.newCard)
                return result
            }
    }

    private data class ActionRechargeAmountToWalletResultFragment(
        val type: ResultType,
        val title: String,
        val body: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_rechargeAmount_to_walletResultFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // ResultType is stored according to which of Parcelable or Serializable it
                // implements, with Parcelable checked first. If it implements neither, reading
                // arguments throws, so the failure shows up when navigation happens rather than
                // when the action is built.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException("${ResultType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("title", this.title)
                result.putString("body", this.body)
                return result
            }
    }

    companion object {
        fun toSummaryRecharge(newCard: Boolean): NavDirections =
                ToSummaryRecharge(newCard)

        fun actionRechargeAmountToWalletResultFragment(
            type: ResultType,
            title: String,
            body: String
        ): NavDirections = ActionRechargeAmountToWalletResultFragment(type, title, body)
    }
}
