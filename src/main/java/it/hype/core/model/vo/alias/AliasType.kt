/*
 * Maps one-letter alias type codes to phone or email.
 */
package it.hype.core.model.vo.alias

enum class AliasType(val value: String = "") {
    PHONE("M"),
    EMAIL("E");

    val isEmail: Boolean
        get() = this == EMAIL

    companion object {
        fun get(value: String?): AliasType {
            // Null or unknown codes fall back to EMAIL.
            return values().firstOrNull { it.value == value } ?: EMAIL
        }
    }
}
