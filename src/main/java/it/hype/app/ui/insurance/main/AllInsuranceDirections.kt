/*
 * Builds the navigation action from the all-insurance screen to the detail screen, pairing its
 * destination id with a Bundle of path, id, url and hypeNative arguments. Callers use the
 * companion factory, which hides the private data class behind the NavDirections interface.
 */
package it.hype.app.ui.insurance.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.detail.DetailUrlsType
import java.io.Serializable

/**
 * [AllInsuranceFragment] directions
 */
class AllInsuranceDirections private constructor() {
    private data class ActionAllInsuranceToDetailFragment2(
        val path: DetailUrlsType,
        val id: String,
        val url: String? = null,
        val hypeNative: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_allInsurance_to_detailFragment2

        /**
         * Rebuilt on each access; path is stored as Parcelable first, Serializable second, and
         * otherwise throws.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
                    result.putParcelable("path", this.path as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
                    result.putSerializable("path", this.path as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DetailUrlsType::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putString("id", this.id)
                // A null url is stored as a null entry, so the "url" key is always present in the
                // result.
                result.putString("url", this.url)
                result.putBoolean("hypeNative", this.hypeNative)
                return result
            }
    }

    companion object {
        fun actionAllInsuranceToDetailFragment2(
            path: DetailUrlsType,
            id: String,
            url: String? = null,
            hypeNative: Boolean = true
        ): NavDirections = ActionAllInsuranceToDetailFragment2(path, id, url, hypeNative)
    }
}
