/*
 * Builds the navigation actions used by the summary screen. One goes to the OTP screen with no
 * arguments. The other goes to the result screen and packs a ResultType and an optional message
 * into a Bundle. Callers reach both only through the companion object.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class RiepilogoFragmentDirections private constructor() {
  private data class ToBonificoResultFragment(
    public val type: ResultType,
    public val bodyMessage: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_bonificoResultFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the class, not the value, so every call takes the same branch. A
        // ResultType that is neither Parcelable nor Serializable throws whenever the arguments are
        // read.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null bodyMessage is stored as a null entry under "body_message".
        result.putString("body_message", this.bodyMessage)
        return result
      }
  }

  public companion object {
    public fun toBonificoOtpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_bonificoOtpFragment)

    public fun toBonificoResultFragment(type: ResultType, bodyMessage: String? = null): NavDirections =
        ToBonificoResultFragment(type, bodyMessage)
  }
}
