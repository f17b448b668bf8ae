/*
 * Fetches content data from the presenter's content repository and returns the fund transfer
 * inside it, yielding null if the result or its data is null.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.core.model.vo.paymentresource.FundTransfer
import it.hype.core.model.vo.paymentresource.PaymentResourceData
import kotlinx.coroutines.CoroutineScope

internal class BonificoAmountPresenterSubscribeFundTransfer(
    private val presenter: BonificoAmountPresenter
) {

    suspend operator fun invoke(scope: CoroutineScope): FundTransfer? {
        val data: PaymentResourceData? = presenter.contentRepository.getFundTransferContentData()
        return data?.data?.fundTransfer
    }
}
