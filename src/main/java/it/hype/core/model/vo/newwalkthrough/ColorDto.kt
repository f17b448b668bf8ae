package it.hype.core.model.vo.newwalkthrough

import com.google.gson.annotations.SerializedName

// Rappresenta informazioni relative a un colore
data class ColorDto(
    @SerializedName("hex")
    val hex: String // Hex color
)
