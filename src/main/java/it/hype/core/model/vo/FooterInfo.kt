/*
 * Gson model of a footer entry with a cashback action, identifier, numeric style, title and image
 * URL.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so any JSON key that is absent stays null.
 */
data class FooterInfo(
    @SerializedName("action")
    val action: ActionInfoCashback?,
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("style")
    val style: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("imageURL")
    val imageURL: String?
)
