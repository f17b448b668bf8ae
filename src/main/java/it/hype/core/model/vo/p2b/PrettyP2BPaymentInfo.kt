package it.hype.core.model.vo.p2b

/**
 * When the payment was made (time and date) and by whom.
 */
data class PrettyP2BPaymentInfo(
    val time: String,
    val date: String,
    val userName: String
)
