/*
 * Turns backend codes into cashback kinds: "CASHBACK-ONLINE" gives BUYON, "CASHBACK-STORE" gives
 * STATO, and anything else gives null.
 */
package it.hype.core.model.vo.cashback

enum class CashBackType(
        private val backendValue: String
) {
    BUYON(backendValue = "CASHBACK-ONLINE"),
    STATO(backendValue = "CASHBACK-STORE");

    companion object {
        operator fun invoke(backendValue: String?) =
                CashBackType.values().firstOrNull { it.backendValue == backendValue }
    }
}
