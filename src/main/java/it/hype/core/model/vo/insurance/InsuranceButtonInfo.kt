/*
 * Pairs an insurance type with the link its button opens.
 */
package it.hype.core.model.vo.insurance

class InsuranceButtonInfo(
    val type: InsuranceType,
    val link: String
)
