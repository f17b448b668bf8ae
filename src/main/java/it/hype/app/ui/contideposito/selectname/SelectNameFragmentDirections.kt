/*
 * Builds the navigation actions that leave the select-name screen. Each companion factory wraps
 * its arguments in a private NavDirections data class. That class pairs a navigation-graph action
 * id with an arguments getter, which packs the fields into a new Bundle on every read. An object
 * value is stored as Parcelable if its class implements Parcelable, and otherwise as Serializable.
 * Keys must match the argument names the destinations read.
 */
package it.hype.app.ui.contideposito.selectname

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.ui.contideposito.NavigationType
import it.hype.app.util.ResultType
import it.hype.core.model.vo.contideposito.Consents
import java.io.Serializable

@StabilityInferred(parameters = 0)
class SelectNameFragmentDirections private constructor() {
  /**
   * If Consents implements neither interface, the getter throws UnsupportedOperationException.
   * This surfaces when the arguments are read during navigation, not when the object is
   * constructed.
   */
  private data class ToInfoConsensiFragment(
    val consents: Consents,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_infoConsensiFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the declared class, so Parcelable is chosen when a type implements both
        // interfaces.
        if (Parcelable::class.java.isAssignableFrom(Consents::class.java)) {
          result.putParcelable("consents", this.consents as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Consents::class.java)) {
          result.putSerializable("consents", this.consents as Serializable)
        } else {
          throw UnsupportedOperationException(Consents::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both strings are put under the keys "title" and "body" with no null or empty checks.
   */
  private data class ToPortabilityDialog(
    public val title: String,
    public val body: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_portabilityDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("body", this.body)
        return result
      }
  }

  /**
   * These defaults match those of toContiResult, so omitted arguments arrive with identical values
   * whichever path builds the object.
   */
  private data class ToContiResult(
    public val type: ResultType,
    public val title: String = "''",
    public val description: String = "''",
    public val buttonText: String = "''",
    public val navigationType: NavigationType = NavigationType.SIMPLE_BACK,
    public val showLogo: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_contiResult

    public override val arguments: Bundle
      get() {
        val result = Bundle()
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
        // Unlike type, a NavigationType that fits neither interface is not rejected; the
        // "navigationType" key is simply left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(NavigationType::class.java)) {
          result.putParcelable("navigationType", this.navigationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationType::class.java)) {
          result.putSerializable("navigationType", this.navigationType as Serializable)
        }
        result.putBoolean("showLogo", this.showLogo)
        return result
      }
  }

  /**
   * The outer class has a private constructor, so callers can only obtain directions through these
   * factories.
   */
  public companion object {
    public fun toInfoConsensiFragment(consents: Consents): NavDirections =
        ToInfoConsensiFragment(consents)

    public fun toPortabilityDialog(title: String, body: String): NavDirections =
        ToPortabilityDialog(title, body)

    public fun toContiResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''",
      navigationType: NavigationType = NavigationType.SIMPLE_BACK,
      showLogo: Boolean = false,
    ): NavDirections = ToContiResult(type, title, description, buttonText, navigationType, showLogo)
  }
}
