/*
 * Holds one subscribed policy as read from JSON, with keys bound by @SerializedName and every
 * timestamp kept as a raw string. Only so, amount and vehicleInsuranceId are nullable, and amount
 * and vehicleInsuranceId default to null when built in Kotlin. It has no subtype or
 * remaining-months field, both of which SubscribedInsurance requires.
 */
package it.hype.core.model.vo.insurance

import com.google.gson.annotations.SerializedName

class SubscribedInsuranceBean(
    @SerializedName(value = "id")
    val id: String,

    @SerializedName(value = "name")
    val name: String,

    @SerializedName(value = "so")
    val so: String?,

    @SerializedName(value = "description")
    val description: String,

    @SerializedName(value = "expired")
    val expired: Boolean,

    @SerializedName(value = "created_at")
    val createdAt: String,

    @SerializedName(value = "activated_at")
    val activatedAt: String,

    @SerializedName(value = "expires_at")
    val expiresAt: String,

    @SerializedName(value = "updated_at")
    val updatedAt: String,

    @SerializedName(value = "amount")
    val amount: String? = null,

    @SerializedName(value = "vehicleInsuranceId")
    val vehicleInsuranceId: String? = null
)
