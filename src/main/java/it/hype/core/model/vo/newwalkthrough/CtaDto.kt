package it.hype.core.model.vo.newwalkthrough

import com.google.gson.annotations.SerializedName

// Rappresenta informazioni relative al button
data class CtaDto(
    @SerializedName("ctaText")
    val ctaText: String, // Label da mostrare sul button

    @SerializedName("backgroundColor")
    val backgroundColor: ColorDto?,

    @SerializedName("textColor")
    val textColor: ColorDto?
)
