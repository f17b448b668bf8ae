/*
 * isTestOn returns true only for EMAIL and false for SMS.
 */
package it.hype.core.model.vo

enum class SwitchEmailSmsType() {
    EMAIL,
    SMS;

    fun isTestOn(): Boolean {
        return this == EMAIL
    }

}
