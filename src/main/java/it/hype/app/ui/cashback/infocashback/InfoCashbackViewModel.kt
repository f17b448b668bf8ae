/*
 * Loads the cashback info screen's content and unsubscribes the user from cashback, both through a
 * Koin-injected repository. Each method launches in viewModelScope, raises loading, awaits the
 * repository, then publishes either content or an error message to LiveData before lowering
 * loading again.
 */
package it.hype.app.ui.cashback.infocashback

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.core.model.vo.FooterInfo
import it.hype.core.model.vo.InfoContentViewBean
import it.hype.core.model.vo.cashback.CashbackButton
import it.hype.core.model.vo.cashback.CashbackDialog
import it.hype.core.repository.cashback.CashBackRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InfoCashbackViewModel : ViewModel(), KoinComponent {
  private val repo: CashBackRepository by inject()

  private val context: Context by inject()

  //DATA
  val loading = MutableLiveData<Boolean>()
  val error = MutableLiveData<String>()

  val dataInfo = MutableLiveData<InfoContentViewBean>()
  val button = MutableLiveData<CashbackButton>()
  val title = MutableLiveData<String>()
  val footer = MutableLiveData<FooterInfo>()

  val unsignedOk = MutableLiveData<Boolean>()

  //METHODS
  fun getInfo() {
    viewModelScope.launch {
      loading.value = true

      val res = repo.getInfoCashback()

      if (res.isSuccess()) {
        dataInfo.value = InfoContentViewBean(res.data!!)

        title.value = res.data?.title ?: ""

        // Each footer entry overwrites button, so the last entry wins; a null or empty footer
        // leaves button as it was.
        res.data?.footer?.forEach { info ->
          button.value = CashbackButton(
            info.title ?: "",
            CashbackDialog(
              info.action?.ui?.title ?: "",
              info.action?.ui?.description ?: "",
              info.action?.ui?.buttons?.firstOrNull { it.type == "ACTION" }?.title,
              info.action?.ui?.buttons?.firstOrNull { it.type == "CANCEL" }?.title,
            )
          )
        }
      } else {
        // Falls back to the generic error string when the failure has no exception or the
        // exception has no message.
        error.value = res.exception?.message
          ?: context.getString(R.string.errore_generico)
      }

      loading.value = false
    }
  }

  fun unsign() {
    viewModelScope.launch {
      loading.value = true

      val res = repo.unsignCashback()

      if (res.isFailure()) {
        error.value = res.exception?.message
          ?: context.getString(R.string.errore_generico)
      } else {
        // Only ever set to true here; nothing in this class resets it to false.
        unsignedOk.value = true
      }

      loading.value = false
    }
  }
}
