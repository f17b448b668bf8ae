package com.evrovex.sdk.services.exchange

import com.evrovex.sdk.foundation.operations.ServiceCompletion
import com.evrovex.sdk.models.exchange.AllTradingLimits
import com.evrovex.sdk.models.exchange.CreatedAsk
import com.evrovex.sdk.models.exchange.CreatedBid
import com.evrovex.sdk.models.exchange.CurrentPrice
import com.evrovex.sdk.models.exchange.HistoricalPrices
import com.evrovex.sdk.models.exchange.PurchaseResult
import com.evrovex.sdk.models.exchange.SellResult
import com.evrovex.sdk.models.exchange.params.CreateOrRefreshAskParams
import com.evrovex.sdk.models.exchange.params.CreateOrRefreshBidParams
import com.evrovex.sdk.models.exchange.params.CurrentPriceParams
import com.evrovex.sdk.models.exchange.params.HistoricalPriceParams
import com.evrovex.sdk.models.exchange.params.PurchaseParams
import com.evrovex.sdk.models.exchange.params.SellParams
import com.evrovex.sdk.models.shared.Result
import kotlinx.coroutines.Deferred

/**
 * Public has the public APIs listed for this service
 */
public interface ExchangeService {

    // region All Trading Limits
    /**
     * Requests sync
     */
    fun tradingLimits(): Deferred<Result<AllTradingLimits, Throwable>>

    /**
     * Requests async
     */
    fun tradingLimits(completion: ServiceCompletion<AllTradingLimits>)
    // endregion

    // region Purchase coin
    /**
     * Requests sync
     */
    fun purchase(params: PurchaseParams): Deferred<Result<PurchaseResult, Throwable>>

    /**
     * Requests async
     */
    fun purchase(params: PurchaseParams, completion: ServiceCompletion<PurchaseResult>)
    // endregion

    // region Sell coin
    /**
     * Requests sync
     */
    fun sell(params: SellParams): Deferred<Result<SellResult, Throwable>>

    /**
     * Requests async
     */
    fun sell(params: SellParams, completion: ServiceCompletion<SellResult>)
    // endregion

    // region Historical Prices
    /**
     * Requests sync
     */
    fun historicalPrices(params: HistoricalPriceParams): Deferred<Result<HistoricalPrices, Throwable>>

    /**
     * Requests async
     */
    fun historicalPrices(
        params: HistoricalPriceParams,
        completion: ServiceCompletion<HistoricalPrices>
    )
    // endregion

    // region Current Price
    /**
     * Requests sync
     */
    fun currentPrice(params: CurrentPriceParams): Deferred<Result<CurrentPrice, Throwable>>

    /**
     * Requests async
     */
    fun currentPrice(params: CurrentPriceParams, completion: ServiceCompletion<CurrentPrice>)
    // endregion

    // region Create or Refresh Ask
    /**
     * Requests sync
     */
    fun createOrRefreshAsk(params: CreateOrRefreshAskParams): Deferred<Result<CreatedAsk, Throwable>>

    /**
     * Requests async
     */
    fun createOrRefreshAsk(params: CreateOrRefreshAskParams, completion: ServiceCompletion<CreatedAsk>)
    // endregion

    // region Create or Refresh Bid
    /**
     * Requests sync
     */
    fun createOrRefreshBid(params: CreateOrRefreshBidParams): Deferred<Result<CreatedBid, Throwable>>

    /**
     * Requests async
     */
    fun createOrRefreshBid(params: CreateOrRefreshBidParams, completion: ServiceCompletion<CreatedBid>)
    // endregion

}
