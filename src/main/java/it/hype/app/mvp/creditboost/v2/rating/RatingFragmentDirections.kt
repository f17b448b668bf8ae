/*
 * Builds the navigation directions that leave the rating screen. One action to the loans menu
 * carries no arguments; the other, to credit boost, packs four arguments into a Bundle. Callers
 * can only reach these through the companion functions, because both the class constructor and the
 * argument-carrying data class are private.
 */
package it.hype.app.mvp.creditboost.v2.rating

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class RatingFragmentDirections private constructor() {
  private data class ActionRatingFragmentToCreditBoostFragment(
    val actionKey: String,
    val initialAmount: String? = null,
    val isInstallment: Boolean = false,
    val movementId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_ratingFragment_to_creditBoostFragment

    /**
     * This is a getter, so each read builds a new Bundle. When the optional values are omitted, it
     * holds a null initialAmount, false for isInstallment and -1 for movementId.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("actionKey", this.actionKey)
      result.putString("initialAmount", this.initialAmount)
      result.putBoolean("isInstallment", this.isInstallment)
      result.putLong("movementId", this.movementId)
      return result
    }
  }

  companion object {
    public fun actionRatingFragmentToLoansMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ratingFragment_to_loansMenuFragment)

    public fun actionRatingFragmentToCreditBoostFragment(
      actionKey: String,
      initialAmount: String? = null,
      isInstallment: Boolean = false,
      movementId: Long = -1
    ): NavDirections = ActionRatingFragmentToCreditBoostFragment(actionKey, initialAmount,
        isInstallment, movementId)
  }
}
