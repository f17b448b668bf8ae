/*
 * Exposes the profile graph's document-list navigation action under this help screen's directions
 * class, without creating an instance.
 */
package it.hype.app.ui.help

import androidx.navigation.NavDirections
import it.hype.app.ProfileNavigationDirections
import it.hype.app.ui.profile.DocumentEntity

class HelpFragmentOldDirections private constructor() {
    companion object {
        fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>): NavDirections = ProfileNavigationDirections.toIdDocumentsList(idDocumentList)
    }
}
