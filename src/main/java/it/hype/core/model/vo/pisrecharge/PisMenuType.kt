package it.hype.core.model.vo.pisrecharge

enum class PisMenuType(val value: String) {
    SHARE("SHARE"),
    RECHARGE("RECHARGE");

    companion object {
        // Unknown or null values fall back to RECHARGE, the menu's other entry
        fun get(value: String?) = values().firstOrNull { it.value == value } ?: RECHARGE
    }
}
