/*
 * Carries per-field error flags, all false by default, plus optional title, subtitle, info message
 * and okImages for the document form.
 */
package it.hype.app.mvp.model.getdocument

data class GetDocumentsCompileBundle(
        val numeroDocError: Boolean = false,
        val dataRilascioError: Boolean = false,
        val dataScadenzaError: Boolean = false,
        val provinciaError: Boolean = false,
        val comuneError: Boolean = false,

        val title: String? = null,
        val subtitle: String? = null,
        val messageInfo: String? = null,
        val okImages: Boolean = false
) {

    /**
     * True only when all five error flags are false; title, subtitle, messageInfo and okImages
     * play no part.
     */
    fun hasNoError(): Boolean {
        return !numeroDocError && !dataRilascioError && !dataScadenzaError && !provinciaError && !comuneError
    }


}
