/*
 * Maps backend card status strings to states, and only ENROLLED counts as enabled.
 */
package it.hype.core.model.vo.cashback

enum class CashBackCardStatus(private val backendValue: String) {
    ENROLLED(backendValue = "enrolled"),
    UNLISTED(backendValue = "unlisted"),
    VIRTUAL(backendValue = "virtualCard"),
    BLOCKED(backendValue = "blocked");

    companion object {
        /**
         * Exact, case-sensitive match, so a null or unmatched string returns null instead of
         * throwing.
         */
        operator fun invoke(value: String?) = CashBackCardStatus.entries.firstOrNull { it.backendValue == value }
    }

    val isEnabled: Boolean
        get() = this == ENROLLED
}
