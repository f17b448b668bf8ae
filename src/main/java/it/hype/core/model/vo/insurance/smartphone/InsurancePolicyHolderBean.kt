/*
 * Holds the policy holder's contact data, read from JSON through Gson keys.
 */
package it.hype.core.model.vo.insurance.smartphone

import com.google.gson.annotations.SerializedName

/**
 * Only taxNumber may be null, and the addresses key fills a list named address.
 */
class InsurancePolicyHolderBean(
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("tax_number")
    val taxNumber: String?,
    @SerializedName("addresses")
    val address: List<InsuranceAddressBean>,
)
