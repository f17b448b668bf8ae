/*
 * Builds the NavDirections a deposit list screen passes to the Navigation component. Each
 * companion factory wraps its arguments in a private data class, or in an ActionOnlyNavDirections
 * when there are none, and returns it typed only as NavDirections. The navigation controller reads
 * actionId to pick the action, then reads arguments, which each class builds as a fresh Bundle on
 * every access. The destination must read the values back under the same string keys.
 */
package it.hype.app.ui.contideposito.depositlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.ui.contideposito.NavigationType
import it.hype.app.util.ResultType
import it.hype.core.model.vo.detail.DetailUrlsType
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers reach the directions only through the
 * companion factories.
 */
class DepositListFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal fields compare equal and share a hash code.
   */
  private data class ToDetailFragment(
    val path: DetailUrlsType,
    val id: String,
    val url: String? = null,
    val hypeNative: Boolean = true,
  ) : NavDirections {
    override val actionId: Int = R.id.to_detailFragment

    /**
     * Whether the cast succeeds is settled at run time by the isAssignableFrom checks, so the
     * compiler warning about a cast that can never succeed is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. An enum that is not Parcelable is still
        // Serializable and takes the second branch; a type that is neither throws when arguments
        // is read.
        if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putParcelable("path", this.path as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putSerializable("path", this.path as Serializable)
        } else {
          throw UnsupportedOperationException(DetailUrlsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("id", this.id)
        // A null url is still written, so the key is present with a null value.
        result.putString("url", this.url)
        result.putBoolean("hypeNative", this.hypeNative)
        return result
      }
  }

  /**
   * The title, description and buttonText defaults are a two-character string of single quotes,
   * not an empty string.
   */
  private data class ToContiResult(
    val type: ResultType,
    val title: String = "''",
    val description: String = "''",
    val buttonText: String = "''",
    val navigationType: NavigationType = NavigationType.SIMPLE_BACK,
    val showLogo: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.to_contiResult

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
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
        // The navigationType value goes through the same Parcelable-then-Serializable check as
        // type.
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
   * Both values are plain strings, so no type check is needed before putting them in the Bundle.
   */
  private data class ToSummaryDepositTransfer(
    val url: String,
    val processId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.to_summaryDepositTransfer

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("processId", this.processId)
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

    fun toContiResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''",
      navigationType: NavigationType = NavigationType.SIMPLE_BACK,
      showLogo: Boolean = false,
    ): NavDirections = ToContiResult(type, title, description, buttonText, navigationType, showLogo)

    /**
     * ActionOnlyNavDirections carries only the action id, with an empty arguments Bundle.
     */
    fun toPreventivatoreFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_preventivatoreFragment)

    fun toSummaryDepositTransfer(url: String, processId: String): NavDirections =
        ToSummaryDepositTransfer(url, processId)

    fun toDepositHelpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_depositHelpFragment)
  }
}
