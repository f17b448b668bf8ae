/*
 * Auto variant of the sealed detail, which adds its own policy, coverage, provider and action data
 * to the shared title, price and expiry.
 */
package it.hype.core.model.vo.insurance

import it.hype.core.model.vo.insurance.auto.ActionBean
import it.hype.core.model.vo.insurance.auto.GuaranteeSimple
import it.hype.core.model.vo.insurance.auto.ProviderBean

/**
 * The overridden properties are forwarded to the base constructor. copertura, provider and actions
 * may be null, and numeroTelefono defaults to null.
 */
data class InsuranceDetailAuto(
    override val title: String,
    override val price: String,
    override val expired: String,
    override val expiredDiff: Long,
    val preventivo: String,
    val numeroPolizza: String,
    val copertura: List<GuaranteeSimple>?,
    val provider: ProviderBean?,
    val actions: List<ActionBean>?,
    val numeroTelefono: String? = null
) : GenericInsuranceDetail(title, price, expired, expiredDiff)
