/*
 * Builds the navigation actions leaving the movements list: one carries an EvrovexResultBundle to
 * the result screen, the other a detail path, id, optional url and native flag to the detail
 * screen. Callers get them only through the companion factories, and the navigation controller
 * reads actionId plus an arguments Bundle rebuilt from the fields on each read.
 */
package it.hype.app.mvp.evrovex.movements

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import it.hype.core.model.vo.detail.DetailUrlsType
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point, and they return
 * the NavDirections interface, not the private types.
 */
class ListOfMovementsFragmentDirections private constructor() {
  private data class ToEvrovexResultFragment(
    val bundle: EvrovexResultBundle
  ) : NavDirections {
    override val actionId: Int = R.id.to_evrovexResultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not the runtime value, so the same branch runs on
        // every call; if EvrovexResultBundle is neither Parcelable nor Serializable, building the
        // arguments throws.
        if (Parcelable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
          result.putParcelable("bundle", this.bundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
          result.putSerializable("bundle", this.bundle as Serializable)
        } else {
          throw UnsupportedOperationException(EvrovexResultBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * These defaults match the factory's, so leaving out url and hypeNative gives a null url and
   * true.
   */
  private data class ToDetailFragmentNew(
    val path: DetailUrlsType,
    val id: String,
    val url: String? = null,
    val hypeNative: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.to_detailFragmentNew

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This is the same declared-class check as for the result bundle, here for DetailUrlsType
        // under the key "path".
        if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putParcelable("path", this.path as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putSerializable("path", this.path as Serializable)
        } else {
          throw UnsupportedOperationException(DetailUrlsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("id", this.id)
        // A null url is still stored, so the "url" key is present with a null value.
        result.putString("url", this.url)
        result.putBoolean("hypeNative", this.hypeNative)
        return result
      }
  }

  companion object {
    fun toEvrovexResultFragment(bundle: EvrovexResultBundle): NavDirections = ToEvrovexResultFragment(bundle)

    fun toDetailFragmentNew(
      path: DetailUrlsType,
      id: String,
      url: String? = null,
      hypeNative: Boolean = true
    ): NavDirections = ToDetailFragmentNew(path, id, url, hypeNative)
  }
}
