/*
 * Lists the providers, each tied to a lowercase key that toString returns. invoke maps a key back
 * to its constant and gives null for unknown or null input.
 */
package it.hype.core.model.vo.incassa

import it.hype.core.generics.hypeLocale

enum class ProviderType(private val value: String) {
    INCASSA("incassa"),
    SISAL("sisal");

    fun isViaCash() = this == INCASSA
    override fun toString(): String = value
    fun uppercase() = value.uppercase(hypeLocale)

    companion object {
        operator fun invoke(value: String?) = values().find { it.value == value }
    }
}
