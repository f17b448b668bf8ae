/*
 * Loads the frequency options and selectable dates for a recurring transfer, and validates a
 * transfer assembled from the shared SessionBonifico state. Both operations run in viewModelScope
 * and raise the loading flag around their repository calls. Each result is published as data or as
 * the failure's exception. The check result goes through SingleLiveEvent so it is delivered as a
 * one-off event.
 */
package it.hype.app.ui.bonifico.periodico.selector

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.bonifico.CheckRicorrenteBean
import it.hype.core.model.vo.bonifico.CheckRiepilogoBean
import it.hype.core.model.vo.bonifico.DateBean
import it.hype.core.model.vo.bonifico.PeriodicTransferType
import it.hype.core.repository.bonifico.BonificoPeriodicoRepository

import java.text.SimpleDateFormat

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

class PeriodicSelectorViewModel : ViewModel(), KoinComponent {

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()
    val liveFrequencies = MutableLiveData<List<PeriodicTransferType>>()
    val liveDates = MutableLiveData<List<DateBean>>()
    val liveCheck = SingleLiveEvent<CheckRiepilogoBean>()

    private val repo: BonificoPeriodicoRepository by inject()

    fun check() {
        viewModelScope.launch {
            val bean = with(SessionBonifico) {
                // A missing frequency or end date becomes an empty string, while the amount, date
                // and the other fields may stay null.
                CheckRicorrenteBean(
                    amount = this.amount?.toDouble(),
                    causal = this.causal,
                    date = this.dataAccredito?.date,
                    destroyerIban = this.iban,
                    name = this.name,
                    executionFrequency = this.frequency?.code ?: "",
                    ending = this.endingDate?.date ?: ""
                )
            }
            loading.value = true
            val response = repo.check(bean)
            // Only one of error or liveCheck is set, and loading is cleared afterwards in both
            // cases.
            if (response.isFailure())
                error.value = response.exception!!
            else
                liveCheck.value = response.data!!
            loading.value = false
        }
    }

    fun getInfo(iban: String) {
        viewModelScope.launch {
            loading.value = true

            // Both requests start at once, so awaiting the frequencies first does not delay the
            // date request.
            val frequency = async { repo.periodicTransferType() }
            val dates = async { repo.availablePeriodicDate(iban) }

            val freqResponse = frequency.await()
            if(freqResponse.isFailure())
                error.value = freqResponse.exception!!
            else
                liveFrequencies.value = freqResponse.data!!
            
            // A failed frequency request does not skip this step, so error can be set twice in one
            // call.
            val dateResponse = dates.await()
            if(dateResponse.isFailure())
                error.value = dateResponse.exception!!
            else {
                // Dates in yyyy-MM-dd form become day, full month name and year in hypeLocale.
                // Each DateBean keeps the raw string, the display text and the parsed Date.
                val readSdf = SimpleDateFormat("yyyy-MM-dd", hypeLocale)
                val writeSdf = SimpleDateFormat("dd MMMM yyyy", hypeLocale)
                // When data is null, liveDates is set to null rather than to an empty list.
                liveDates.value = dateResponse.data?.map { bean ->
                    val date = readSdf.parse(bean.date!!)
                    DateBean(bean.date, writeSdf.format(date!!), date)
                }
            }
            loading.value = false
        }
    }

}
