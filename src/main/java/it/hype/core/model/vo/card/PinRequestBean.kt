package it.hype.core.model.vo.card

/**
 * The public key the server encrypts the card's PIN, PAN or CVV with.
 */
data class PinRequestBean(
    val publicKey: String
)
