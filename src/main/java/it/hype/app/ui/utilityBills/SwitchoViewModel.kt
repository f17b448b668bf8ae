/*
 * Runs a utility-bill portability flow and reports to the UI only through SingleLiveEvent fields
 * posted from viewModelScope coroutines. checkNFetch asks the repository whether portability is
 * already accepted, then either opens a redirect URL after a short splash or posts a splash
 * animation and a presentation. acceptPortability saves or updates the portability and then opens
 * the redirect URL. The IS_TO_UPDATE flag that checkNFetch stores in the SavedStateHandle selects
 * save or update in acceptPortability. If the flag was never set, it counts as false.
 */
package it.hype.app.ui.utilityBills

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.bed.SplashAnimation
import it.hype.core.model.vo.utilityBills.SwitchoPresentation
import it.hype.core.repository.utilityBills.UtilityBillsRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SwitchoViewModel(private val state: SavedStateHandle) : ViewModel(), KoinComponent {

  companion object {
    private const val IS_TO_UPDATE = "IS_TO_UPDATE"
  }

  private val repo: UtilityBillsRepository by inject()

  val liveLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
  val liveError: SingleLiveEvent<String> = SingleLiveEvent()
  val liveSecondSplashLoader: SingleLiveEvent<Boolean> = SingleLiveEvent()
  val liveSplash: SingleLiveEvent<SplashAnimation?> = SingleLiveEvent()
  val livePresentation: SingleLiveEvent<SwitchoPresentation?> = SingleLiveEvent()
  val liveOpenBrowser: SingleLiveEvent<String?> = SingleLiveEvent()

  /**
   * A null URL posts an empty error string instead of opening the browser.
   */
  private fun handleUrlRedirect(redirectUrl: String?) {
    redirectUrl?.run {
      liveOpenBrowser.postValue(this)
    } ?: run {
      liveError.postValue("")
    }
  }

  fun acceptPortability() {
    viewModelScope.launch {
      liveLoading.postValue(true)
      // A missing or false flag passes false.
      val result = repo.saveOrUpdatePortability(state.get<Boolean>(IS_TO_UPDATE) == true)
      if (!result.isSuccessful) {
        // The posted error text is null when the response has no error body.
        liveError.postValue(result.errorBody()?.string())
      } else {
        handleUrlRedirect(repo.getRedirectUrl())
      }
      liveLoading.postValue(false)
    }
  }

  fun checkNFetch() {
    viewModelScope.launch {
      liveLoading.postValue(true)
      val portabilityCheckResult = repo.portabilityCheck()
      // A null check result stores false.
      state[IS_TO_UPDATE] = portabilityCheckResult?.isToUpdate == true
      if (portabilityCheckResult?.isAccepted == true) {
        liveLoading.postValue(false)
        liveSecondSplashLoader.postValue(true)
        //Espone la seguente chiamata in modo da farla partire ma contemporaneamente avere la possibilità
        //di chiamare il delay prima di attendere il risultato
        val redirectUrl = async {
          repo.getRedirectUrl()
        }
        // Because the fetch already runs, total wait is about the longer of the two. For example,
        // a 1000 ms fetch finishes within the 1500 ms delay rather than adding up to 2500 ms.
        delay(1500)

        handleUrlRedirect(redirectUrl.await())
        liveLoading.postValue(false)
      } else {
        // Visualizza la splash e il fragment di presentazione
        val presentationResult = repo.getPresentation()
        if (presentationResult != null) {
          // The splash animation may be null and is posted as it is.
          liveSplash.postValue(presentationResult.splashAnimation)
          livePresentation.postValue(presentationResult)
        } else {
          liveError.postValue("")
        }
        liveLoading.postValue(false)
      }
    }
  }
}
