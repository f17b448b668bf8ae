/*
 * The vehicle of a quote, carrying only its description text.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

data class VehicleBean(
    @SerializedName("description") val description: String? = null
)
