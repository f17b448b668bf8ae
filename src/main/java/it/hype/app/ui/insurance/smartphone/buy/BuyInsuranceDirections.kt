/*
 * Builds the navigation requests from the purchase screen to its two result destinations. Each
 * private data class pairs an action id with a Bundle of arguments. The companion factories are
 * the only way to create them, and they return them typed as NavDirections.
 */
package it.hype.app.ui.insurance.smartphone.buy

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class BuyInsuranceDirections private constructor() {
  /**
   * The keys "title", "body" and "action" must match the argument names the destination declares,
   * or the values won't be found there.
   */
  private data class ActionBuyInsuranceToInsuranceResult(
    public val title: String,
    public val body: String,
    public val action: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_buyInsurance_to_insuranceResult

    /**
     * A new Bundle is built on each read, so callers never share one another's arguments.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("body", this.body)
        result.putString("action", this.action)
        return result
      }
  }

  private data class ActionBuyInsuranceToInsuranceResultScontrino(
    public val certificate: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_buyInsurance_to_insuranceResultScontrino

    /**
     * Carries only the certificate text, under the key "certificate".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("certificate", this.certificate)
        return result
      }
  }

  public companion object {
    public fun actionBuyInsuranceToInsuranceResult(
      title: String,
      body: String,
      action: String
    ): NavDirections = ActionBuyInsuranceToInsuranceResult(title, body, action)

    public fun actionBuyInsuranceToInsuranceResultScontrino(certificate: String): NavDirections =
        ActionBuyInsuranceToInsuranceResultScontrino(certificate)
  }
}
