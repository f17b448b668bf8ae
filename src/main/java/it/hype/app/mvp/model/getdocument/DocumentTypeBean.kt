/*
 * Gson-mapped document type; DocumentType's constructor copies only descrizione and id, not tipo.
 */
package it.hype.app.mvp.model.getdocument

import com.google.gson.annotations.SerializedName

data class DocumentTypeBean(@SerializedName("tipo") val tipo: String, @SerializedName("descrizione") val descrizione: String, @SerializedName("id") val id: Int)
