/*
 * Builds navigation actions from the movements list. One goes back to login, delegated to the main
 * graph. The other opens the movement detail screen, with its arguments packed into a Bundle. The
 * private data class is reachable only through the companion factory, so callers see a plain
 * NavDirections.
 */
package it.hype.app.mvp.movements.movementlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.core.model.vo.detail.DetailUrlsType
import java.io.Serializable

class MovementsListFragmentDirections private constructor() {
  private data class ToDettaglioMovimentoFragment(
    public val id: String,
    public val path: DetailUrlsType,
    public val url: String? = null,
    public val hypeNative: Boolean = true,
  ) : NavDirections {
    override val actionId: Int = R.id.to_dettaglioMovimentoFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      // The getter builds a new Bundle on each read. DetailUrlsType is stored as Parcelable if it
      // implements it, otherwise as Serializable, which any enum satisfies; a type with neither
      // makes reading arguments throw.
      if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
        result.putParcelable("path", this.path as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
        result.putSerializable("path", this.path as Serializable)
      } else {
        throw UnsupportedOperationException(DetailUrlsType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("url", this.url)
      result.putBoolean("hypeNative", this.hypeNative)
      return result
    }
  }

  companion object {
    public fun backToLogin(): NavDirections =
        MainNavigationGraphDirections.backToLogin()

    public fun toDettaglioMovimentoFragment(
      id: String,
      path: DetailUrlsType,
      url: String? = null,
      hypeNative: Boolean = true,
    ): NavDirections = ToDettaglioMovimentoFragment(id, path, url, hypeNative)
  }
}
