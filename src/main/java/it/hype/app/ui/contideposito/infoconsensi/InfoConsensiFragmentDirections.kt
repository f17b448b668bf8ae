/*
 * Builds the navigation actions that leave the consents screen, each one a NavDirections pairing a
 * destination id with an arguments Bundle. Callers go through the companion factories, since the
 * constructor is private. Two private data classes hold typed values and pack them under fixed
 * keys, picking putParcelable or putSerializable by checking the class at runtime. The remaining
 * action carries no arguments.
 */
package it.hype.app.ui.contideposito.infoconsensi

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.ui.contideposito.NavigationType
import it.hype.app.util.ResultType
import it.hype.core.model.vo.contideposito.Modal
import java.io.Serializable

class InfoConsensiFragmentDirections private constructor() {
  /**
   * Every argument except type has a default, so callers may pass only the result type; the string
   * defaults are the literal two-quote text, not blank strings.
   */
  private data class ToContiResult(
    val type: ResultType,
    val title: String = "''",
    val description: String = "''",
    val buttonText: String = "''",
    val navigationType: NavigationType = NavigationType.SIMPLE_BACK,
    val showLogo: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_contiResult

    /**
     * A new Bundle is built on each read from the current field values; the receiving screen must
     * read these same key names.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Every Kotlin enum is Serializable, so an enum type falls to the second branch; the throw
        // is reached only by a type that is neither.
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
        // Unlike the type check above, there is no else branch here, so a NavigationType that is
        // neither Parcelable nor Serializable would leave the key out silently.
        if (Parcelable::class.java.isAssignableFrom(NavigationType::class.java)) {
          result.putParcelable("navigationType", this.navigationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationType::class.java)) {
          result.putSerializable("navigationType", this.navigationType as Serializable)
        }
        result.putBoolean("showLogo", this.showLogo)
        return result
      }
  }

  private data class ToPdf7Fragment(
    val modal: Modal?
  ) : NavDirections {
    override val actionId: Int = R.id.to_pdf7Fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Modal::class.java)) {
          // The nullable cast lets a null modal through, so the key is stored with a null value
          // instead of the cast failing.
          result.putParcelable("modal", this.modal as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Modal::class.java)) {
          result.putSerializable("modal", this.modal as Serializable?)
        } else {
          throw UnsupportedOperationException(Modal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toContiResult(type: ResultType, title: String = "''", description: String =
        "''", buttonText: String = "''", navigationType: NavigationType =
        NavigationType.SIMPLE_BACK, showLogo: Boolean = false): NavDirections =
        ToContiResult(type, title, description, buttonText, navigationType, showLogo)

    fun toPdf7Fragment(modal: Modal?): NavDirections = ToPdf7Fragment(modal)

    /**
     * No argument Bundle is needed, so the library's action-only directions carry just the
     * destination id.
     */
    fun toQaProfessionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_qaProfessionFragment)
  }
}
