/*
 * Response content for editing a box, holding its pause, title, edit and footer elements.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.bed.BEDElement

/**
 * No property has a default, so any key missing from the JSON comes back as null.
 */
data class EditBoxResponse(
    @SerializedName("goalPause") val goalPause: GoalPause?,
    @SerializedName("title") val title: String?,
    @SerializedName("goalTitle") val goalTitle: GoalTitle?,
    @SerializedName("goalEdit") val goalEdit: BEDElement?,
    @SerializedName("footerButton") val footerButton: BEDElement?,
    @SerializedName("footerText") val footerText: BEDElement?
)
