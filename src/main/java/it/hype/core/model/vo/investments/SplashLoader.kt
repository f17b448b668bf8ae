package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "imageURL" maps to the property imageUrl; duration stays null when absent.
 */
data class SplashLoader(
    @SerializedName("imageURL")
    val imageUrl: String? = null,
    @SerializedName("duration")
    val duration: Int? = null
)
