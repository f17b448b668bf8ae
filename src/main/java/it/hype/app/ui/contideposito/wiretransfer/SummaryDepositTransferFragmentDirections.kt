/*
 * Builds the navigation action to the contiResult destination, carrying a ResultType, three texts,
 * a NavigationType and a showLogo flag. Callers use the companion's toContiResult, which wraps the
 * values in a private NavDirections. Its arguments getter builds a new Bundle each time it is
 * read. Omitted texts default to a two-character string of single quotes.
 */
package it.hype.app.ui.contideposito.wiretransfer

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.ui.contideposito.NavigationType
import it.hype.app.util.ResultType
import java.io.Serializable

@StabilityInferred(parameters = 0)
class SummaryDepositTransferFragmentDirections private constructor() {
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
      get() {
        val result = Bundle()
        // Chooses how to store type by checking at runtime which interface ResultType implements,
        // trying Parcelable first. A type with neither interface makes every read of arguments
        // throw, and an enum passes through the Serializable branch.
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
        // Unlike type, navigationType has no else branch, so if NavigationType implemented neither
        // interface the key would simply be absent from the bundle.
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
    fun toContiResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''",
      navigationType: NavigationType = NavigationType.SIMPLE_BACK,
      showLogo: Boolean = false,
    ): NavDirections = ToContiResult(
      type,
      title,
      description,
      buttonText,
      navigationType,
      showLogo
    )
  }
}
