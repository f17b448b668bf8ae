/*
 * Builds the NavDirections the disclaimer screen navigates with: a back action to the bank-choice
 * destination and a forward action to the profiles destination. The outer class cannot be
 * instantiated and its action classes are private, so callers get them only through the companion
 * factories, typed as NavDirections. Each action pairs a fixed R.id action id with a Bundle
 * rebuilt on every read of arguments.
 */
package it.hype.app.ui.mmh.disclaimer

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R

@StabilityInferred(parameters = 0)
class MmhDisclaimerDirections private constructor() {
  private data class BackToMmhChooseBankFragment(
    val showOther: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.back_to_mmhChooseBankFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("showOther", this.showOther)
        return result
      }
  }

  private data class ToMmhProfilesFragment(
    val serviceId: String? = null,
    val renewal: Boolean = false,
    val url: String? = null,
    val bankId: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.to_mmhProfilesFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Every parameter is written, nulls and false included, so the target gets all four keys;
        // toMmhProfilesFragment() yields serviceId=null, renewal=false, url=null, bankId=null.
        result.putString("serviceId", this.serviceId)
        result.putBoolean("renewal", this.renewal)
        result.putString("url", this.url)
        result.putString("bankId", this.bankId)
        return result
      }
  }

  companion object {
    fun backToMmhChooseBankFragment(showOther: Boolean = false): NavDirections =
        BackToMmhChooseBankFragment(showOther)

    fun toMmhProfilesFragment(
      serviceId: String? = null,
      renewal: Boolean = false,
      url: String? = null,
      bankId: String? = null,
    ): NavDirections = ToMmhProfilesFragment(serviceId, renewal, url, bankId)
  }
}
