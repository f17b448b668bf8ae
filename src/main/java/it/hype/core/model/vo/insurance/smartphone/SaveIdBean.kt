/*
 * Pairs a saveId with a vehicleInsuranceId from JSON, and as a data class its equality covers
 * both.
 */
package it.hype.core.model.vo.insurance.smartphone

import com.google.gson.annotations.SerializedName

data class SaveIdBean(

    @SerializedName("saveId")
    val saveId: String,
    @SerializedName("vehicleInsuranceId")
    val vehicleInsuranceId: String,
)
