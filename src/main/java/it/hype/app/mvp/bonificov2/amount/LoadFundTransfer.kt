/*
 * Fetches fund-transfer content and returns its FundTransfer, or null when the response or its
 * data is missing.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.core.model.vo.paymentresource.FundTransfer

private suspend fun loadFundTransfer(presenter: BonificoAmountPresenter): FundTransfer? {
    val data = presenter.contentRepository.getFundTransferContentData()?.data
    return data?.fundTransfer
}
