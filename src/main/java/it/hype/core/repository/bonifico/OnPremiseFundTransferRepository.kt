/*
 * Delegates an on-premise fund transfer to the injected service and returns its HypeResponse
 * unchanged.
 */
package it.hype.core.repository.bonifico

import it.hype.core.api.bonifico.OnPremiseFundTransferService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.bonifico.BonificoResultBean
import it.hype.core.model.vo.bonifico.CheckOrdinarioBean

class OnPremiseFundTransferRepository(private val service: OnPremiseFundTransferService) {
    /**
     * otp and requestId default to null and reach the service as given; this layer neither pairs
     * nor checks them.
     */
    suspend fun makeFundTransfer(
        checkOrdinarioBean: CheckOrdinarioBean,
        otp: String? = null,
        requestId: String? = null
    ): HypeResponse<BonificoResultBean> =
        service.makeFundTransfer(checkOrdinarioBean, otp, requestId)
}
