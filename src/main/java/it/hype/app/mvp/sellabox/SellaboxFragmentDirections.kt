/*
 * Exposes one navigation action, to the ID-documents list, by delegating to
 * ProfileNavigationDirections; the private constructor leaves only this function.
 */
package it.hype.app.mvp.sellabox

import androidx.navigation.NavDirections
import it.hype.app.ProfileNavigationDirections
import it.hype.app.ui.profile.DocumentEntity

class SellaboxFragmentDirections private constructor() {

    companion object {

        fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>): NavDirections = ProfileNavigationDirections.toIdDocumentsList(idDocumentList)
    }
}
