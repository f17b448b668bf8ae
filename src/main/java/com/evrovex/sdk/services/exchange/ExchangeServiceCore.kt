/*
 * Implements ExchangeService by routing each public call to one of seven private helpers. Each
 * helper builds a new operation from the container and hands it to executeOperation, together with
 * the params and a completion. The Deferred-returning variants supply a completion that ignores
 * its result, so the caller reads the outcome by awaiting. The completion variants pass the
 * caller's callback and drop the Deferred. In both cases the operation starts at once, and the
 * same Result reaches both the completion and the Deferred.
 */
package com.evrovex.sdk.services.exchange

import com.evrovex.sdk.foundation.container.Container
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
import com.evrovex.sdk.services.BaseService
import com.evrovex.sdk.services.exchange.operations.CreateOrRefreshAskOperation
import com.evrovex.sdk.services.exchange.operations.CreateOrRefreshBidOperation
import com.evrovex.sdk.services.exchange.operations.CurrentPriceOperation
import com.evrovex.sdk.services.exchange.operations.HistoricalPricesOperation
import com.evrovex.sdk.services.exchange.operations.PurchaseOperation
import com.evrovex.sdk.services.exchange.operations.SellOperation
import com.evrovex.sdk.services.exchange.operations.TradingLimitsOperation
import kotlinx.coroutines.Deferred

/**
 * Core: It has all of the private functions to execute requests and its callbacks
 */
