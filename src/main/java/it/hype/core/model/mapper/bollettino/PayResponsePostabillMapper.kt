/*
 * Maps a Postabill pay response to a BollettinoOKResult, carrying over only whether the bill was
 * already paid.
 */
package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.responsebody.bollettino.PostabillResponseBody
import it.hype.core.model.vo.bollettini.BollettinoOKResult

internal class PayResponsePostabillMapper : ObjectMapper<PostabillResponseBody?, BollettinoOKResult?> {
    /**
     * Only alreadyPay is read. For example, alreadyPay = true gives pastPayment true, while a null
     * body or a null flag gives false. The description is always null.
     */
    override fun fromRemote(body: PostabillResponseBody?): BollettinoOKResult {
        return BollettinoOKResult(
            pastPayment = body?.alreadyPay ?: false,
            description = null
        )
    }

    override fun toRemote(local: BollettinoOKResult?): PostabillResponseBody? {
        TODO("Not yet implemented")
    }
}
