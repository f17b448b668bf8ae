/*
 * Builds the navigation action to the phone charge result, carrying a ResultType and a body string
 * that default to KO and an empty string. The private data class can only be obtained through
 * toPhoneChargeResult, which returns it typed as NavDirections.
 */
package it.hype.app.ui.phonerecharge.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

@StabilityInferred(parameters = 0)
public class ConfirmRechargeFragmentDirections private constructor() {
  private data class ToPhoneChargeResult(
    public val type: ResultType = ResultType.KO,
    public val `body`: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.to_phoneChargeResult

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A runtime check picks the storage form: Parcelable if ResultType implements it,
        // otherwise Serializable. If it implements neither, no "type" entry is written and only
        // "body" is stored.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        result.putString("body", this.`body`)
        return result
      }
  }

  public companion object {
    public fun toPhoneChargeResult(type: ResultType = ResultType.KO, body: String = ""):
        NavDirections = ToPhoneChargeResult(type, body)
  }
}
