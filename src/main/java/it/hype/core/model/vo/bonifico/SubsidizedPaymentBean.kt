/*
 * Gson maps this payment bean by the annotated keys; every field is nullable and defaults to null,
 * so partial objects can be built or parsed.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

data class SubsidizedPaymentBean(
	@SerializedName("amount")
	val amount: Double? = null,
	@SerializedName("beneficiaryId")
	val beneficiaryId: String? = null,
	@SerializedName("beneficiaryTaxCode")
	val beneficiaryTaxCode: String? = null,
	@SerializedName("causal")
	val causal: String? = null,
	@SerializedName("date")
	val date: String? = null,
	@SerializedName("iban")
	val iban: String? = null,
	@SerializedName("orderBuildingAdminTaxCode")
	val orderBuildingAdminTaxCode: String? = null,
	@SerializedName("orderBuildingTaxCode")
	val orderBuildingTaxCode: String? = null,
	@SerializedName("orderTaxCodeList")
	val orderTaxCodeList: List<String?>? = null,
	@SerializedName("subsidizedId")
	val subsidizedId: String? = null,
	@SerializedName("name")
	val name: String? = null
)
