/*
 * Creates the navigation actions that lead from the subtype-choice screen to a disclaimer screen
 * or a profiles screen. Each companion factory wraps its arguments in a private data class
 * implementing NavDirections. That class pairs a fixed action id with a Bundle that is rebuilt on
 * every read of arguments.
 */
package it.hype.app.ui.mmh.choosetype

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class ChooseMmhSubtypeFragmentDirections private constructor() {
  private data class ToMmhDisclaimer(
    val disclaimerId: String,
    val bankId: String,
    val serviceId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.to_mmhDisclaimer

    /**
     * Bundle keys are the literal parameter names, so the receiving screen must read these same
     * strings; a null serviceId is stored under its key as a null value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("disclaimerId", this.disclaimerId)
        result.putString("bankId", this.bankId)
        result.putString("serviceId", this.serviceId)
        return result
      }
  }

  private data class ToMmhProfilesFragment(
    val serviceId: String? = null,
    val renewal: Boolean = false,
    val url: String? = null,
    val bankId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_mmhProfilesFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serviceId", this.serviceId)
        result.putBoolean("renewal", this.renewal)
        result.putString("url", this.url)
        result.putString("bankId", this.bankId)
        return result
      }
  }

  companion object {
    public fun toMmhDisclaimer(
      disclaimerId: String,
      bankId: String,
      serviceId: String?
    ): NavDirections = ToMmhDisclaimer(disclaimerId, bankId, serviceId)

    /**
     * Every parameter has a default, so toMmhProfilesFragment() with no arguments yields three
     * null strings and renewal false.
     */
    public fun toMmhProfilesFragment(
      serviceId: String? = null,
      renewal: Boolean = false,
      url: String? = null,
      bankId: String? = null
    ): NavDirections = ToMmhProfilesFragment(serviceId, renewal, url, bankId)
  }
}
