/*
 * Keywords and a popup flag mapped by Gson.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

data class ValidationSaving(
    @SerializedName("keywords") val keywords: List<Keyword>? = null,
    @SerializedName("showPopup") val showPopup: Boolean? = null
) {
    /**
     * Keeps non-null descriptions in order; a null keyword list gives an empty array.
     */
    val suggestedTitle get() = keywords?.mapNotNull { it.description }?.toTypedArray() ?: arrayOf()
}
