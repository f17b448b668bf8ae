/*
 * Category update values whose Gson JSON keys match the property names; all may be null.
 */
package it.hype.core.model.vo.movement

import com.google.gson.annotations.SerializedName

data class CategoryUpdateAction(
    @SerializedName("hype")
    val hype: Boolean?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("income")
    val income: Boolean?
)
