/*
 * Gives this screen one navigation action, which hands an array of DocumentEntity to the shared
 * ProfileNavigationDirections.toIdDocumentsList action.
 */
package it.hype.app.ui.profile.advantages.loungeKey

import androidx.navigation.NavDirections
import it.hype.app.ProfileNavigationDirections
import it.hype.app.ui.profile.DocumentEntity

class LoungeKeyFragmentDirections private constructor() {
  companion object {
    public fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>): NavDirections =
        ProfileNavigationDirections.toIdDocumentsList(idDocumentList)
  }
}
