/*
 * Maps address type codes to constants, sending unmatched or null codes to IDO.
 */
package it.hype.core.model.vo.profile

enum class AddressTypeAbbreviation(val value: String = "") {
    IDO("IDO"),
    IRE("IRE"),
    IPO("IPO");

    companion object {
        operator fun get(value: String?): AddressTypeAbbreviation =
            values().find { it.value == value } ?: IDO
    }
}
