/*
 * Builds the navigation actions that leave the periodic transfer list: one goes to the beneficiary
 * screen with an optional contact, and the other goes to a recurrent transfer's detail, keyed by
 * id. The companion factories return private data classes. In each class, actionId names the graph
 * action and the arguments getter packs a new Bundle on every read.
 */
package it.hype.app.ui.fund_transfer.recurrent.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.bonifico.BonificoContact
import java.io.Serializable

class PeriodicListFragmentDirections private constructor() {
  companion object {
    fun toBeneficiarioFragment(bonificoContact: BonificoContact? = null): NavDirections =
        ToBeneficiarioFragment(bonificoContact)

    fun toRecurrentFundTransferDetail(id: String): NavDirections = ToRecurrentFundTransferDetail(id)
  }

  private data class ToBeneficiarioFragment(
    val bonificoContact: BonificoContact? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.to_beneficiarioFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The runtime check picks Parcelable or Serializable storage. If BonificoContact is
        // neither, the key is left out, and a null contact is stored as a null value under the
        // key.
        if (Parcelable::class.java.isAssignableFrom(BonificoContact::class.java)) {
          result.putParcelable("bonificoContact", this.bonificoContact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BonificoContact::class.java)) {
          result.putSerializable("bonificoContact", this.bonificoContact as Serializable?)
        }
        return result
      }
  }

  private data class ToRecurrentFundTransferDetail(
    val id: String,
  ) : NavDirections {
    override val actionId: Int = R.id.to_recurrentFundTransferDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination has to read the id back under this same key.
        result.putString("id", this.id)
        return result
      }
  }
}
