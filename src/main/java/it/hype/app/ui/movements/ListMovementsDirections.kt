/*
 * Builds the navigation actions the movements list can fire. A private NavDirections data class
 * packs a movement's id, path, optional url and hypeNative flag into a Bundle under fixed keys.
 * The companion's factories hand out these actions, and one of them forwards to the main graph's
 * back-to-login action.
 */
package it.hype.app.ui.movements

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.core.model.vo.detail.DetailUrlsType
import java.io.Serializable

class ListMovementsDirections private constructor() {
    private data class ToDettaglioMovimentoFragment(
        val id: String,
        val path: DetailUrlsType,
        val url: String? = null,
        val hypeNative: Boolean = true
    ) : NavDirections {

        override val actionId: Int = R.id.to_dettaglioMovimentoFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("id", id)
            // The path type is checked by reflection each time the arguments are read. If
            // DetailUrlsType is neither Parcelable nor Serializable, reading arguments throws
            // UnsupportedOperationException instead of building the bundle.
            if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
                putParcelable("path", path as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
                putSerializable("path", path)
            } else {
                throw UnsupportedOperationException(
                    DetailUrlsType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // url may be null, and putString then stores null under the "url" key.
            putString("url", url)
            putBoolean("hypeNative", hypeNative)
        }
    }

    companion object {
        fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()
        fun toDettaglioMovimentoFragment(
            id: String,
            path: DetailUrlsType,
            url: String? = null,
            hypeNative: Boolean = true
        ): NavDirections = ToDettaglioMovimentoFragment(id, path, url, hypeNative)
    }
}
