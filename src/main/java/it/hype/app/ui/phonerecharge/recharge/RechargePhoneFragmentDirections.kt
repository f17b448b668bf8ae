/*
 * Builds the navigation action to the confirm-recharge destination, carrying the number, company,
 * manager and amount as strings.
 */
package it.hype.app.ui.phonerecharge.recharge

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class RechargePhoneFragmentDirections private constructor() {
  private data class ToConfirmRecharge(
    public val numero: String,
    public val company: String,
    public val manager: String,
    public val amount: String,
  ) : NavDirections {
    override val actionId: Int = R.id.to_confirmRecharge

    /**
     * Each read builds a new Bundle from the four fields.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("numero", this.numero)
      result.putString("company", this.company)
      result.putString("manager", this.manager)
      result.putString("amount", this.amount)
      return result
    }
  }

  companion object {
    /**
     * Returns the NavDirections interface, so callers never see the private data class.
     */
    fun toConfirmRecharge(
      numero: String,
      company: String,
      manager: String,
      amount: String,
    ): NavDirections = ToConfirmRecharge(
        numero,
        company,
        manager,
        amount,
    )
  }
}
