/*
 * Holds the in-progress document form as process-wide mutable state that CompileGetDocumentLogic
 * reads and writes across calls. The document's type code decides the permit-request rules and
 * whether an expiry date is required.
 */
package it.hype.app.mvp.getdocuments

import android.graphics.Bitmap
import androidx.compose.runtime.internal.StabilityInferred
import it.hype.app.mvp.model.getdocument.Comune
import it.hype.app.mvp.model.getdocument.DocumentType
import it.hype.app.mvp.model.getdocument.Provincia
import java.util.Date

@StabilityInferred(parameters = 0)
internal object GetDocumentsStorage {
    var imageTemp: Bitmap? = null
    var document: DocumentType? = null
    var numeroDoc: String? = null
    var provincia: Provincia? = null
    var comune: Comune? = null
    var dataScadenza: Date? = null
    var dataRilascio: Date? = null
    var idImage1: String? = null
    var idImage2: String? = null
    var idImage3: String? = null

    var documentSended = false
    var showPopup = false

    /**
     * Resets the form fields and documentSended, but leaves showPopup untouched.
     */
    fun clear() {
        documentSended = false
        numeroDoc = null
        imageTemp = null
        document = null
        provincia = null
        comune = null
        dataScadenza = null
        dataRilascio = null
        idImage2 = null
        idImage1 = null
        idImage3 = null
    }

    /**
     * Permit requests need three images and use the looser number pattern.
     */
    fun isRichiestaPermesso(): Boolean {
        return document?.type == 5
                || document?.type == 6
    }

    fun isWithExpirationDate(): Boolean {
        return !isWithoutExpirationDate()
    }

    /**
     * Types 3, 5 and 6 have no expiry date. A null document counts as having one.
     */
    fun isWithoutExpirationDate(): Boolean {
        return document?.type == 3 ||
                document?.type == 5 ||
                document?.type == 6
    }
}
