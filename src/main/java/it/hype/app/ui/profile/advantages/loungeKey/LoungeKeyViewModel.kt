/*
 * Fetches the lounge key HTML from the advantage repository and exposes it to the screen. load is
 * switched on around the request, and error is raised when the call fails or the body has no HTML
 * text.
 */
package it.hype.app.ui.profile.advantages.loungeKey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.repository.advantage.AdvantageRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoungeKeyViewModel: ViewModel(), KoinComponent {

    val html = SingleLiveEvent<String>()
    var load: MutableLiveData<Boolean> = MutableLiveData()
    var error: MutableLiveData<Boolean> = MutableLiveData()

    val repo: AdvantageRepository by inject()

    fun getData() {
      load.value = true
      viewModelScope.launch {
        val res = repo.getLoungeKey()
        if(res.isSuccessful) {
          // A null at any step along body, data or htmlText leads to the error branch below.
          val response =  res.body()?.data?.htmlText
          if(response != null) {
            html.postValue(response)
          } else {
            error.postValue(true)
          }
        } else {
          error.postValue(true)
        }

        // load is set directly while html and error are posted, so observers can see load turn
        // false before the posted value arrives.
        load.value = false
      }
    }
}
