package it.hype.core.model.vo.buyon.shop

import com.google.gson.annotations.SerializedName

/**
 * The answer to the cashback shop enrolment: fields holds the customer's subject id at the shop
 * network.
 */
data class BuyonMessageJson(
    @SerializedName("fields") val fields: String?
)
