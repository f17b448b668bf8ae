/*
 * Holds one insurance product as read from JSON, with each property bound to a snake_case key
 * through its @SerializedName value. Prices are Floats while excess is a BigDecimal. updatedAt and
 * maxDeviceAge stay as raw strings. category and options hold further bean types. defaultOptionId
 * is a separate Long, and nothing here checks that it matches the id of any entry in options.
 */
package it.hype.core.model.vo.insurance

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class InsuranceProductBean(
    @SerializedName(value = "id")
    val id: Long,

    @SerializedName(value = "name")
    val name: String,

    @SerializedName(value = "description")
    val description: String,

    @SerializedName(value = "min_price")
    val minPrice: Float,

    @SerializedName(value = "max_price")
    val maxPrice: Float,

    @SerializedName(value = "excess")
    val excess: BigDecimal,

    @SerializedName(value = "insurance_type")
    val insuranceType: String,

    @SerializedName(value = "updated_at")
    val updatedAt: String,

    @SerializedName(value = "avb_url")
    val avbUrl: String,

    @SerializedName(value = "pib_url")
    val pibUrl: String,

    @SerializedName(value = "max_period")
    val maxPeriod: Int,

    @SerializedName(value = "max_device_age")
    val maxDeviceAge: String,

    @SerializedName(value = "category")
    val category: InsuranceCategoryProductBean,

    @SerializedName(value = "default_option_id")
    val defaultOptionId: Long,

    @SerializedName(value = "options")
    val options: List<InsuranceOptionBean>
)
