/*
 * Gson-mapped title block: nullable title and text strings plus an optional action.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.movement.Action

data class GoalTitle(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("action") val action: Action?
)
