/*
 * Loads payments one page at a time from the PIS recharge service and publishes each page with the
 * page number it was requested for. Each request runs as a coroutine in the caller's scope. The
 * page cursor and the last-page flag are shared between getListOfPayments and refresh; refresh
 * resets both and fetches again. Unsuccessful responses send their error body to the error
 * LiveData, while thrown exceptions only hide the loader.
 */
package it.hype.app.ui.pisrecharge.paymentchronology

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.api.pisrecharge.PisRechargeService
import it.hype.core.model.vo.pisrecharge.SinglePayment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PaymentChronologyDataSource(
    private val scope: CoroutineScope,
    private val pageSize: Int = 20,
    private val loadingCallback: (Boolean, Boolean) -> Unit = {_, _ -> }
) : KoinComponent {

    private val pisService: PisRechargeService by inject()

    // Each Pair holds the filtered payments and the page number that was requested to get them.
    private val _livePaymentList: SingleLiveEvent<Pair<List<SinglePayment>, Int>> =
        SingleLiveEvent<Pair<List<SinglePayment>, Int>>()

    // Next page number to request, taken from the response's nextPage.
    private var page = 0
    private var isLastPage = false
    val livePaymentList: LiveData<Pair<List<SinglePayment>, Int>>
        get() = _livePaymentList


    private var _livePaymentError: MutableLiveData<ResponseBody> = MutableLiveData<ResponseBody>()
    val livePaymentError: LiveData<ResponseBody>
        get() = _livePaymentError

    constructor(
        scope: CoroutineScope,
        errorLiveData: MutableLiveData<ResponseBody>,
        pageSize: Int = 20,
        loadingCallback: (Boolean, Boolean) -> Unit = { _, _ ->},
        ): this(
        scope,
        pageSize,
        loadingCallback
        ){
        // The default error LiveData is created by the primary constructor and then replaced here,
        // so errors reach the caller's own object.
        this._livePaymentError = errorLiveData
    }


    fun getListOfPayments() {
        // Once a response has no nextPage, every call does nothing until refresh clears the flag.
        if (isLastPage) return

        scope.launch {
            // Show loader
            loadingCallback(true, page == 0)

            // The first parameter of the service call keeps its default value
            val paymentsResponse = try {
                pisService.getPaymentsList(page = page, pageSize = pageSize)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends with its scope instead of being
                // treated as a failed request.
                throw e
            } catch (e: Exception) {
                // Hide loader
                loadingCallback(false, true)
                // Other exceptions publish no error and leave page unchanged, so the next call
                // retries the same page.
                return@launch
            }
            if (paymentsResponse.isSuccessful) {
                val result = paymentsResponse.body()
                val payments = result?.payments?.filterNotNull() ?: emptyList()
                // The pair is built before page moves on. If page 0 is requested and nextPage is
                // 1, it emits (payments, 0) and page becomes 1.
                val paymentsPage = payments to page
                // Without a body or nextPage, page stays the same and further calls are skipped
                // until refresh.
                isLastPage = paymentsResponse.body()?.nextPage == null
                page = paymentsResponse.body()?.nextPage ?: page
                _livePaymentList.value = paymentsPage
            } else {
                // A failed response leaves page and isLastPage as they were.
                _livePaymentError.value = paymentsResponse.errorBody()
            }
            // Hide loader
            loadingCallback(false, true)
        }

    }

    fun refresh() {
        page = 0
        isLastPage = false
        getListOfPayments()
    }
}
