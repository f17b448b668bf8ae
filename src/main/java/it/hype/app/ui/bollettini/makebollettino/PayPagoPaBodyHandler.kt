/*
 * Handles a PagoPa payment response body: it records the payment type through the view model's
 * tracking, maps the body to a result and posts that result to observers.
 */
package it.hype.app.ui.bollettini.makebollettino

import it.hype.core.model.mapper.bollettino.PayResponsePagoPaMapper
import it.hype.core.model.network.responsebody.bollettino.PagoPaResponseBody
import it.hype.core.model.vo.bollettini.BollettinoOKResult
import it.hype.core.model.vo.bollettini.BollettinoType

internal class PayPagoPaBodyHandler(
    private val viewModel: MakeBollettinoViewModel,
    private val bollettinoType: BollettinoType
) {

    suspend operator fun invoke(bodyValue: PagoPaResponseBody?) {
        // Tracking runs before mapping, so the payment type is recorded even if the mapper throws.
        viewModel.track(bollettinoType)
        // The body may be null and is passed to the mapper unchanged.
        val result: BollettinoOKResult = PayResponsePagoPaMapper().fromRemote(bodyValue)
        viewModel.livePaymentBollettino.postValue(result)
    }
}
