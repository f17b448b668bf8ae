/*
 * Drives the summary recharge screen. getData loads the summary into prettyData, and startRecharge
 * runs the recharge and emits either a one-shot success event or an error pair. Both set
 * loaderData to true before launching in viewModelScope and back to false once the repository call
 * returns.
 */
package it.hype.app.ui.wallet.summary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.PrettySummaryData
import it.hype.core.model.vo.RechargePaymentResult
import it.hype.core.repository.wallet.RechargeWithCardRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SummaryRechargeViewModel : ViewModel(), KoinComponent {
  private val repo: RechargeWithCardRepository by inject()

  val loaderData = MutableLiveData<Boolean>()
  val errorData = MutableLiveData<Pair<Boolean, Throwable>>()
  val prettyData = MutableLiveData<PrettySummaryData>()
  val eventRechargePayment = SingleLiveEvent<RechargePaymentResult>()

  fun getData() {
    loaderData.value = true
    viewModelScope.launch {
      prettyData.value = repo.getSummaryData()
      // Hide the loader only once the summary has arrived
      loaderData.value = false
    }
  }

  fun startRecharge() {
    loaderData.value = true

    viewModelScope.launch {
      val response = repo.recharge()
      if (response.isSuccess()) {
        eventRechargePayment.postValue(response.data!!)
      } else {
        // The pair's first element flags that the error should be shown. The `!!` assumes every
        // unsuccessful response carries an exception.
        errorData.value = true to response.exception!!
      }
      loaderData.value = false
    }
  }
}
