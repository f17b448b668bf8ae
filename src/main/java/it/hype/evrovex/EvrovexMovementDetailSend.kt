package it.hype.evrovex

/**
 * A bitcoin movement's data sent to the backend, which builds its detail page: the asset moved, its
 * euro values and gain, fees and the blockchain transaction. Only asset, date, txId, confirmations
 * and operationType are always set.
 */
data class EvrovexMovementDetailSend(
    val asset: String,
    val constantToSat: String? = null,
    val date: String,
    val value: String? = null,
    val fees: String? = null,
    val txId: String,
    val networkFees: String? = null,
    val timestamp: Long? = null,
    val confirmations: Int,
    val address: String? = null,
    val operationType: String,
    val changeCurrentCC: String? = null,
    val amountEur: String? = null
)
