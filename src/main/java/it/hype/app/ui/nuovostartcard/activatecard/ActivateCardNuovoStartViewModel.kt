/*
 * Activates a card by sending the CVV and card id to a repository injected through Koin, and
 * publishes progress and outcome as LiveData for the screen to observe.
 */
package it.hype.app.ui.nuovostartcard.activatecard

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartActivateRequestBean
import it.hype.core.repository.cardnuovostart.CardNuovoStartRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
public class ActivateCardNuovoStartViewModel : ViewModel(), KoinComponent {
  public val loading: MutableLiveData<Boolean> = MutableLiveData()

  public val activationSuccessful: MutableLiveData<Boolean> = MutableLiveData()

  private val repo: CardNuovoStartRepository by inject()

  /**
   * Runs in viewModelScope, so the call is cancelled when the ViewModel is cleared. If
   * repo.activateCard throws, loading stays true and activationSuccessful is not updated.
   */
  public fun activateCard(cvv: String, cardId: Int) {
    viewModelScope.launch {
      loading.value = true
      val body = CardNuovoStartActivateRequestBean(cvv, cardId)
      // Each attempt posts the response's isSuccessful flag, so observers receive true or false
      // once per call.
      activationSuccessful.value = repo.activateCard(body).isSuccessful
      loading.value = false
    }
  }
}
