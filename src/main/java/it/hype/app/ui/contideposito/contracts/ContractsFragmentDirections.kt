/*
 * Builds NavDirections for two actions that leave the contracts screen: one to the OTP screen with
 * a nullable process id, and one to a result screen with a ResultType, three texts, a
 * NavigationType and a logo flag. Callers only use the companion factories, because the outer
 * constructor and both direction classes are private. Each direction pairs a fixed action id with
 * an arguments getter that builds a new Bundle on every access.
 */
package it.hype.app.ui.contideposito.contracts

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.ui.contideposito.NavigationType
import it.hype.app.util.ResultType
import java.io.Serializable

@StabilityInferred(parameters = 0)
class ContractsFragmentDirections private constructor() {
  companion object {
    fun toContiDepositoOtpFragment(processId: String?): NavDirections =
        ToContiDepositoOtpFragment(processId)

    /**
     * The text parameters default to the two-character literal '' wrapped in quotes, not to an
     * empty string; navigationType defaults to SIMPLE_BACK and showLogo to false.
     */
    fun toContiResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''",
      navigationType: NavigationType = NavigationType.SIMPLE_BACK,
      showLogo: Boolean = false,
    ): NavDirections = ToContiResult(type, title, description, buttonText, navigationType, showLogo)
  }

  private data class ToContiDepositoOtpFragment(
    public val processId: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.to_contiDepositoOtpFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null processId is still written, so the key is always present in the Bundle.
        result.putString("processId", this.processId)
        return result
      }
  }

  private data class ToContiResult(
    public val type: ResultType,
    public val title: String,
    public val description: String,
    public val buttonText: String,
    public val navigationType: NavigationType,
    public val showLogo: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.to_contiResult

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // If ResultType is neither Parcelable nor Serializable, building the arguments throws.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type)
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("buttonText", this.buttonText)
        // This chain has no else branch, so if NavigationType were neither type the
        // "navigationType" key would just be left out.
        if (Parcelable::class.java.isAssignableFrom(NavigationType::class.java)) {
          result.putParcelable("navigationType", this.navigationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationType::class.java)) {
          result.putSerializable("navigationType", this.navigationType as
              Serializable)
        }
        result.putBoolean("showLogo", this.showLogo)
        return result
      }
  }
}
