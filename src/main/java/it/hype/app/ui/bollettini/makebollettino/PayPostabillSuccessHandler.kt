package it.hype.app.ui.bollettini.makebollettino

import it.hype.core.model.mapper.bollettino.PayResponsePostabillMapper
import it.hype.core.model.network.responsebody.bollettino.PostabillResponseBody
import it.hype.core.model.vo.bollettini.BollettinoType

/**
 * Handles a successful Postabill payment [PostabillResponseBody]:
 * tracks the payment event and dispatches the payment result to the LiveData.
 */
internal class PayPostabillSuccessHandler(
    private val model: MakeBollettinoViewModel,
    private val paymentType: BollettinoType,
) {

    suspend operator fun invoke(result: PostabillResponseBody?) {
        // Tracking runs before mapping, so the event is recorded even when result is null.
        model.track(paymentType)
        val map = PayResponsePostabillMapper()
        val finalResult = map.fromRemote(result)
        // postValue hands the value to the main thread, so this may run off it.
        model.livePaymentBollettino.postValue(finalResult)
    }
}
