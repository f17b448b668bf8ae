/*
 * Loads the user's recurrent fund transfers and turns them into card models for a list screen.
 * Loading state, error text and the card list are exposed as single-fire live events. getList
 * fetches display content in parallel, then requests the transfer list. On success it uses that
 * content to label each recurrence type and to choose the icon; on failure it posts an error
 * message.
 */
package it.hype.app.ui.fund_transfer.recurrent.list

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.components.dls.FunctionalityCardInfo
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.generics.toDateWithNewPattern
import it.hype.core.repository.bonifico.RecurrentFundTransferRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.payment_resource.PaymentResourceRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PeriodicListViewModel() : ViewModel(), KoinComponent {

    private val repository: RecurrentFundTransferRepository by inject()
    private val errorRepository: ErrorManagementRepository by inject()
    private val contentRepository: PaymentResourceRepository by inject()
    private val context: Context by inject()

    val loading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<String>()

    val liveFunctionalityCardList = SingleLiveEvent<List<FunctionalityCardInfo>>()

    fun getList() {
        viewModelScope.launch {
            loading.postValue(true)
            // Runs concurrently with getPeriodicList; a null anywhere in this chain leaves the
            // subtitle prefix and the icon as empty strings.
            val recurrentContentDeferred = async { contentRepository.getFundTransferContentData()?.data?.fundTransfer?.recurrent }
            repository.getPeriodicList()
                .onSuccess {
                    // Awaited only in the success branch, so the content is used only when the
                    // list loads.
                    val recurrent = recurrentContentDeferred.await()
                    liveFunctionalityCardList.postValue(it?.map { rft ->
                        FunctionalityCardInfo(
                            id = rft.id,
                            title = rft.causal,
                            subtitle = (recurrent?.types?.find { it.key == rft.recurrency }?.value.orEmpty() + " - " + rft.nextExecutionDate.toDateWithNewPattern(
                                toPattern = " dd MMM"
                            )),
                            amount = rft.amount.toString().replace(".", ",") + " €",
                            icon = recurrent?.icon.orEmpty(),
                            enabled = rft.enumStatus.isActive
                        )
                    }.orEmpty())
                }
                .onError { _, message, errorEntity ->
                    errorEntity?.errorCode?.let {
                        // Each emitted value is posted, and a null value falls back to the server
                        // message. When errorCode is null, let yields null and the elvis posts the
                        // message instead.
                        errorRepository.getSingleError(code = it).collect { errorFounded ->
                            error.postValue(errorFounded ?: message)
                        }
                    } ?: error.postValue(message)
                }
                .onAppException {
                    // App exceptions and other exceptions both show the generic network error
                    // string.
                    error.postValue(context.getString(R.string.errore_rete))
                }
                .onException {
                    error.postValue(context.getString(R.string.errore_rete))
                }
            // Runs only after the whole chain has finished, including collecting the error lookup.
            loading.postValue(false)

        }
    }

}
