/*
 * Builds the navigation actions that leave the alias password screen. The settings and user
 * profile actions carry no arguments, and the documents list action is delegated to the shared
 * profile directions with the given array.
 */
package it.hype.app.ui.profile.aliases

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.ProfileNavigationDirections
import it.hype.app.R
import it.hype.app.ui.profile.DocumentEntity

class AliasInsertPasswordFragmentDirections private constructor() {
  companion object {
    fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>):
        NavDirections = ProfileNavigationDirections.toIdDocumentsList(idDocumentList)

    fun toSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_settingsFragment)

    fun toUserProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_userProfileFragment)
  }
}
