package it.hype.core.model.mapper.p2p

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.vo.p2p.MakeModelV
import it.hype.core.model.vo.p2p.P2pAliasDto

/**
 * Mapping utility to convert [MakeModelV] to [P2pAliasDto].
 */
class SendRequestBodyMapper(
    private val pin: String? = null, private val requestId: String? = null
) : ObjectMapper<P2pAliasDto?, MakeModelV> {
    @Suppress("UNUSED")
    override fun fromRemote(dto: P2pAliasDto?): MakeModelV {
        TODO("Not yet implemented")
    }

    /**
     * Maps the local object [MakeModelV] to the remote object [P2pAliasDto].
     * @param local the object representing data to be sent.
     * @return A [P2pAliasDto] object, which is the transfer object to send to service,
     * or null if a required field is missing.
     */
    override fun toRemote(local: MakeModelV): P2pAliasDto? {
        // Locals let the null checks below smart-cast these values to non-null for the
        // constructor.
        val alias = local.receiverAlias
        val phone = local.userGroup
        val label = local.description
        val amount = local.amount

        // If any one of these four fields is null, no body is built at all. requestId and pin may
        // stay null.
        return if (alias != null && phone != null && label != null && amount != null) {
            P2pAliasDto(alias, phone, amount, label, requestId, pin)
        } else {
            null
        }
    }
}
