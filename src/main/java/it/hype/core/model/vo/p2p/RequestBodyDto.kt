/*
 * Request body that pairs a numeric amount and description with the list of senders.
 */
package it.hype.core.model.vo.p2p

data class RequestBodyDto(
    val amount: Double,
    val description: String,
    val senders: List<SenderDto>
)
