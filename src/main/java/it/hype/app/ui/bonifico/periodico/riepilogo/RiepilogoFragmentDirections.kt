/*
 * Builds the navigation actions that lead out of the summary screen. One action goes to the OTP
 * screen and carries no arguments. The other goes to the result screen and carries a ResultType
 * plus an optional body message packed into a Bundle. The private constructor leaves the companion
 * functions as the only way to get these actions.
 */
package it.hype.app.ui.bonifico.periodico.riepilogo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class RiepilogoFragmentDirections private constructor() {
  private data class ActionRiepilogoFragment2ToResultFragment(
    val type: ResultType,
    val bodyMessage: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_riepilogoFragment2_to_resultFragment

    override val arguments: Bundle
      @Suppress("CHECKED_CAST")
      get() {
        val result = Bundle()
        // The type is stored as Parcelable if ResultType implements it, otherwise as Serializable.
        // Kotlin enums fall into the Serializable branch. Any other type throws when arguments is
        // read.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored under "body_message" even when null.
        result.putString("body_message", this.bodyMessage)
        return result
      }
  }

  companion object {
    fun actionRiepilogoFragment2ToBonificoOtpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_riepilogoFragment2_to_bonificoOtpFragment)

    /**
     * bodyMessage defaults to null, so callers may omit it.
     */
    fun actionRiepilogoFragment2ToResultFragment(type: ResultType, bodyMessage: String? = null):
        NavDirections = ActionRiepilogoFragment2ToResultFragment(type, bodyMessage)
  }
}
