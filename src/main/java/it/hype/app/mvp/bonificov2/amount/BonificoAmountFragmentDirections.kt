/*
 * Builds the navigation actions that leave the transfer amount screen. Five actions carry no
 * arguments, while the result-screen action packs a ResultType and an optional body message into a
 * Bundle. Callers get directions only through the companion factories, because the constructor is
 * private.
 */
package it.hype.app.mvp.bonificov2.amount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class BonificoAmountFragmentDirections private constructor() {
  companion object {
    public fun toPeriodicSelectorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_periodicSelectorFragment)

    /**
     * bodyMessage defaults to null, so callers may pass only the type.
     */
    public fun toBonificoResultFragment(type: ResultType, bodyMessage: String? = null):
        NavDirections = ToBonificoResultFragment(type, bodyMessage)

    public fun toFruitoreFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_fruitoreFragment)

    public fun toModaleInformativaBonifici(): NavDirections =
        ActionOnlyNavDirections(R.id.to_modaleInformativaBonifici)

    public fun toAgevolazioneFiscaleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_agevolazioneFiscaleFragment)

    public fun toRiepilogoOrdinariFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_riepilogoOrdinariFragment)
  }

  private data class ToBonificoResultFragment(
    public val type: ResultType,
    public val bodyMessage: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.to_bonificoResultFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class rather than the value, so the branch is fixed at
        // build time; Parcelable wins if both apply.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // Thrown when the arguments are read, not when the directions are created.
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null message is still written, so the body_message key is always present.
        result.putString("body_message", this.bodyMessage)
        return result
      }
  }
}
