/*
 * Selectable document type with display text and numeric type.
 */
package it.hype.app.mvp.model.getdocument

data class DocumentType(val text: String, val type:Int, var selected: Boolean = false){
    /**
     * Takes text from descrizione and type from id; selected starts false.
     */
    constructor(bean: DocumentTypeBean) : this(bean.descrizione, bean.id)
}
