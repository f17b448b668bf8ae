/*
 * Exposes the one navigation action offered from the other-info dialog, a move to the ID documents
 * list. It hands the array to ProfileNavigationDirections, so it builds the same action that the
 * address screen uses.
 */
package it.hype.app.ui.profile.address

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.ProfileNavigationDirections
import it.hype.app.ui.profile.DocumentEntity

@StabilityInferred(parameters = 0)
class OtherInfoDialogDirections private constructor() {
    companion object {
        public fun toIdDocumentsList(idDocumentList: kotlin.Array<DocumentEntity>): NavDirections =
                ProfileNavigationDirections.toIdDocumentsList(idDocumentList)
    }
}
