/*
 * Product entry within a category, mapping max_device_age to maxDeviceAge; every field is declared
 * non-null.
 */
package it.hype.core.model.vo.insurance.smartphone

import com.google.gson.annotations.SerializedName

class InsuranceCategoryProductBean(
    @SerializedName("type")
    val type: String,

    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("max_device_age")
    val maxDeviceAge: String,

    @SerializedName("fos")
    val fos: Boolean
)
