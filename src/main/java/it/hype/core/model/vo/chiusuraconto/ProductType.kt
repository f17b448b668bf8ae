/*
 * Maps product type strings to enum constants, with a lookup that never returns null.
 */
package it.hype.core.model.vo.chiusuraconto

enum class ProductType(val type: String){
    TRADING("TRADING"),
    CASHBACK("CASHBACK"),
    INVESTMENT("INVESTMENT"),
    DEPOSIT("DEPOSIT"),
    CREDITBOOST("CREDITBOOST"),
    PERSONAL_LOAN("PERSONAL_LOAN"),
    ASSURANCE("ASSURANCE"),
    BILL("BILL");

    companion object {
        // Case-insensitive lookup; unknown or null types fall back to TRADING
        fun getType(type: String?): ProductType {
            // For example, "cashback" and "CASHBACK" both give CASHBACK, while a null input never
            // equals any uppercased type and so falls back.
            return values().find { it.type.uppercase() == type?.uppercase() }
                ?: TRADING
        }
    }
}
