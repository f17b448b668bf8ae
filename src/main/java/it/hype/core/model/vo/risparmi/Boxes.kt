/*
 * Content for a list of boxes: a title, a subtitle, goals, a button and an empty-state element.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.bed.BEDElement

/**
 * Because areOldGoalsActive has no default, Gson skips the constructor, so a missing key reads as
 * false and the other missing fields stay null.
 */
data class Boxes(
    @SerializedName("button") val button: BEDElement? = null,
    @SerializedName("emptyState") val emptyState: BEDElement? = null,
    @SerializedName("goals") val goals: List<Goal>? = null,
    @SerializedName("subtitle") val subtitle: BEDElement? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("areOldGoalsActive") val areOldGoalsActive: Boolean
)
