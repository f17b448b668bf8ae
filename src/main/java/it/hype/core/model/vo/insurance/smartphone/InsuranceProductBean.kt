/*
 * Describes one insurance product parsed from JSON by Gson. It nests its category, its insurer and
 * a list of InsuranceOptionBean entries under the options key.
 */
package it.hype.core.model.vo.insurance.smartphone

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * minPrice and maxPrice are Float while excess is BigDecimal, so these amounts differ in
 * precision. updatedAt and maxDeviceAge stay raw Strings that are not parsed here. defaultOptionId
 * is a Long, like InsuranceOptionBean.id.
 */
class InsuranceProductBean(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("min_price")
    val minPrice: Float,
    @SerializedName("max_price")
    val maxPrice: Float,
    @SerializedName("excess")
    val excess: BigDecimal,
    @SerializedName("insurance_type")
    val insuranceType: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("avb_url")
    val avbUrl: String,
    @SerializedName("pib_url")
    val pibUrl: String,
    @SerializedName("max_period")
    val maxPeriod: Int,
    @SerializedName("max_device_age")
    val maxDeviceAge: String,
    @SerializedName("category")
    val category: InsuranceCategoryProductBean,
    @SerializedName("default_option_id")
    val defaultOptionId: Long,
    @SerializedName("insurance_company")
    val insuranceCompany: InsuranceCompanyBean,
    @SerializedName("options")
    val options: List<InsuranceOptionBean>,
)
