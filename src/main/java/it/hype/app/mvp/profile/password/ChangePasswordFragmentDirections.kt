/*
 * Offers one navigation action from the change-password screen by delegating to the profile
 * graph's action that carries an array of document entities.
 */
package it.hype.app.mvp.profile.password

import androidx.navigation.NavDirections
import it.hype.app.ProfileNavigationDirections
import it.hype.app.ui.profile.DocumentEntity

class ChangePasswordFragmentDirections private constructor() {
  companion object {
    fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>): NavDirections {
      return ProfileNavigationDirections.toIdDocumentsList(idDocumentList)
    }
  }
}
