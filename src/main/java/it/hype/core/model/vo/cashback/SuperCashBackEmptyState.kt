/*
 * Maps a cashback empty-state JSON object through Gson; every field is nullable, and action,
 * footer, footerImage and secondaryAction are typed Any?, so their JSON shape is unchecked.
 */
package it.hype.core.model.vo.cashback

import com.google.gson.annotations.SerializedName

data class SuperCashBackEmptyState(
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("action")
    val action: Any?,
    @SerializedName("footer")
    val footer: Any?,
    @SerializedName("footerImage")
    val footerImage: Any?,
    @SerializedName("secondaryAction")
    val secondaryAction: Any?
)
