package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.core.model.vo.paymentresource.RecurrentType
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the fund transfer content data and returns its recurrent types, or null when any
 * level of the content is missing.
 */
internal class RecurrentTypeLoader(private val viewModel: RecurrentFundTransferDetailViewModel) {
    suspend operator fun invoke(scope: CoroutineScope): List<RecurrentType>? {
        val fundTransferContentData = viewModel.contentRepository.getFundTransferContentData()
        // A null at any level, including the content data itself, yields null rather than an empty
        // list.
        return fundTransferContentData?.data?.fundTransfer?.recurrent?.types
    }
}
