/*
 * Full policy detail built from nested beans, where documents, policy holder, insured items,
 * coverage limit and deductible each map to their own class.
 */
package it.hype.core.model.vo.insurance.smartphone

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.insurance.InsuranceDocumentBean

/**
 * The expires_at key fills expiredAt and certificate_number fills certNumber; timestamps stay raw
 * strings, and only created_at, activated_at, expires_at and cancelled_at are nullable, while
 * updated_at is declared non-null.
 */
class InsuranceDetailBean(
    @SerializedName("certificate_number")
    val certNumber: String,
    @SerializedName("pin")
    val pin: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("activated_at")
    val activatedAt: String?,
    @SerializedName("expires_at")
    val expiredAt: String?,
    @SerializedName("cancelled_at")
    val cancelledAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("documents")
    val documents: List<InsuranceDocumentBean>,
    @SerializedName("policy_holder")
    val policyHolder: InsurancePolicyHolderBean,
    @SerializedName("insured_items")
    val insuredItems: List<InsuredItemBean>,
    @SerializedName("coverage_limit")
    val coverageLimit: CoverageLimitBean,
    @SerializedName("deductible")
    val deductible: DeductibleBean,
    @SerializedName("image_url")
    val imageUrl: String
)
