/*
 * Resolves a backend string to INFO or SWITCH, and null for any other value.
 */
package it.hype.core.model.vo.cashback

enum class CashBackCardType(
    private val backendValue: String
) {
    INFO(backendValue = "INFO"),
    SWITCH(backendValue = "SWITCH");

    companion object {
        operator fun invoke(backendValue: String?) =
            values().firstOrNull { it.backendValue == backendValue }
    }
}
