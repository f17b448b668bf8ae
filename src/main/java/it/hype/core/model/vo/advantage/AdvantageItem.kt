/*
 * One advantage entry, each field mapped by Gson from the same-named JSON key.
 */
package it.hype.core.model.vo.advantage

import com.google.gson.annotations.SerializedName

data class AdvantageItem(
    @SerializedName("description") val description: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("action") val action: String?
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore these flags.
     */
    var isFirst = false
    var isLast = false
}
