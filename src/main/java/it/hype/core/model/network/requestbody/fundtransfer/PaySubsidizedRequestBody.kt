/*
 * Immutable data class holding one subsidized payment request, including a list of order tax codes
 * next to the single ones.
 */
package it.hype.core.model.network.requestbody.fundtransfer

/**
 * Only otp and requestId are nullable and default to null, so callers may leave them out.
 */
data class PaySubsidizedRequestBody(
    val amount: Double,
    val beneficiaryTaxCode: String,
    val date: String,
    val iban: String,
    val isInstantPayment: Boolean,
    val name: String,
    val orderBuildingAdminTaxCode: String,
    val orderBuildingTaxCode: String,
    val orderTaxCodeList: List<String>,
    val otp: String? = null,
    val reason: String,
    val requestId: String? = null,
    val subsidizedId: String,
)
