/*
 * Drives a screen for setting up a recurrent transfer: it loads the frequency types and the
 * available dates, and validates the transfer data held in SessionBonifico. Each request runs in
 * viewModelScope and reports through SingleLiveEvent fields. `loading` goes true when a request
 * starts and false when it ends. Errors from both requests go through shared handlers that post
 * one message to `error`. A start date is kept in the SavedStateHandle, so it outlives process
 * recreation.
 */
package it.hype.app.ui.fund_transfer.recurrent.selector

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.generics.hypeLocale
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.network.wrapper.NewErrorWrapper
import it.hype.core.model.vo.bonifico.CheckRicorrenteBean
import it.hype.core.model.vo.bonifico.DateBean
import it.hype.core.model.vo.bonifico.PeriodicTransferType
import it.hype.core.model.vo.bonifico.toPeriodicTransferType
import it.hype.core.repository.bonifico.RecurrentFundTransferRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.payment_resource.PaymentResourceRepository
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PeriodicSelectorViewModel(private val state: SavedStateHandle) : ViewModel(), KoinComponent {

    /**
     * Posted true before each request and false after it, so observers see every start and end.
     * The error handlers may also post false while they collect.
     */
    val loading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<String>()

    val liveFrequencies = SingleLiveEvent<List<PeriodicTransferType>>()
    val liveDates = SingleLiveEvent<List<DateBean>?>()
    val liveCheck = SingleLiveEvent<Boolean>()

    /**
     * With no error code, it posts the server message, or the generic string when that is null.
     * With a code, it looks up the text in errorRepository and posts every value the flow emits.
     */
    private val errorHandling: suspend (Int, String?, NewErrorWrapper?) -> Unit = { _, message, wrapper ->
        val errorCode = wrapper?.errorCode
        if (errorCode == null) {
            error.postValue(message ?: context.getString(R.string.errore_generico))
        } else {
            errorRepository.getSingleError(errorCode).collect {
                error.postValue(it)
                loading.postValue(false)
            }
        }
    }

    /**
     * Uses the exception message as the lookup key. If the lookup emits null, it posts the raw
     * message instead.
     */
    private val appExceptionHandling: suspend (Throwable) -> Unit = { exception: Throwable ->
        if (exception.message == null) {
            error.postValue(context.getString(R.string.errore_generico))
        } else {
            errorRepository.getSingleError(exception.message!!).collect {
                error.postValue(it ?: exception.message)
                loading.postValue(false)
            }
        }
    }

    /**
     * Not suspending, so it can be passed directly to onException and onAppException.
     */
    private val baseExceptionHandling: (Throwable) -> Unit = {
        error.postValue(context.getString(R.string.errore_generico))
    }

    /**
     * Koin resolves these lazily, on first access inside a request, not when the ViewModel is
     * built.
     */
    private val repository by inject<RecurrentFundTransferRepository>()
    private val contentRepository by inject<PaymentResourceRepository>()

    private val errorRepository by inject<ErrorManagementRepository>()
    private val context by inject<Context>()

    fun check() {
        viewModelScope.launch {
            // A missing frequency or ending date becomes an empty string, while the other missing
            // fields stay null.
            val bean = CheckRicorrenteBean(
                iban = SessionBonifico.iban,
                amount = SessionBonifico.amount?.toDouble(),
                name = SessionBonifico.name,
                causal = SessionBonifico.causal,
                date = SessionBonifico.dataAccredito?.date,
                recurrency = SessionBonifico.frequency?.code ?: "",
                lastExecutionDate = SessionBonifico.endingDate?.date ?: ""
            )

            loading.postValue(true)

            // Only one outcome callback runs, and loading is cleared after the chain whatever the
            // result.
            repository.check(bean)
                .onSuccess {
                    liveCheck.postValue(true)
                }.onError { code, message, errorWrapper ->
                    errorHandling(code, message, errorWrapper)
                }.onAppException { throwable: Throwable ->
                    appExceptionHandling(throwable)
                }.onException(baseExceptionHandling)

            loading.postValue(false)
        }
    }

    fun getInfo() {
        viewModelScope.launch {
            loading.postValue(true)

            // Both requests start together in viewModelScope. Frequencies are awaited first, so
            // liveFrequencies is always posted before the dates are handled.
            val frequencies = async {
                contentRepository.getFundTransferContentData()
            }
            val dates = async {
                repository.availablePeriodicDate()
            }

            // A null at any step of the content path posts an empty list rather than null.
            liveFrequencies.postValue(frequencies.await()?.data?.fundTransfer?.recurrent?.types?.map { it.toPeriodicTransferType() }
                    ?: emptyList())

            dates.await()
                .onSuccess { value: List<String>? ->
                    val inputFormatter = SimpleDateFormat("yyyy-MM-dd", hypeLocale)
                    // The "dd MMMM yyyy" pattern shows the full month name in hypeLocale. The raw
                    // string is kept alongside it as `date`.
                    val outputFormatter = SimpleDateFormat("dd MMMM yyyy", hypeLocale)
                    // A null success value posts null to liveDates, which is different from an
                    // empty list.
                    liveDates.postValue(value?.map {
                        val date = inputFormatter.parse(it)!!
                        DateBean(
                            date = it,
                            prettyDate = outputFormatter.format(date),
                            dateDate = date
                        )
                    })
                }.onError { code: Int, message: String?, errorWrapper: NewErrorWrapper? ->
                    errorHandling(code, message, errorWrapper)
                }.onAppException(baseExceptionHandling)
                .onException(baseExceptionHandling)

            loading.postValue(false)
        }
    }

    /**
     * Read and written through the SavedStateHandle under START_DATE_ENDING. It is null until it
     * is set.
     */
    var startDateEnding: Date?
        get() = state[START_DATE_ENDING]
        set(value) {
            state[START_DATE_ENDING] = value
        }

    companion object {
        private const val START_DATE_ENDING = "START_DATE_ENDING"
    }
}
