package it.hype.core.model.vo.newwalkthrough

import com.google.gson.annotations.SerializedName

// Rappresenta un oggetto con un url
data class UrlDto(
    @SerializedName("url")
    val url: String
)
