/*
 * Holds one quote option with required text fields and a subtype; selected starts false and can
 * change.
 */
package it.hype.core.model.vo.insurance.auto

import it.hype.core.model.vo.insurance.InsuranceSubType

data class Preventive(
    val id: String,
    val name: String,
    val description: String,
    val amount: String,
    val so: InsuranceSubType,
    var selected: Boolean = false
)
