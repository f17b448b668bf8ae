/*
 * Builds the navigation actions that leave the aliases screen. Only the associate-device action
 * carries an argument, a from_alias flag. The password action carries none, and the documents list
 * action is delegated to the shared profile directions.
 */
package it.hype.app.ui.profile.aliases

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.ProfileNavigationDirections
import it.hype.app.R
import it.hype.app.ui.profile.DocumentEntity

class AliasesFragmentDirections private constructor() {
  private data class ToAssociateDeviceFragment(
    val fromAlias: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_associateDeviceFragment

    /**
     * Rebuilt on each access. The "from_alias" key must match what the destination reads, and the
     * default false is always written.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("from_alias", this.fromAlias)
        return result
      }
  }

  companion object {
    fun toAssociateDeviceFragment(fromAlias: Boolean = false): NavDirections =
        ToAssociateDeviceFragment(fromAlias)

    fun toInsertPassword(): NavDirections = ActionOnlyNavDirections(R.id.to_insertPassword)

    fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>):
        NavDirections = ProfileNavigationDirections.toIdDocumentsList(idDocumentList)
  }
}
