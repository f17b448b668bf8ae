/*
 * Fetches fund-transfer content from PaymentResourceService on the IO dispatcher and keeps the
 * last result in memory. Later calls reuse it unless a refresh is requested.
 */
package it.hype.core.repository.payment_resource

import io.sentry.Sentry
import it.hype.core.api.payment_resource.PaymentResourceService
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.model.vo.paymentresource.PaymentResourceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class PaymentResourceRepository(
    private val paymentResourceService: PaymentResourceService
) {

    /**
     * Cache shared by every call on this instance. Null means nothing usable is loaded, so the
     * next call fetches again.
     */
    private var paymentResourceData: PaymentResourceData? = null

    suspend fun getFundTransferContentData(refreshData: Boolean = false): PaymentResourceData? =
        withContext(Dispatchers.IO) {

            if (refreshData.not() && paymentResourceData != null)
                paymentResourceData
            else {

                val response = paymentResourceService.fetchFundTransferContentData()

                val error = response.errorBody()

                paymentResourceData =
                    if (response.isSuccessful) {
                        response.body()
                    } else {
                        error?.toNewErrorWrapper?.toString()?.also {

                            Timber.d(it)
                            Sentry.captureMessage(it)
                        }

                        // A failed fetch overwrites the cache with null and drops any earlier
                        // data. The caller gets null once the error text has been logged and sent
                        // to Sentry.
                        null
                    }

                paymentResourceData
            }
        }
}
