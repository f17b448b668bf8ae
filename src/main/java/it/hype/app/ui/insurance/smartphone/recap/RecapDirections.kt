/*
 * Builds the NavDirections for the four actions that leave the recap screen. Three of them carry
 * only an action id, while the info-provider action holds its from and link arguments in a private
 * data class. The constructor is private, so callers use the companion factories.
 */
package it.hype.app.ui.insurance.smartphone.recap

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class RecapDirections private constructor() {
    private data class ActionRecapToInfoProvider3(
    public val from: String,
    public val link: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_recap_to_infoProvider3

    /**
     * A new Bundle is built on every read, and link is stored even when it is null.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("from", this.from)
        result.putString("link", this.link)
        return result
      }
  }

  public companion object {
    public fun actionRecapToFranchigiaInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recap_to_franchigiaInfo)

    public fun actionRecapToGetMyImei(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recap_to_getMyImei)

    public fun actionRecapToInfoProvider3(from: String, link: String? = null): NavDirections =
        ActionRecapToInfoProvider3(from, link)

    public fun actionRecapToInsertImei(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recap_to_insertImei)
  }
}
