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
import it.hype.core.model.vo.payment_resource.PaymentResourceType
import it.hype.core.repository.bonifico.RecurrentFundTransferDetailRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.payment_resource.PaymentResourceRepository
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecurrentFundTransferDetailViewModel : ViewModel(), KoinComponent {

    val loading = SingleLiveEvent<Boolean>()
    val liveError = SingleLiveEvent<String>()
    val liveDetail = SingleLiveEvent<Pair<PeriodicElement, String>>()
    val liveStatus = SingleLiveEvent<PeriodicStatus>()
    val showPdf = SingleLiveEvent<File>()
    val deleteSuccessful = SingleLiveEvent<Boolean>()

    private val recurrentDetailRepository: RecurrentFundTransferDetailRepository by inject()
    private val contentRepository : PaymentResourceRepository by inject()
    private val context: Context by inject()
    private val errorRepo: ErrorManagementRepository by inject()

    /**
     * Publishes the detail paired with the display label for the recurrent transfer type, or an
     * error through liveError.
     */
    fun loadRecurrentDetail(id: String) {
        viewModelScope.launch {
            loading.postValue(true)

            // Started before the detail request so the resource lookup runs at the same time. If
            // the detail fails, the result is never awaited, but the launch still finishes only
            // after this child completes.
            val recurrentTypeDeferred = async {
                contentRepository.getByType(PaymentResourceType.PERSISTENCE_TYPE_RECURRENT_FUND_TRANSFER)
            }

            recurrentDetailRepository.getDetail(id)
            .onSuccess {
                // The label is awaited only once the detail has loaded. Any label failure still
                // shows the detail with the "not available" text instead of an error.
                recurrentTypeDeferred.await()
                .onSuccess {recurrencyResource->
                    liveDetail.postValue(it to recurrencyResource.label)
                }.onLocalError {
                    liveDetail.postValue(it to context.getString(R.string.non_disponibile))
                }.onFailure {statusCode, errorResponse ->
                    errorRepo.sendErrorOnly(
                        statusCode,
                        errorResponse,
                        Exception(errorResponse.get())
                    )
                    // A server failure on the label is reported through errorRepo but never
                    // reaches liveError.
                    liveDetail.postValue(it to context.getString(R.string.non_disponibile))
                }.onAppException {
                    liveDetail.postValue(it to context.getString(R.string.non_disponibile))
                }.onException {
                    liveDetail.postValue(it to context.getString(R.string.non_disponibile))
                }
            }.onError {
                // Server errors show their own message. App and other exceptions fall back to the
                // generic text.
                liveError.postValue(it.message)
            }.onAppException {
                liveError.postValue(context.getString(R.string.errore_generico))
            }.onException {
                liveError.postValue(context.getString(R.string.errore_generico))
            }

            // Posted only after the whole chain, including the awaited label, has finished.
            loading.postValue(false)
        }
    }

    fun pauseFundTransfer(id: String) {
        viewModelScope.launch {
            loading.postValue(true)

            recurrentDetailRepository.setPause(id)
                .onSuccess { status ->
                    liveStatus.postValue(status)
                }.onError {
                    liveError.postValue(it.message)
                }.onAppException {
                    liveError.postValue(context.getString(R.string.errore_generico))
                }.onException {
                    liveError.postValue(context.getString(R.string.errore_generico))
                }

            loading.postValue(false)
        }
    }

    fun riActivate(id: String) {
        viewModelScope.launch {
            loading.postValue(true)

            recurrentDetailRepository.riActivate(id)
                .onSuccess { status ->
                    liveStatus.postValue(status)
                }.onError {
                    liveError.postValue(it.message)
                }.onAppException {
                    liveError.postValue(context.getString(R.string.errore_generico))
                }.onException {
                    liveError.postValue(context.getString(R.string.errore_generico))
                }

            loading.postValue(false)
        }
    }

    fun revoke(id: String) {
        viewModelScope.launch {
            loading.postValue(true)

            recurrentDetailRepository.revoke(id)
                .onSuccess {revokeResult ->
                    with(revokeResult){
                        // getPdf starts its own coroutine and sets loading itself. Revoke does not
                        // wait for the download, so the loading flag posted below may come before
                        // it ends.
                        inFundTransferPDFLink?.let {
                            getPdf(it, "INVOICE_NOTE")
                        }
                        // A revoke result may carry a PDF, a status, both or neither. Each is
                        // published only when present.
                        boPERIDICStatus?.let {
                            liveStatus.postValue(it)
                        }
                    }
                }.onError {
                    liveError.postValue(it.message)
                }.onAppException {
                    liveError.postValue(context.getString(R.string.errore_generico))
                }.onException {
                    liveError.postValue(context.getString(R.string.errore_generico))
                }

            loading.postValue(false)
        }
    }

    fun delete(id: String) {
        viewModelScope.launch {
            loading.postValue(true)

            recurrentDetailRepository.delete(id)
                .onSuccess {
                    // Delete reports only success. It posts no status, unlike pause, reactivate
                    // and revoke.
                    deleteSuccessful.postValue(true)
                }.onError {
                    liveError.postValue(it.message)
                }.onAppException {
                    liveError.postValue(context.getString(R.string.errore_generico))
                }.onException {
                    liveError.postValue(context.getString(R.string.errore_generico))
                }

            loading.postValue(false)
        }
    }

    fun getPdf(urlString: String, fileName: String) {
        viewModelScope.launch {
            loading.postValue(true)

            val file = pdfDownloaderSuspendable(urlString, fileName)
            // A null file means the download produced nothing, so the generic error is shown.
            file?.let {
                showPdf.postValue(it)
            } ?: liveError.postValue(context.getString(R.string.errore_generico))

            loading.postValue(false)
        }
    }
}
