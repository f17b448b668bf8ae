/*
 * The Gson form of a merchant; unlike Merchant's fields, its fields are vars, and each class can
 * be built from the other through a secondary constructor.
 */
package it.hype.core.model.vo.merchant

import com.google.gson.annotations.SerializedName

/**
 * The shop where a card movement took place, as the movement list sends it.
 */
data class MerchantBean(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("longitude") var longitude: String? = null,
    @SerializedName("province") var province: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("distance") var distance: Int? = null,
    @SerializedName("imageValue") var imageValue: String? = null,
    @SerializedName("alias") var alias: String? = null
) {
    /**
     * Copies every field in declaration order; a field added here must also be added to Merchant
     * and to its constructor.
     */
    constructor(merchant: Merchant) : this(
        merchant.id, merchant.name, merchant.address, merchant.latitude, merchant.longitude,
        merchant.province, merchant.city, merchant.distance, merchant.imageValue, merchant.alias
    )
}
