/*
 * Describes the insured device or purchase parsed from JSON. Every field is nullable, so any key
 * may be absent.
 */
package it.hype.core.model.vo.insurance.smartphone

import com.google.gson.annotations.SerializedName

/**
 * price binds the camelCase prettyPrice key, unlike the snake_case keys around it.
 */
class InsuredItemBean(
    @SerializedName("order_number")
    val orderNumber: String?,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("invoice_number")
    val invoiceNumber: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("manufacturer")
    val manufacturer: String?,
    @SerializedName("prettyPrice")
    val price: String?,
    @SerializedName("purchased_at")
    val purchased: String?,
    @SerializedName("serial_number")
    val serialNumber: String?,
)
