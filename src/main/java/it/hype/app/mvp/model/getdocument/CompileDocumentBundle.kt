/*
 * Holds a chosen document type with its optional number, province, comune and dates, each null
 * until set.
 */
package it.hype.app.mvp.model.getdocument

import java.util.Date

data class CompileDocumentBundle(
        val doc: DocumentType,
        val numeroDoc: String? = null,
        val provincia: Provincia? = null,
        val comune: Comune? = null,
        val dataRilascio: Date? = null,
        val dataScadenza: Date? = null
)
