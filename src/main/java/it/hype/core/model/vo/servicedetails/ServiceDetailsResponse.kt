/*
 * Gson model of a service details reply; status and both lists are nullable, so callers must
 * handle a reply that omits them or leaves them empty.
 */
package it.hype.core.model.vo.servicedetails

import com.google.gson.annotations.SerializedName

data class ServiceDetailsResponse(

    @SerializedName("subjectId")
    val subjectId: Int,

    @SerializedName("serviceType")
    val serviceType: String,

    @SerializedName("status")
    val status: ServiceStatus?,

    @SerializedName("acceptedConditions")
    val acceptedConditions: List<AcceptedCondition>?,

    @SerializedName("serviceStatusHistory")
    val serviceStatusHistory: List<ServiceStatusHistory>?

)
