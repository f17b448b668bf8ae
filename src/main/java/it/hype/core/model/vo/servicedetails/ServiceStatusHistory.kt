/*
 * One status history entry; status stays a raw string, not ServiceStatus.
 */
package it.hype.core.model.vo.servicedetails

import com.google.gson.annotations.SerializedName

data class ServiceStatusHistory (

  @SerializedName("status")
  val status: String,

  @SerializedName("createdAt")
  val createdAt: String

)
