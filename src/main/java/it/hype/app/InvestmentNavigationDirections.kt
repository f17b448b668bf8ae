/*
 * Builds the navigation action from the refund screen to the investment result screen, with a
 * result type and three text arguments. Callers go through the companion factory, which hides the
 * private data class behind NavDirections. The navigation component then reads actionId and
 * arguments.
 */
package it.hype.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.util.ResultType
import java.io.Serializable

class InvestmentNavigationDirections private constructor() {
  private data class ActionRefundFragmentToInvestmentResult(
    public val type: ResultType,
    public val title: String = "''",
    public val description: String = "''",
    public val buttonText: String = "''",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_refundFragment_to_investmentResult

    /**
     * A new Bundle is built on every read, keyed by type, title, description and buttonText.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable. If ResultType implements neither, the throw
        // happens when arguments is read, not when the directions object is created.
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

  public companion object {
    public fun actionRefundFragmentToInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''",
    ): NavDirections = ActionRefundFragmentToInvestmentResult(type, title, description, buttonText)
  }
}
