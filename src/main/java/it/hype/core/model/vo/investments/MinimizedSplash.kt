/*
 * Holds optional JSON display settings for a minimized splash, including colour, height and image.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class MinimizedSplash(
    @SerializedName("backgroundColor") val backgroundColor: String?= null,
    @SerializedName("heightEnd") val heightEnd: Int?= null,
    @SerializedName("identifier") val identifier: String?= null,
    @SerializedName("imageURL") val imageURL: String?= null
)
