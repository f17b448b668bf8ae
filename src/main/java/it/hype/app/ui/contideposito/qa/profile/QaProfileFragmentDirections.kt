/*
 * Builds the navigation actions that leave the QA profile screen. One goes to the additional-info
 * screen and carries no arguments. The other goes to the conti result destination and packs a
 * result type, three texts, a navigation type and a logo flag into a Bundle. The private data
 * class holds these values and builds a fresh Bundle each time arguments is read.
 */
package it.hype.app.ui.contideposito.qa.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.ui.contideposito.NavigationType
import it.hype.app.util.ResultType
import java.io.Serializable

class QaProfileFragmentDirections private constructor() {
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
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The class of ResultType is checked at runtime to choose how type is stored: Parcelable
        // first, then Serializable, which covers enums. If it is neither, building the Bundle
        // throws.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException("${ResultType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("buttonText", this.buttonText)
        // This is the same check for navigationType, but if NavigationType is neither Parcelable
        // nor Serializable, the key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(NavigationType::class.java)) {
          result.putParcelable("navigationType", this.navigationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationType::class.java)) {
          result.putSerializable("navigationType", this.navigationType as Serializable)
        }
        result.putBoolean("showLogo", this.showLogo)
        return result
      }
  }

  companion object {
    public fun toQaAdditionalInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_qaAdditionalInfoFragment)

    /**
     * The defaults match those of ToContiResult, so a caller may pass only type.
     */
    public fun toContiResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''",
      navigationType: NavigationType = NavigationType.SIMPLE_BACK,
      showLogo: Boolean = false,
    ): NavDirections = ToContiResult(type, title, description, buttonText, navigationType,
        showLogo)
  }
}
