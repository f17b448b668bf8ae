/*
 * Insurance product record of a category, which Gson fills from JSON keys.
 */
package it.hype.core.model.vo.insurance

import com.google.gson.annotations.SerializedName

/**
 * The JSON key max_device_age fills maxDeviceAge, which stays an unparsed string, and type is kept
 * as a plain string too.
 */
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
