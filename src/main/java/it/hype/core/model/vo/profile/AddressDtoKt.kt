/*
 * Picks addresses from an array by type code and formats one for display.
 */
package it.hype.core.model.vo.profile

import it.hype.core.generics.capitalize
import it.hype.core.generics.capitalizeAllWords

/**
 * Returns the first match; because untyped addresses read as IDO, one with a null type can be
 * returned.
 */
fun Array<AddressDto>.getLivingAddress(): AddressDto? {
    return find {
        it.enumTypeAddress == AddressTypeAbbreviation.IDO
    }
}

fun Array<AddressDto>.getResidentialAddress(): AddressDto? {
    return find {
        it.enumTypeAddress == AddressTypeAbbreviation.IRE
    }
}

fun Array<AddressDto>.getShippingAddress(): AddressDto? {
    return find {
        it.enumTypeAddress == AddressTypeAbbreviation.IPO
    }
}

fun AddressDto.toPrettyString() =
    "${address?.capitalizeAllWords()}, ${city?.capitalize()}"
