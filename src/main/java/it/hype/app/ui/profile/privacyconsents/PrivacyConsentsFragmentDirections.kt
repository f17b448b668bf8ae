/*
 * Gives the privacy-consents screen a single navigation action, which forwards the document array
 * to the shared ProfileNavigationDirections action for the identity document list.
 */
package it.hype.app.ui.profile.privacyconsents

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.ProfileNavigationDirections
import it.hype.app.ui.profile.DocumentEntity

@StabilityInferred(parameters = 0)
class PrivacyConsentsFragmentDirections private constructor() {
    companion object {
        fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>):
                NavDirections = ProfileNavigationDirections.toIdDocumentsList(idDocumentList)
    }
}
