/*
 * Publishes a loaded recurrent transfer with its recurrence label and status once the recurrence
 * types have been awaited; a null element posts nothing.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.core.model.vo.bonifico.PeriodicElement
import it.hype.core.model.vo.paymentresource.RecurrentType
import kotlinx.coroutines.Deferred

internal suspend fun RecurrentFundTransferDetailViewModel.onRecurrentDetailLoaded(
    recurrentTypesDeferred: Deferred<List<RecurrentType>?>,
    periodicElement: PeriodicElement?,
) {
    // Awaited before the null check, so this suspends even when there is no element.
    val list = recurrentTypesDeferred.await()
    periodicElement?.let { element ->
        // Label of the recurrence matching the element's key, empty when none is found
        val value = list?.find { it.key == element.recurrency }?.value ?: ""
        this.liveDetail.postValue(element to value)
        this.liveStatus.postValue(element.enumStatus)
    }
}
