/*
 * Turns a Bollettino into a Postabill payment request and hands it to the view model; when mapping
 * yields null, it posts a network error message instead.
 */
package it.hype.app.ui.bollettini.makebollettino

import it.hype.app.R
import it.hype.core.generics.OTPStorage
import it.hype.core.model.mapper.bollettino.CheckRequestPostabillMapper
import it.hype.core.model.vo.bollettini.Bollettino

class PostabillRequestSender(val requestId: String?, val bollettino: Bollettino, val model: MakeBollettinoViewModel) {
    fun send() {
        // Both the given requestId and the stored OTP request id are passed only when OTPStorage
        // reports one; otherwise both are null.
        val mapper =
            CheckRequestPostabillMapper(
                if (OTPStorage.hasRequestID()) requestId else null,
                if (OTPStorage.hasRequestID()) OTPStorage.requestID else null
            )
        val payRequest = mapper.toRemote(bollettino)

        if (payRequest !== null)
            model.payPostabill(payRequest, bollettino.type)
        else
            model.genericError.postValue(R.string.errore_rete)
    }
}
