package it.hype.core.model.vo.nuovostartcard

/**
 * The public key the server encrypts the card's PIN, PAN or CVV with.
 */
data class CardNuovoStartPinRequestBean(
    val publicKey: String
)
