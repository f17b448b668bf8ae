/*
 * Gson model for a tiny card's appearance. The raw type and colour strings are exposed only
 * through enum-parsing getters, which resolve again on each read.
 */
package it.hype.app.mvp.model.remoteconfig

import com.google.gson.annotations.SerializedName

data class Style(
    @SerializedName("type")
    private val remoteType: String?,
    @SerializedName("backgroundUrl")
    val backgroundUrl: String?,
    @SerializedName("partnerIcon")
    val partnerIcon: String?,
    @SerializedName("partnerName")
    val partnerName: String?,
    @SerializedName("videoUrl")
    val videoUrl: String?,
    @SerializedName("backgroundColorId")
    private val backgroundColorId: String?,
) {
    /**
     * Null when backgroundColorId is missing or matches no TinyCardColorId name.
     */
    val color: TinyCardColorId?
        get() = TinyCardColorId.get(backgroundColorId)

    /**
     * Never null: an unknown or missing type string falls back to SERVICE.
     */
    val type: TinyCardType
        get() = TinyCardType.get(remoteType)
}
