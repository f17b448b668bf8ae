/*
 * Builds the navigation actions that leave the savings list screen. Public companion factories
 * wrap their arguments in private NavDirections data classes. Each class's arguments getter builds
 * a fresh Bundle under fixed keys every time it is read. The two enum-like values go in as
 * Parcelable or Serializable, whichever they implement.
 */
package it.hype.app.ui.risparmi.listarisparmi

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.detail.DetailUrlsType
import java.io.Serializable

class ListaRisparmiFragmentDirections private constructor() {
  private data class ToDetailFragment(
    val path: DetailUrlsType,
    val id: String,
    val url: String? = null,
    val hypeNative: Boolean = true
  ) : NavDirections {
    /**
     * Destination action is fixed, so every instance navigates through the same action id
     * regardless of its arguments.
     */
    override val actionId: Int = R.id.to_detailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable; an enum, being Serializable, takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putParcelable("path", this.path as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putSerializable("path", this.path as Serializable)
        } else {
          throw UnsupportedOperationException("${DetailUrlsType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("id", this.id)
        // A null url is still written under its key, so the receiving side reads null rather than
        // a missing entry.
        result.putString("url", this.url)
        result.putBoolean("hypeNative", this.hypeNative)
        return result
      }
  }

  private data class ToRisparmiResult(
    val type: ResultType = ResultType.KO,
    val title: String? = null,
    val body: String? = null,
    val buttonText: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_risparmiResult

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // With no else branch here, a ResultType that is neither Parcelable nor Serializable
        // leaves "type" out of the Bundle instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        result.putString("title", this.title)
        result.putString("body", this.body)
        result.putString("buttonText", this.buttonText)
        return result
      }
  }

  companion object {
    fun toDetailFragment(
      path: DetailUrlsType,
      id: String,
      url: String? = null,
      hypeNative: Boolean = true,
    ): NavDirections = ToDetailFragment(path, id, url, hypeNative)

    /**
     * This action carries no arguments.
     */
    fun toChooseType(): NavDirections = ActionOnlyNavDirections(R.id.to_chooseType)

    fun toRisparmiResult(
      type: ResultType = ResultType.KO,
      title: String? = null,
      body: String? = null,
      buttonText: String? = null,
    ): NavDirections = ToRisparmiResult(type, title, body, buttonText)
  }
}
