/*
 * Holds one walkthrough step as Gson reads it from the JSON keys named in each annotation; only
 * title and description are declared nullable.
 */
package it.hype.core.model.vo.newwalkthrough

import com.google.gson.annotations.SerializedName

data class StepDto (
    @SerializedName ("mode") val mode : ModeDto,
    @SerializedName ("textColor") val textColor : ColorDto,
    @SerializedName ("title") val title : String?,
    @SerializedName ("description") val description : String?,
    @SerializedName ("background") val background: List<BackgroundDto>,
    @SerializedName ("cta") val cta : List<CtaDto>
)
