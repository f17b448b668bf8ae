/*
 * Drives the screen for one recurring fund transfer: loading its detail, pausing, reactivating,
 * revoking or deleting it, and fetching a PDF. Each public method launches a coroutine in
 * viewModelScope and posts true to loading. It then calls the repository and routes the result
 * through success, error, app-exception and exception callbacks, and finally posts false. Outcomes
 * reach the screen only through the SingleLiveEvent fields. Several callbacks build a handler
 * object around this view model instead of calling a member method.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.pdfDownloaderSuspendable
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.vo.bonifico.PeriodicElement
import it.hype.core.model.vo.bonifico.PeriodicStatus
import it.hype.core.repository.bonifico.RecurrentFundTransferDetailRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.payment_resource.PaymentResourceRepository
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecurrentFundTransferDetailViewModel : ViewModel(), KoinComponent {

    /**
     * Every action posts true before its request and false only after its result callbacks have
     * returned.
     */
    val loading = SingleLiveEvent<Boolean>()
    /**
     * These events are set with postValue, which can be called from any thread and delivers the
     * value on the main thread.
     */
    val liveError = SingleLiveEvent<String>()
    val liveDetail = SingleLiveEvent<Pair<PeriodicElement, String>>()
    val liveStatus = SingleLiveEvent<PeriodicStatus>()
    val showPdf = SingleLiveEvent<File>()
    val deleteSuccessful = SingleLiveEvent<Boolean>()

    /**
     * Koin's inject() is a lazy delegate, so each dependency is resolved on first use rather than
     * when the view model is constructed.
     */
    private val recurrentDetailRepository: RecurrentFundTransferDetailRepository by inject()
    /**
     * These three are internal rather than private, so they are readable from elsewhere in the
     * module; only the detail repository stays private.
     */
    internal val contentRepository : PaymentResourceRepository by inject()
    internal val context: Context by inject()
    internal val errorRepo: ErrorManagementRepository by inject()

    fun loadRecurrentDetail(id: String) {
        viewModelScope.launch {
            loading.postValue(true)

            // Started before the detail request so the resource lookup runs at the same time.
            val recurrentTypeDeferred = async { RecurrentTypeLoader(this@RecurrentFundTransferDetailViewModel)(this) }

            // The resource lookup is passed unawaited to the success callback. The other branches
            // never read it here, but as a child of this coroutine it still runs to completion
            // before the launched job completes.
            recurrentDetailRepository.getDetail(id)
                .onSuccess { onRecurrentDetailLoaded(recurrentTypeDeferred, it) }
                .onError { code, message, error -> onLoadRecurrentDetailError(code, message, error) }
                .onAppException { LoadRecurrentDetailErrorHandler(this@RecurrentFundTransferDetailViewModel)(it) }
                .onException { onLoadRecurrentDetailException(it) }

            // This runs after whichever callback handled the result, so the loading indicator also
            // covers that handling.
            loading.postValue(false)
        }
    }

    /**
     * This follows the same flag, request and four-branch pattern as loadRecurrentDetail, with
     * each branch served by a fresh handler object given this view model.
     */
    fun pauseFundTransfer(id: String) {
        viewModelScope.launch {
            loading.postValue(true)

            recurrentDetailRepository.setPause(id)
                .onSuccess { PauseFundTransferSuccessHandler(this@RecurrentFundTransferDetailViewModel)(it) }
                .onError { code, message, error -> PauseFundTransferErrorHandler(this@RecurrentFundTransferDetailViewModel)(code, message, error) }
                .onAppException { PauseFundTransferNetworkErrorHandler(this@RecurrentFundTransferDetailViewModel)(it) }
                .onException { PauseFundTransferFallbackErrorHandler(this@RecurrentFundTransferDetailViewModel)(it) }

            loading.postValue(false)
        }
    }

    /**
     * This has the same shape as pauseFundTransfer but sends the reactivation request.
     */
    fun riActivate(id: String) {
        viewModelScope.launch {
            loading.postValue(true)

            recurrentDetailRepository.riActivate(id)
                .onSuccess { RiActivateSuccessHandler(this@RecurrentFundTransferDetailViewModel)(it) }
                .onError { code, message, error -> RiActivateErrorHandler(this@RecurrentFundTransferDetailViewModel)(code, message, error) }
                .onAppException { RiActivateFailureHandler(this@RecurrentFundTransferDetailViewModel)(it) }
                .onException { RiActivateFailureFallbackHandler(this@RecurrentFundTransferDetailViewModel)(it) }

            loading.postValue(false)
        }
    }

    /**
     * This has the same shape as pauseFundTransfer but sends the revoke request.
     */
    fun revoke(id: String) {
        viewModelScope.launch {
            loading.postValue(true)

            recurrentDetailRepository.revoke(id)
                .onSuccess { RevokeSuccessHandler(this@RecurrentFundTransferDetailViewModel)(it) }
                .onError { code, message, error -> RevokeErrorHandler(this@RecurrentFundTransferDetailViewModel)(code, message, error) }
                .onAppException { RevokeFailureHandler(this@RecurrentFundTransferDetailViewModel)(it) }
                .onException { RevokeFailureFallbackHandler(this@RecurrentFundTransferDetailViewModel)(it) }

            loading.postValue(false)
        }
    }

    /**
     * Unlike the other status actions, delete routes every outcome to member callbacks rather than
     * handler objects.
     */
    fun delete(id: String) {
        viewModelScope.launch {
            loading.postValue(true)

            recurrentDetailRepository.delete(id)
                .onSuccess { onDeleteSuccess(it) }
                .onError { code, message, error -> onDeleteError(code, message, error) }
                .onAppException { onDeleteFailure(it) }
                .onException { onDeleteException(it) }

            loading.postValue(false)
        }
    }

    fun getPdf(urlString: String, fileName: String) {
        viewModelScope.launch {
            loading.postValue(true)

            // A null result from the download is sent to liveError as the generic error string,
            // and showPdf is not posted in that case.
            val file = urlString.pdfDownloaderSuspendable(fileName)
            file?.let {
                showPdf.postValue(it)
            } ?: liveError.postValue(context.getString(R.string.errore_generico))

            loading.postValue(false)
        }
    }
}
