/*
 * Builds the navigation actions that leave the switcho screen. The companion factories are the
 * only way to create them, and each one packs its strings into a Bundle under fixed keys that the
 * destination's argument class reads back.
 */
package it.hype.app.ui.utilityBills

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class SwitchoFragmentDirections private constructor() {
  private data class ToPortability(
    val title: String,
    val body: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_portability

    /**
     * Built fresh on each read, so the Bundle always reflects the current title and body.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("body", this.body)
        return result
      }
  }

  private data class ToResult(
    val description: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_result

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("description", this.description)
        return result
      }
  }

  companion object {
    fun toPortability(title: String, body: String): NavDirections = ToPortability(title, body)

    fun toResult(description: String): NavDirections = ToResult(description)
  }
}
