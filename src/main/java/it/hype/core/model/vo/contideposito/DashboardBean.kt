/*
 * Maps a dashboard JSON object into a total, a pending-operation flag and a deposits list, all
 * declared non-null.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class DashboardBean(
    @SerializedName("total")
    val total: Int,
    @SerializedName("pendingOperation")
    val pendingOperation: Boolean,
    @SerializedName("deposits")
    val deposits: List<Deposit>,
)
