/*
 * Drives the withdrawal summary screen. getData loads the summary into data, and execute submits
 * the withdrawal and reports through resultOk or error. Both launch in viewModelScope and wrap
 * their single repository call with loading set to true and then false, so observers see one
 * loading window per request.
 */
package it.hype.app.ui.investments.operations.preleva.summary

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.investments.operations.getPrettyInvestmentErrorText
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.model.vo.investments.InfoInput
import it.hype.core.repository.investments.InvestmentsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class SummaryPrelevaViewModel() : ViewModel(), KoinComponent {
  /**
   * The repository is resolved lazily through Koin on first use, inside one of the launched
   * coroutines.
   */
  private val repo: InvestmentsRepository by inject()

  val loading: MutableLiveData<Boolean> = MutableLiveData()

  val error: MutableLiveData<String> = MutableLiveData()

  val resultOk: MutableLiveData<Boolean> = MutableLiveData()

  val data: SingleLiveEvent<InfoInput> = SingleLiveEvent()

  public fun execute() {
    viewModelScope.launch {
      this@SummaryPrelevaViewModel.loading.value = true
      val response = this@SummaryPrelevaViewModel.repo.setWithdrawal()
      // Only a 204 response counts as success. Any other response becomes error text built from
      // the GeneralException's generalError, or from null when the exception is missing or of
      // another type.
      if (response.is204()) {
        this@SummaryPrelevaViewModel.resultOk.value = true
      } else {
        this@SummaryPrelevaViewModel.error.value =
            getPrettyInvestmentErrorText((response.exception as? GeneralException)?.generalError)
      }

      this@SummaryPrelevaViewModel.loading.value = false
    }

  }

  public fun getData(): Unit {
    viewModelScope.launch {
      this@SummaryPrelevaViewModel.loading.value = true
      val response = this@SummaryPrelevaViewModel.repo.getSummaryWithdrawal()
      if (response.isSuccess()) {
        this@SummaryPrelevaViewModel.data.value = response.data
      } else {
        // Unlike execute, this shows the raw exception message, and a missing message yields an
        // empty string.
        this@SummaryPrelevaViewModel.error.value = response.exception?.message.orEmpty()
      }

      this@SummaryPrelevaViewModel.loading.value = false
    }

  }
}
