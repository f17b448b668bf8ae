/*
 * Creates or updates a box through the injected RisparmiRepository inside viewModelScope. Each
 * request sets liveChooseNameLoading true before the call and false after it. It then signals
 * success with a one-shot event or posts the failure text to liveChooseNameError.
 */
package it.hype.app.ui.risparmi.choosename

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.repository.risparmi.RisparmiRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChooseNameViewModel : ViewModel(), KoinComponent {
  private val repo by inject<RisparmiRepository>()

  val liveChooseNameLoading = MutableLiveData<Boolean>()
  val liveChooseNameError = MutableLiveData<String>()
  val liveChooseNameGenericError = MutableLiveData<Int>()

  val eventCreateBox = SingleLiveEvent<String>()
  val eventBackToEdit = SingleLiveEvent<Void?>()

  fun createBox(boxName: String?) {
    viewModelScope.launch {
      liveChooseNameLoading.value = true
      // A null name is sent as an empty string, and that same empty string is what eventCreateBox
      // emits on success.
      val name = boxName ?: ""

      val response = repo.createBox(name)
      if (response.isSuccessful) {
        eventCreateBox.value = name
      } else {
        // When no error message can be extracted, an empty string is posted rather than nothing.
        val error = response.toNewErrorWrapper?.errorMessage ?: ""
        liveChooseNameError.value = error
      }

      liveChooseNameLoading.value = false
    }
  }

  fun updateSaving(name: String?, description: CharSequence?) {
    // The call is rejected only when both values are empty. A null name with a description makes
    // nome an empty string.
    if (name.isNullOrEmpty() && description.isNullOrEmpty()) {
      // Only this early rejection uses the generic-error resource id, and it sets no loading
      // state.
      liveChooseNameGenericError.value = R.string.errore_generico
    } else {
      viewModelScope.launch {
        liveChooseNameLoading.value = true
        val nome = name ?: ""
        val descrizione = description?.toString()

        val resource = repo.updateBox(
          path = nome,
          type = descrizione
        )
        if (resource.isSuccess()) {
          // The event carries no payload, so observers react only to the signal itself.
          eventBackToEdit.value = null
        } else {
          val error = resource.error
          liveChooseNameError.value = error ?: ""
        }

        liveChooseNameLoading.value = false
      }
    }
  }
}
