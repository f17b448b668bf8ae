package it.hype.app.ui.bollettini.makebollettino

import it.hype.core.model.mapper.bollettino.PayResponseMavRavMapper
import it.hype.core.model.network.responsebody.bollettino.MavRavResponseBody
import it.hype.core.model.vo.bollettini.BollettinoType

/**
 * Handles a successful Rav payment [MavRavResponseBody]:
 * tracks the payment event and dispatches the payment result to the LiveData.
 */
internal class PayRavSuccessHandler(
    private val model: MakeBollettinoViewModel,
    private val paymentType: BollettinoType,
) {

    suspend operator fun invoke(result: MavRavResponseBody?) {
        // Tracked first, so the event counts even when result is null.
        model.track(paymentType)
        val map = PayResponseMavRavMapper()
        val finalResult = map.fromRemote(result)
        // postValue delivers on the main thread, so any dispatcher can call this.
        model.livePaymentBollettino.postValue(finalResult)
    }
}
