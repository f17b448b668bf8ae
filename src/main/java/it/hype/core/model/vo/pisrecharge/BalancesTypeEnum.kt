package it.hype.core.model.vo.pisrecharge

enum class BalancesTypeEnum(val value: String = "") {
    DEFAULT("DEFAULT_BALANCE"),
    AVAILABLE("AVAILABLE_BALANCE"),
    ACCOUNTING("ACCOUNTING_BALANCE"),
    /**
     * RECHARGE's wire value lacks the _BALANCE suffix that the other three share.
     */
    RECHARGE("RECHARGE");

    companion object {
        // Unknown or null values fall back to DEFAULT
        fun get(value: String?) = values().firstOrNull { it.value == value } ?: DEFAULT
    }
}
