/*
 * Holds a bid proof as Gson maps it from JSON, each field bound to an identically named key.
 */
package it.hype.core.model.vo.evrovex

import com.google.gson.annotations.SerializedName

data class EvrovexBidProofBean(
    @SerializedName("proofId")
    val proofId: String,
    @SerializedName("proof")
    val proof: String,
    @SerializedName("proofExpiration")
    val proofExpiration: Long,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("bid")
    val bid: String
)
