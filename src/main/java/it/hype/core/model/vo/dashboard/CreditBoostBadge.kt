/*
 * Badge for credit boost installments; each field defaults to zero or empty.
 */
package it.hype.core.model.vo.dashboard

data class CreditBoostBadge(
    val totalInstallmentAmount: Double = 0.0,
    val rate: String = "",
    val expiringDate: String = "",
    val expiringFinalDate: String = ""
) : Badge
