/*
 * Gson-mapped tracking data made of an optional event name and an optional map of string
 * parameters.
 */
package it.hype.core.model.vo.bed

import com.google.gson.annotations.SerializedName

data class TrackObject(
  @SerializedName("trackEvent") val trackEvent: String? = null,
  @SerializedName("trackParams") val trackParams: Map<String, String>? = null
)
