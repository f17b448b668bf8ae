/*
 * Gson-mapped goal with every field nullable and defaulting to null; enumStatus converts the raw
 * status string, treating missing or unknown values as COMPLETED.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

data class Goal(
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("detailURI") val detailURI: String? = null
) {
    val enumStatus: GoalStatus
        get() = GoalStatus.invoke(status)
}
