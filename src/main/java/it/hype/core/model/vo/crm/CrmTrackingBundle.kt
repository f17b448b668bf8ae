/*
 * One CRM tracking event as Gson sees it: type and time strings, an untyped data map, plus CRM,
 * channel and tracking identifiers.
 */
package it.hype.core.model.vo.crm

import com.google.gson.annotations.SerializedName

data class CrmTrackingBundle(
    @SerializedName("eventType")
    val eventType: String,
    @SerializedName("eventTime")
    val eventTime: String,
    @SerializedName("data")
    val data: Map<String, Any>,
    @SerializedName("idCrm")
    val idCrm: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("idTracking")
    val idTracking: String
)
