/*
 * Builds the navigation actions that leave the release amount summary screen: one to the result
 * screen, which packs its arguments into a Bundle, and one to the OTP step, which has no
 * arguments. Both classes behind the actions are private or library types, so the companion
 * functions are the only way callers get them. Each returned NavDirections gives an action id and,
 * for the result action, a Bundle built fresh each time `arguments` is read.
 */
package it.hype.app.ui.contideposito.release

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.ui.contideposito.NavigationType
import it.hype.app.util.ResultType
import java.io.Serializable

class ReleaseAmountSummaryFragmentDirections private constructor() {
  private data class ToContiResult(
    val type: ResultType,
    val title: String = "''",
    val description: String = "''",
    val buttonText: String = "''",
    val navigationType: NavigationType = NavigationType.SIMPLE_BACK,
    val showLogo: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.to_contiResult

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        // The Bundle writer is picked at runtime. A Parcelable type is written as a parcelable,
        // and a Serializable one as a serializable (an enum qualifies, since Java enums are
        // Serializable). Any other type throws when `arguments` is read, not when the action is
        // built.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The text defaults are put into the Bundle unchanged when the caller passes nothing.
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("buttonText", this.buttonText)
        // Unlike `type`, a `navigationType` that is neither Parcelable nor Serializable does not
        // throw; it is simply left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(NavigationType::class.java)) {
          result.putParcelable("navigationType", this.navigationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationType::class.java)) {
          result.putSerializable("navigationType", this.navigationType as Serializable)
        }
        result.putBoolean("showLogo", this.showLogo)
        return result
      }
  }

  public companion object {
    public fun toContiResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''",
      navigationType: NavigationType = NavigationType.SIMPLE_BACK,
      showLogo: Boolean = false,
    ): NavDirections = ToContiResult(
      type, title, description, buttonText, navigationType, showLogo
    )

    /**
     * Carries only the action id, with no arguments.
     */
    public fun toDepositReleaseOTP(): NavDirections =
        ActionOnlyNavDirections(R.id.to_depositReleaseOTP)
  }
}
