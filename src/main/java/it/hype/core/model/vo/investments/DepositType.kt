/*
 * Two deposit kinds, each tied to a disclaimer identifier; isManual checks for MANUAL.
 */
package it.hype.core.model.vo.investments

enum class DepositType(val disclaimerId: String) {
    RECURRENT("INVESTMENT_WELCOME_PERIODIC"),
    MANUAL("INVESTMENT_WELCOME_MANUAL");

    fun isManual(): Boolean = this == MANUAL
}
