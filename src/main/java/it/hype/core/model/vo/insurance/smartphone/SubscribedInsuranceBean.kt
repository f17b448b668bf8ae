/*
 * Summarises a subscribed insurance read from JSON, keeping its lifecycle timestamps as raw
 * Strings.
 */
package it.hype.core.model.vo.insurance.smartphone

import com.google.gson.annotations.SerializedName

/**
 * amount and vehicleInsuranceId default to null, so Kotlin callers may leave them out, while so is
 * nullable but has no default. vehicleInsuranceId uses the same key as in SaveIdBean.
 */
class SubscribedInsuranceBean(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("so")
    val so: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("expired")
    val expired: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("activated_at")
    val activatedAt: String,
    @SerializedName("expires_at")
    val expiresAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("vehicleInsuranceId")
    val vehicleInsuranceId: String?=null,
)
