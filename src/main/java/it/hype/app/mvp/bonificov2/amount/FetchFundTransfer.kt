/*
 * Returns the fund transfer from the repository's content data, or null if the response, its data
 * or the transfer is missing.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.core.model.vo.paymentresource.FundTransfer

private suspend fun BonificoAmountPresenter.fetchFundTransfer(): FundTransfer? {
    return contentRepository.getFundTransferContentData()?.data?.fundTransfer
}
