/*
 * Card operation kinds, each paired with a matching name string.
 */
package it.hype.core.model.vo.nuovostartcard

enum class EnumCardOperation(val operationName: String) {
    ATM("ATM"),
    POS("POS"),
    ECOMMERCE("ECOMMERCE"),
    TOKEN("TOKEN"),
    GENERAL("GENERAL")
    ;

    companion object {
        /**
         * Exact-match lookup; a null or unknown name gives null.
         */
        fun toCardOperation(name: String?) =
            entries.firstOrNull { it.operationName == name }
    }
}
