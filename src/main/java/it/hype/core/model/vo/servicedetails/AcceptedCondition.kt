/*
 * Gson model of one accepted condition, holding its name, type, version and subscription date as
 * raw strings.
 */
package it.hype.core.model.vo.servicedetails

import com.google.gson.annotations.SerializedName

data class AcceptedCondition (

  @SerializedName("name")
  val name: String,

  @SerializedName("conditionType")
  val conditionType: String,

  @SerializedName("version")
  val version: String,

  @SerializedName("subscriptionDate")
  val subscriptionDate: String

)
