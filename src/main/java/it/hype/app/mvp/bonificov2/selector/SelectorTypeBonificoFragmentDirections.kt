/*
 * Builds the navigation actions reachable from the transfer type selector: one with no arguments,
 * one carrying a url string, and one carrying an optional contact. The companion functions are the
 * only way to obtain them, since both data classes are private, and each action rebuilds its
 * arguments bundle from its stored value on every read.
 */
package it.hype.app.mvp.bonificov2.selector

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.bonifico.BonificoContact
import java.io.Serializable

class SelectorTypeBonificoFragmentDirections private constructor() {
  private data class ToDisclaimerBonificoUpgrade(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_disclaimerBonificoUpgrade

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun toPeriodicListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_periodicListFragment)

    fun toDisclaimerBonificoUpgrade(url: String): NavDirections = ToDisclaimerBonificoUpgrade(url)

    fun toBeneficiarioFragment(bonificoContact: BonificoContact? = null): NavDirections =
        ToBeneficiarioFragment(bonificoContact)
  }

  private data class ToBeneficiarioFragment(
    val bonificoContact: BonificoContact? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_beneficiarioFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen from the type, not the value, so a null contact is still written
        // under the key as null; a type that were neither Parcelable nor Serializable would leave
        // the bundle empty.
        if (Parcelable::class.java.isAssignableFrom(BonificoContact::class.java)) {
          result.putParcelable("bonificoContact", this.bonificoContact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BonificoContact::class.java)) {
          result.putSerializable("bonificoContact", this.bonificoContact as Serializable?)
        }
        return result
      }
  }
}
