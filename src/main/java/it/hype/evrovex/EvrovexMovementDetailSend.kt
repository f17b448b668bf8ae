package it.hype.evrovex

/**
 * Only amount, date, hash, state and type are required; every other field defaults to null.
 */
data class EvrovexMovementDetailSend(
    val amount: String,
    val bitcoinPrice: String? = null,
    val date: String,
    val difference: String? = null,
    val fees: String? = null,
    val hash: String,
    val minerPrice: String? = null,
    val pdf: String? = null,
    val state: Int,
    val to: String? = null,
    val type: String,
    val updatedValue: String? = null,
    val value: String? = null
)
