/*
 * Holds a save id and a vehicle insurance id read from camelCase JSON keys.
 */
package it.hype.core.model.vo.insurance

import com.google.gson.annotations.SerializedName

data class SaveIdBean (
    @SerializedName(value = "saveId")
    val saveId: String,

    @SerializedName(value = "vehicleInsuranceId")
    val vehicleInsuranceId: String
)
