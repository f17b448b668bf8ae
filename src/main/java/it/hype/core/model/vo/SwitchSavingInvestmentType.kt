/*
 * isTestOn returns true only for SAVING, so INVESTMENT and NONE give false.
 */
package it.hype.core.model.vo

enum class SwitchSavingInvestmentType {
    INVESTMENT,
    SAVING,
    NONE;

    fun isTestOn(): Boolean {
        return this == SAVING
    }
}
