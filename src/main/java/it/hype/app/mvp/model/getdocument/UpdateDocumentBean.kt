/*
 * Holds document details that Gson maps by their JSON keys; every field is nullable and defaults
 * to null.
 */
package it.hype.app.mvp.model.getdocument

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, null fields are left out when serialized, so a caller can set only
 * some fields, such as tipoDocumento alone. The dates are plain strings, so no format is checked
 * here.
 */
data class UpdateDocumentBean(
    @SerializedName("tipoDocumento") val tipoDocumento: Int? = null,
    @SerializedName("dataEmissione") val dataEmissione: String? = null,
    @SerializedName("comune") val comune: String? = null,
    @SerializedName("numeroDocumento") val numeroDocumento: String? = null,
    @SerializedName("emettitore") val emettitore: String? = null,
    @SerializedName("fileNameImg3") val fileNameImg3: String? = null,
    @SerializedName("fileNameImg2") val fileNameImg2: String? = null,
    @SerializedName("fileNameImg1") val fileNameImg1: String? = null,
    @SerializedName("dataScadenza") val dataScadenza: String? = null
)
