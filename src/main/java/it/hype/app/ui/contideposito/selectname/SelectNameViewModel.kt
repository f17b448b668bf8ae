/*
 * Creates a deposit account from a chosen title and id through an injected repository. It reports
 * progress, failure and the returned consents through observable fields. A caller invokes
 * create(), watches loading flip true then false, and reads either error or the create event.
 */
package it.hype.app.ui.contideposito.selectname

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.model.vo.contideposito.Consents
import it.hype.core.model.vo.contideposito.CreateBean
import it.hype.core.repository.contideposito.ContiDepositoRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class SelectNameViewModel : ViewModel(), KoinComponent {
  val loading: MutableLiveData<Boolean> = MutableLiveData()

  val error: MutableLiveData<String> = MutableLiveData()

  /**
   * Holds the consents returned by a successful create call.
   */
  val create: SingleLiveEvent<Consents> = SingleLiveEvent<Consents>()

  val repo: ContiDepositoRepository by inject()

  /**
   * The coroutine runs in viewModelScope and is cancelled if the ViewModel is cleared. CreateBean
   * receives id before title, the reverse of this method's parameter order. Loading is reset after
   * either the success branch or the error branch.
   */
  public fun create(title: String, id: String) {
    viewModelScope.launch {
      loading.value = true
      val bean = CreateBean(id, title)
      val response = repo.create(bean)
      if (response.isSuccessful) {
        create.value = response.body()!!
      } else {
        // An absent error wrapper or message is posted as an empty string rather than null.
        error.value = response.toNewErrorWrapper?.errorMessage.orEmpty()
      }
      loading.value = false
    }
  }
}
