/*
 * Releases an amount from a deposit account and reports the outcome through LiveData: a loading
 * flag, a one-shot error text, a one-shot request to show the OTP prompt and a one-shot success
 * flag. The release takes two steps. A first call without an OTP may fail with internal code "009"
 * or "010", whose data carries a request id; that id is saved in OTPStorage and the OTP prompt is
 * requested. A second call with the OTP sends the stored id once and then clears it.
 */
package it.hype.app.ui.contideposito.release

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.generics.OTPStorage
import it.hype.core.model.network.Wrapper
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.model.vo.bonifico.OTPRequestID
import it.hype.core.repository.contideposito.ContiDepositoRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ReleaseAmountSummaryViewModel : ViewModel(), KoinComponent {
  private val repo: ContiDepositoRepository by inject()
  private val gson by inject<Gson>()

  val loading = MutableLiveData<Boolean>()
  val error: MutableLiveData<String> = SingleLiveEvent<String>()
  val liveShowOtp = SingleLiveEvent<Boolean>()
  val result = SingleLiveEvent<Boolean>()

  fun releaseAmount(accountId: String, amount: String, OTP: String? = null) {
    viewModelScope.launch {
      loading.value = true
      try {
        // The OTP path is taken only when an OTP is given and a request id is stored. Otherwise,
        // for example after the id was cleared, the plain call is made and the OTP is ignored.
        val response = if (OTP != null && OTPStorage.hasRequestID()) {
          val requestId = OTPStorage.getRequestID()
          // Clearing the id before the call means each request id is sent only once, even if this
          // call fails.
          OTPStorage.clear()
          repo.releaseAmount(accountId, amount, requestId, OTP)
        } else {
          repo.releaseAmount(accountId, amount)
        }
        
        // A failure while reading the error body becomes null, and null later leads to an empty
        // error text.
        val errorMessage = runCatching { response.errorBody()?.string() }.getOrNull()
        
        when {
          response.isSuccessful -> {
            result.value = true
          }
          
          // These internal error codes carry a request id and ask for an OTP
          arrayOf("009", "010").any {
            // The body is parsed again for each code. A null body or invalid JSON counts as no
            // match instead of throwing.
            kotlin.runCatching {
              it == gson.fromJson(
                errorMessage, Wrapper::class.java
              ).internalErrror
            }.getOrDefault(false)
          } -> {
            // If the data cannot be read as a request id, the failure is swallowed: nothing is
            // stored, no prompt is shown and no error is posted.
            kotlin.runCatching {
              val wrapper = gson.fromJson(errorMessage, Wrapper::class.java)
              val data = gson.fromJson(wrapper.data, OTPRequestID::class.java)
              OTPStorage.saveRequestID(data.requestId)
              liveShowOtp.value = true
            }
          }
          
          else -> {
            // Falls back to an empty string when there is no body or the body yields no message.
            error.value = errorMessage?.toNewErrorWrapper?.errorMessage ?: ""
          }
        }
      } catch (cancellation: CancellationException) {
        // Cancellation is rethrown so the coroutine ends as cancelled and is not shown as an
        // error.
        throw cancellation
      } catch (throwable: Throwable) {
        error.value = throwable.message ?: ""
      } finally {
        // Runs after success, failure and cancellation alike, so loading is always reset.
        loading.value = false
      }
    }
  }
}
