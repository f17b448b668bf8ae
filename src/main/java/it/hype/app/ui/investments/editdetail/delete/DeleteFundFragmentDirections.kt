/*
 * Builds the navigation actions that leave the delete-fund screen. Each private data class pairs a
 * destination id from R with a Bundle of its arguments, and the companion's factories are the only
 * way to create them. The result-screen action appears twice: one delegates to
 * InvestmentNavigationDirections, and the other builds a local ToInvestmentResult with
 * R.id.to_investmentResult. Every read of arguments builds a new Bundle.
 */
package it.hype.app.ui.investments.editdetail.delete

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class DeleteFundFragmentDirections private constructor() {
  private data class ToInvestmentResult(
    val type: ResultType,
    val title: String = "''",
    val description: String = "''",
    val buttonText: String = "''"
  ) : NavDirections {
    override val actionId: Int = R.id.to_investmentResult

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Chooses how to store type by checking ResultType's class at runtime, trying Parcelable
      // first and then Serializable (Kotlin enums are Serializable through java.lang.Enum).
      // Otherwise it throws, and the error only surfaces when arguments is read.
      if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(ResultType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("title", this.title)
      result.putString("description", this.description)
      result.putString("buttonText", this.buttonText)
      return result
    }
  }

  private data class ToEntryPointFragment(
    val goalId: String? = null,
    val amount: Float = 0.0f
  ) : NavDirections {
    override val actionId: Int = R.id.to_entryPointFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null goalId is still written under its key rather than left out, so a reader finds the
      // key present with a null value.
      result.putString("goalId", this.goalId)
      result.putFloat("amount", this.amount)
      return result
    }
  }

  private data class ToSummaryFragment(
    val isFromDelete: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_summary_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromDelete", this.isFromDelete)
      return result
    }
  }

  companion object {
    fun actionRefundFragmentToInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''"
    ): NavDirections =
        InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type, title,
        description, buttonText)

    fun toEntryPointFragment(goalId: String? = null, amount: Float = 0.0f): NavDirections =
        ToEntryPointFragment(goalId, amount)

    fun toInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''"
    ): NavDirections = ToInvestmentResult(type, title, description, buttonText)

    /**
     * Callers get false unless they pass isFromDelete explicitly, and the flag is always written
     * to the bundle.
     */
    fun toSummaryFragment(isFromDelete: Boolean = false): NavDirections =
        ToSummaryFragment(isFromDelete)
  }
}
