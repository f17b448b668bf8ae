/*
 * Gson-mapped transfer type entry whose value string resolves to a BonificoType.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

data class BonificoTypeBean(
    @SerializedName("iconId")
    val iconId: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("disclaimerUrl")
    val disclaimerUrl: String? = null

) {
    /**
     * Null when value is absent or differs in any character, e.g. lowercase "money-transfert".
     */
    val enumType: BonificoType?
        get() = BonificoType(value)
}
