/*
 * Gson maps each incoming status string through its SerializedName; a string matching none of them
 * yields null, which ServiceDetailsResponse.status accepts.
 */
package it.hype.core.model.vo.servicedetails

import com.google.gson.annotations.SerializedName

enum class ServiceStatus(val value: String){

  @SerializedName("ACTIVE")
  ACTIVE("ACTIVE"),

  @SerializedName("IN_DEACTIVATION")
  IN_DEACTIVATION("IN_DEACTIVATION"),

  @SerializedName("SUSPENDED")
  SUSPENDED("SUSPENDED"),

  @SerializedName("REVOKED")
  REVOKED("REVOKED"),

  @SerializedName("PROSPECT")
  PROSPECT("PROSPECT");

}
