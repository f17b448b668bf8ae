/*
 * Builds the NavDirections for the three actions that leave the quotes screen. toChooseVehicle
 * carries only an action id, while toDescription and toRecapPreventivo wrap their arguments in
 * private data classes whose arguments getter packs a fresh Bundle on each read. The constructor
 * and the data classes are private, so callers only see the NavDirections interface.
 */
package it.hype.app.mvp.insurance.auto.preventivi

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.insurance.auto.TypeRecap
import java.io.Serializable

@StabilityInferred(parameters = 0)
class PreventiveDirections private constructor() {
  private data class ToDescription(
    val contractToSign: String = "",
    val link: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.to_description

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("contractToSign", this.contractToSign)
        result.putString("link", this.link)
        return result
      }
  }

  private data class ToRecapPreventivo(
    val type: TypeRecap = TypeRecap.PREVENTIVE,
    val quoteId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_recapPreventivo

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // TypeRecap is stored as Parcelable if it implements that, otherwise as Serializable; if
        // it implements neither, the "type" key is left out of the bundle entirely.
        if (Parcelable::class.java.isAssignableFrom(TypeRecap::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeRecap::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        // A null quoteId is still written, so the key exists with a null value.
        result.putString("quoteId", this.quoteId)
        return result
      }
  }

  companion object {
    fun toChooseVehicle(): NavDirections = ActionOnlyNavDirections(R.id.to_chooseVehicle)

    fun toDescription(contractToSign: String = "", link: String = ""): NavDirections =
        PreventiveDirections.ToDescription(contractToSign, link)

    fun toRecapPreventivo(type: TypeRecap = TypeRecap.PREVENTIVE, quoteId: String? = null):
        NavDirections = PreventiveDirections.ToRecapPreventivo(type, quoteId)
  }
}
