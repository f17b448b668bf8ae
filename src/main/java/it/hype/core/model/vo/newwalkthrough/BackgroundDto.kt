package it.hype.core.model.vo.newwalkthrough

import com.google.gson.annotations.SerializedName

// Rappresenta informazioni relative all'immagine del background
data class BackgroundDto(
    @SerializedName("smallImage")
    val smallImage: UrlDto, // Object with an url

    @SerializedName("mediumImage")
    val mediumImage: UrlDto, // Object with an url

    @SerializedName("largeImage")
    val largeImage: UrlDto // Object with an url
)
