/*
 * Handles a Cbill payment response body: it records the payment type through the view model's
 * tracking, maps the body to a result and posts that result to observers.
 */
package it.hype.app.ui.bollettini.makebollettino

import it.hype.core.model.mapper.bollettino.PayResponseCbillMapper
import it.hype.core.model.network.responsebody.bollettino.CbillResponseBody
import it.hype.core.model.vo.bollettini.BollettinoOKResult
import it.hype.core.model.vo.bollettini.BollettinoType

internal class PayCbillBodyHandler(
    private val viewModel: MakeBollettinoViewModel,
    private val bollettinoType: BollettinoType
) {

    suspend operator fun invoke(bodyValue: CbillResponseBody?) {
        // Tracking runs before mapping, so the payment type is recorded even if the mapper throws.
        viewModel.track(bollettinoType)
        // The body may be null and is passed to the mapper unchanged.
        val result: BollettinoOKResult = PayResponseCbillMapper().fromRemote(bodyValue)
        viewModel.livePaymentBollettino.postValue(result)
    }
}
