/*
 * Offers one navigation from the association error screen, to the identity documents list, by
 * handing the document array to the shared profile navigation directions.
 */
package it.hype.app.ui.profile.renewalbiotoken

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.ProfileNavigationDirections
import it.hype.app.ui.profile.DocumentEntity

@StabilityInferred(parameters = 0)
class AssociationErrorFragmentDirections private constructor() {
    companion object {
        fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>): NavDirections =
                ProfileNavigationDirections.toIdDocumentsList(idDocumentList)
    }
}
