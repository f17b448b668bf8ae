/*
 * Builds the navigation action to the choose-bank destination, passing one showOther flag (false
 * by default) as a Bundle argument.
 */
package it.hype.app.ui.mmh.wt

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class MmhWtFragmentDirections private constructor() {
  private data class ToMmhChooseBankFragment(
    val showOther: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.to_mmhChooseBankFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A fresh Bundle is built on every read of arguments.
        result.putBoolean("showOther", this.showOther)
        return result
      }
  }

  companion object {
    public fun toMmhChooseBankFragment(showOther: Boolean = false): NavDirections =
        ToMmhChooseBankFragment(showOther)
  }
}
