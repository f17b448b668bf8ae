/*
 * Builds one request body from a list of models that all share the same amount and description,
 * putting that amount and description once at the top and one sender entry per model.
 */
package it.hype.core.model.mapper.p2p

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.vo.p2p.MakeModelV
import it.hype.core.model.vo.p2p.RequestBodyDto
import it.hype.core.model.vo.p2p.SenderDto

/**
 * Maps a list of [MakeModelV] to [RequestBodyDto].
 */
class ReceiveRequestBodyMapper : ObjectMapper<RequestBodyDto?, List<MakeModelV>?> {
    @Suppress("UNUSED")
    override fun fromRemote(dto: RequestBodyDto?): List<MakeModelV>? {
        TODO("Not yet implemented")
    }

    override fun toRemote(list: List<MakeModelV>?): RequestBodyDto? {
        // True only when every model shares one amount, and false for a null list; amounts 5, 5, 7
        // give two distinct values, so false.
        val singleAmount = list?.distinctBy { it.amount }?.size == 1

        val singleDescription = list?.distinctBy { it.description }?.size == 1

        val totalAmount = list?.firstOrNull()?.amount
        val description = list?.firstOrNull()?.description

        // All-null amounts still count as one distinct value, so the null checks on the first
        // model are what reject them.
        return if (!list.isNullOrEmpty() && singleAmount && singleDescription && totalAmount != null && description != null) {
            RequestBodyDto(
                totalAmount, description, list.map { model ->
                    val alias = model.receiverAlias ?: ""
                    val phone = model.userGroup ?: ""
                    // an alias containing "@" is an e-mail, otherwise a mobile number
                    val type = if (model.receiverAlias?.contains("@") == true) {
                        "E"
                    } else {
                        "M"
                    }

                    SenderDto(type, alias, null, null, phone)
                })
        } else {
            null
        }
    }
}
