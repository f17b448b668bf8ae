/*
 * Service types; Gson reads the JSON text WOLF as HYPE_WOLF.
 */
package it.hype.core.model.vo.servicedetails

import com.google.gson.annotations.SerializedName

enum class ServiceType(val value: String){

  @SerializedName("WOLF")
  HYPE_WOLF("WOLF"),

}
