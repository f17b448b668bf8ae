/*
 * Builds the navigation action to the personal-data screen, passing an optional array of UserData
 * as a parcelable array argument.
 */
package it.hype.app.mvp.insurance.auto.confirmBuy

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import it.hype.app.R
import it.hype.core.model.vo.insurance.auto.UserData

@StabilityInferred(parameters = 0)
public class ConfirmPreventivoDirections private constructor() {
  private data class ToDatiPersonali(
    public val userData: Array<UserData>? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_datiPersonali

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The array defaults to null, and even then it is still put under "userData", so the key
        // is always present in the Bundle.
        result.putParcelableArray("userData", this.userData)
        return result
      }
  }

  public companion object {
    public fun toDatiPersonali(datas: Array<UserData>? = null): NavDirections =
        ToDatiPersonali(datas)
  }
}
