/*
 * Comune entry whose id and descrizione Gson reads from JSON.
 */
package it.hype.app.mvp.model.getdocument

import com.google.gson.annotations.SerializedName

data class Comune(val p: String, @SerializedName("id") val id: String, @SerializedName("descrizione") val descrizione: String)
