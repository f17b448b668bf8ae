/*
 * Builds the NavDirections for the four navigation actions out of the bank-choice screen. Each
 * companion factory wraps its arguments in a private data class: actionId names the navigation
 * resource, and the arguments getter packs the fields into a Bundle. The private constructors keep
 * callers on the companion functions, which return only the NavDirections interface.
 */
package it.hype.app.ui.mmh.choosebank

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.mmh.BankRow.Bank

@StabilityInferred(parameters = 0)
public class MmhChooseBankFragmentDirections private constructor() {
  /**
   * Navigates back to this same screen. A call with no argument stores false under "showOther".
   */
  private data class ActionMmhChooseBankFragmentSelf(
    public val showOther: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mmhChooseBankFragment_self

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not affect later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showOther", this.showOther)
        return result
      }
  }

  private data class ToMmhProfilesFragment(
    public val serviceId: String? = null,
    public val renewal: Boolean = false,
    public val url: String? = null,
    public val bankId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_mmhProfilesFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Null fields are still written, so each key is present with a null value rather than
        // missing.
        result.putString("serviceId", this.serviceId)
        result.putBoolean("renewal", this.renewal)
        result.putString("url", this.url)
        result.putString("bankId", this.bankId)
        return result
      }
  }

  /**
   * Because services is an Array, the generated equals and hashCode compare it by reference: equal
   * contents held in different arrays are not equal.
   */
  private data class ToChooseTypeFragment(
    public val services: Array<Bank>,
    public val title: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_chooseTypeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("services", this.services)
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * serviceId is nullable but has no default, so every caller must pass it explicitly, even as
   * null.
   */
  private data class ToMmhDisclaimer(
    public val disclaimerId: String,
    public val bankId: String,
    public val serviceId: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_mmhDisclaimer

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("disclaimerId", this.disclaimerId)
        result.putString("bankId", this.bankId)
        result.putString("serviceId", this.serviceId)
        return result
      }
  }

  public companion object {
    public fun actionMmhChooseBankFragmentSelf(showOther: Boolean = false): NavDirections =
        ActionMmhChooseBankFragmentSelf(showOther)

    public fun toMmhProfilesFragment(
      serviceId: String? = null,
      renewal: Boolean = false,
      url: String? = null,
      bankId: String? = null,
    ): NavDirections = ToMmhProfilesFragment(serviceId, renewal, url, bankId)

    public fun toChooseTypeFragment(services: Array<Bank>, title: String): NavDirections =
        ToChooseTypeFragment(services, title)

    public fun toMmhDisclaimer(
      disclaimerId: String,
      bankId: String,
      serviceId: String?,
    ): NavDirections = ToMmhDisclaimer(disclaimerId, bankId, serviceId)
  }
}
