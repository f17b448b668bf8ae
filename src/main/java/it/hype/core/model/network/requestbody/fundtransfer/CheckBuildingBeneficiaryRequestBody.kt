/*
 * Requires both tax codes, since neither property is nullable or defaulted.
 */
package it.hype.core.model.network.requestbody.fundtransfer

data class CheckBuildingBeneficiaryRequestBody(
    val adminTaxCode: String,
    val beneficiaryTaxCode: String,
)
