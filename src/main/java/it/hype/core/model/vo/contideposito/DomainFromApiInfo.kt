/*
 * Carries a URL with its query parameters, plus settings for validating a named field found at a
 * given path.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent JSON keys leave null.
 */
data class DomainFromApiInfo(
  @SerializedName("queryParams") val queryParams: List<QueryParam>?,
  @SerializedName("url") val url: String?,
  @SerializedName("validationEnabled") val validationEnabled: Boolean?,
  @SerializedName("validationFieldDescription") val validationFieldDescription: String?,
  @SerializedName("validationFieldName") val validationFieldName: String?,
  @SerializedName("validationFieldPath") val validationFieldPath: String?
)
