package it.hype.app.ui.contideposito.release

import androidx.lifecycle.ViewModel
import it.hype.app.generics.SingleLiveEvent

class ReleaseAmountViewModel : ViewModel() {

    val releaseOk = SingleLiveEvent<Boolean>()
    val enableButton = SingleLiveEvent<Boolean>()

    fun checkAmount(wroteAmount: String, limitAmount: String) {
        // A parse failure in either string counts as not ok. For example, "120" against a limit of
        // "100" gives false.
        val ok = wroteAmount.runCatching {
            this.toDouble() <= limitAmount.toDouble()
        }.getOrDefault(false)
        // ok is only true when wroteAmount parsed, so the second parse is safe
        enableButton.value = ok && wroteAmount.toDouble() > 0
        releaseOk.value = ok
    }

}
