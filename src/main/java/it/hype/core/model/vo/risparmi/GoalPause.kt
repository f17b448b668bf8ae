/*
 * Gson-mapped pause info: an optional row element and a nullable active flag.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.bed.BEDElement

data class GoalPause(
    @SerializedName("row") val row: BEDElement?,
    @SerializedName("isActive") val isActive: Boolean?
)
