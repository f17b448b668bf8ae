/*
 * Extends GenericInsuranceDetail with smartphone fields and forwards the four overridden shared
 * values to its constructor. Only the receipt URL may be null.
 */
package it.hype.core.model.vo.insurance

data class InsuranceDetailSmartphone(
    override val title: String,
    override val price: String,
    override val expired: String,
    override val expiredDiff: Long,
    val device: String,
    val imei: String,
    val certificate: String,
    val urlCertificate: String,
    val receiptUrl: String?,
) : GenericInsuranceDetail(title, price, expired, expiredDiff)
