/*
 * Holds one province's sigla and descrizione, read by Gson from JSON keys of the same names.
 */
package it.hype.app.mvp.model.getdocument

import com.google.gson.annotations.SerializedName

data class Provincia(
    val p: String,
    @SerializedName("sigla") val sigla: String,
    @SerializedName("descrizione") val descrizione: String
)
