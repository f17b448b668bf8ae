/*
 * Result codes that can be looked up from raw strings.
 */
package it.hype.core.model.vo.bonifico

enum class BonificoResultCode(val code: String) {
    WIP("wip"),
    OTHER("other");

    fun isWip() = this == WIP

    companion object {
        /**
         * Exact, case-sensitive match, so input such as "WIP" or null yields null.
         */
        operator fun invoke(code: String?) = values().firstOrNull {
            it.code == code
        }
    }
}
