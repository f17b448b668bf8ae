/*
 * Gson-mapped description of instant transfer availability, with display text and an integer fee;
 * every field defaults to null.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property istantAvailable is filled from the JSON key instantAvailable.
 */
data class CheckInstantTransferAvailabilityBean (
    @SerializedName("instantAvailable") val istantAvailable : Boolean? = null,
    @SerializedName("icon") val icon : String? = null,
    @SerializedName("title") val title : String? = null,
    @SerializedName("subTitle") val subTitle : String? = null,
    @SerializedName("fee") val fee : Int? = null
)