class ExchangeServiceCore(
    container: Container,
) : BaseService(container), ExchangeService {
    /**
     * Passes null as the input, since trading limits take no params, so TradingLimitsOperation's
     * input type must accept null for this call to compile.
     */
    private fun _tradingLimits(
        completion: ServiceCompletion<AllTradingLimits>,
    ): Deferred<Result<AllTradingLimits, Throwable>> {
        val operation = TradingLimitsOperation(container)
        return executeOperation(operation, null, completion)
    }

    /**
     * A fresh PurchaseOperation is built for each call, so no operation instance carries over
     * between purchases, and params reach perform unchanged.
     */
    private fun _purchase(
        params: PurchaseParams,
        completion: ServiceCompletion<PurchaseResult>,
    ): Deferred<Result<PurchaseResult, Throwable>> {
        val operation = PurchaseOperation(container)
        return executeOperation(operation, params, completion)
    }

    /**
     * Any exception thrown by SellOperation is caught by the executor and returned as an error
     * Result; it is never thrown from this method.
     */
    private fun _sell(
        params: SellParams,
        completion: ServiceCompletion<SellResult>,
    ): Deferred<Result<SellResult, Throwable>> {
        val operation = SellOperation(container)
        return executeOperation(operation, params, completion)
    }

    /**
     * Returns as soon as the coroutine is launched, and the Deferred completes only after the
     * completion has been called.
     */
    private fun _historicalPrices(
        params: HistoricalPriceParams,
        completion: ServiceCompletion<HistoricalPrices>,
    ): Deferred<Result<HistoricalPrices, Throwable>> {
        val operation = HistoricalPricesOperation(container)
        return executeOperation(operation, params, completion)
    }

    /**
     * Like the other helpers, this builds one operation instance per request from the shared
     * container.
     */
    private fun _currentPrice(
        params: CurrentPriceParams,
        completion: ServiceCompletion<CurrentPrice>,
    ): Deferred<Result<CurrentPrice, Throwable>> {
        val operation = CurrentPriceOperation(container)
        return executeOperation(operation, params, completion)
    }

    /**
     * The ask and bid helpers differ only in the operation class and in the params and result
     * types.
     */
    private fun _createOrRefreshAsk(
        params: CreateOrRefreshAskParams,
        completion: ServiceCompletion<CreatedAsk>,
    ): Deferred<Result<CreatedAsk, Throwable>> {
        val operation = CreateOrRefreshAskOperation(container)
        return executeOperation(operation, params, completion)
    }

    private fun _createOrRefreshBid(
        params: CreateOrRefreshBidParams,
        completion: ServiceCompletion<CreatedBid>,
    ): Deferred<Result<CreatedBid, Throwable>> {
        val operation = CreateOrRefreshBidOperation(container)
        return executeOperation(operation, params, completion)
    }

    // region Protocol
    //============================================================================================================
    // ** Protocol Implementation
    //============================================================================================================
    /**
     * Sync all trading limits
     */
    override fun tradingLimits(): Deferred<Result<AllTradingLimits, Throwable>> {
        // The no-op completion leaves the returned Deferred as the only way to see the outcome;
        // awaiting it yields a success or error Result rather than throwing on operation failure.
        return _tradingLimits(object : ServiceCompletion<AllTradingLimits> {
            override fun result(it: Result<AllTradingLimits, Throwable>) = Unit
        })
    }

    /**
     * Sync purchase coin API
     */
    override fun purchase(params: PurchaseParams): Deferred<Result<PurchaseResult, Throwable>> {
        // The purchase does not run on the calling thread, and the caller must await the Deferred
        // to get its Result.
        return _purchase(params, object : ServiceCompletion<PurchaseResult> {
            override fun result(it: Result<PurchaseResult, Throwable>) = Unit
        })
    }

    /**
     * Sync sell coin API
     */
    override fun sell(params: SellParams): Deferred<Result<SellResult, Throwable>> {
        return _sell(params, object : ServiceCompletion<SellResult> {
            override fun result(it: Result<SellResult, Throwable>) = Unit
        })
    }

    /**
     * Sync historical prices
     */
    override fun historicalPrices(params: HistoricalPriceParams): Deferred<Result<HistoricalPrices, Throwable>> {
        // Dropping the returned Deferred without awaiting it does not stop the request, because
        // the coroutine belongs to GlobalScope.
        return _historicalPrices(params, object : ServiceCompletion<HistoricalPrices> {
            override fun result(it: Result<HistoricalPrices, Throwable>) = Unit
        })
    }

    /**
     * Sync current price
     */
    override fun currentPrice(params: CurrentPriceParams): Deferred<Result<CurrentPrice, Throwable>> {
        return _currentPrice(params, object : ServiceCompletion<CurrentPrice> {
            override fun result(it: Result<CurrentPrice, Throwable>) = Unit
        })
    }

    /**
     * Sync create or refresh ask
     */
    override fun createOrRefreshAsk(params: CreateOrRefreshAskParams): Deferred<Result<CreatedAsk, Throwable>> {
        // Two calls start two independent operations, each with its own
        // CreateOrRefreshAskOperation.
        return _createOrRefreshAsk(params, object : ServiceCompletion<CreatedAsk> {
            override fun result(it: Result<CreatedAsk, Throwable>) = Unit
        })
    }

    /**
     * Sync create or refresh bid
     */
    override fun createOrRefreshBid(params: CreateOrRefreshBidParams): Deferred<Result<CreatedBid, Throwable>> {
        return _createOrRefreshBid(params, object : ServiceCompletion<CreatedBid> {
            override fun result(it: Result<CreatedBid, Throwable>) = Unit
        })
    }

    /**
     * Async all trading limits
     */
    override fun tradingLimits(completion: ServiceCompletion<AllTradingLimits>) {
        // The Deferred is discarded, so the completion is the only channel for the result. This
        // returns before the request finishes, and the completion runs on a Dispatchers.Default
        // thread rather than the calling thread.
        _tradingLimits(completion)
    }

    /**
     * Async purchase coin API
     */
    override fun purchase(
        params: PurchaseParams,
        completion: ServiceCompletion<PurchaseResult>,
    ) {
        // If the completion throws, the exception is held only in the discarded Deferred and is
        // not rethrown here.
        _purchase(params, completion)
    }

    /**
     * Async sell coin API
     */
    override fun sell(
        params: SellParams,
        completion: ServiceCompletion<SellResult>,
    ) {
        _sell(params, completion)
    }

    /**
     * Async historical prices
     */
    override fun historicalPrices(
        params: HistoricalPriceParams,
        completion: ServiceCompletion<HistoricalPrices>,
    ) {
        _historicalPrices(params, completion)
    }

    /**
     * Async current price
     */
    override fun currentPrice(
        params: CurrentPriceParams,
        completion: ServiceCompletion<CurrentPrice>,
    ) {
        // The caller's completion receives success and failure alike as a Result, so it must check
        // which one it got.
        _currentPrice(params, completion)
    }

    /**
     * Async create or refresh ask
     */
    override fun createOrRefreshAsk(
        params: CreateOrRefreshAskParams,
        completion: ServiceCompletion<CreatedAsk>,
    ) {
        _createOrRefreshAsk(params, completion)
    }

    /**
     * Async create or refresh bid
     */
    override fun createOrRefreshBid(
        params: CreateOrRefreshBidParams,
        completion: ServiceCompletion<CreatedBid>,
    ) {
        // As with the other completion variants, this returns at once, and concurrent calls
        // complete in no guaranteed order.
        _createOrRefreshBid(params, completion)
    }
    // endregion
}
