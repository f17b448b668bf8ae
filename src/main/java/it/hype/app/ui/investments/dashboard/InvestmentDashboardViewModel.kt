/*
 * Drives an investment dashboard screen: it loads one product, derives a risk icon from it and
 * starts a fund subscription. getData stores the fetched Products in the SavedStateHandle under
 * one key, which feeds both dataDashboard and getRiskLevelImage. invest either subscribes through
 * the repository or fires toQar when the QAR session is inactive. loading stays true while either
 * call runs.
 */
package it.hype.app.ui.investments.dashboard

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.model.vo.investments.LastSubscribed
import it.hype.core.model.vo.investments.Products
import it.hype.core.repository.investments.InvestmentsRepository
import it.hype.core.repository.investments.QarSession
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class InvestmentDashboardViewModel(private val state: SavedStateHandle) : ViewModel(), KoinComponent {

    //Live Data
    val loading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean>()
    val subscribeError = MutableLiveData<String>()

    //Data
    companion object{
        private const val DASHBOARD_KEY = "DASHBOARD_KEY"
    }
    /**
     * Backed by saved state, so it survives process death and updates whenever getData stores
     * data.
     */
    val dataDashboard: MutableLiveData<Products> = state.getLiveData(DASHBOARD_KEY)

    //Single Live Event
    val signed = SingleLiveEvent<LastSubscribed>()
    val toQar = SingleLiveEvent<Boolean>()

    //Repository
    private val repo: InvestmentsRepository by inject()

    fun getData(id: String) {
        viewModelScope.launch {
            loading.value = true
            // A product already in saved state skips the fetch, so repeated calls or a restored
            // screen reuse it.
            if (state.get<Products>(DASHBOARD_KEY) != null) {
                loading.value = false
                return@launch
            }
            repo.getDataDashboard(id)?.let { newData ->
                state.set(DASHBOARD_KEY, newData)
            } ?: run {
                // A null result counts as an error and leaves the stored product unchanged.
                liveError.value = true
            }
            loading.value = false
        }
    }

    /**
     * Levels 1 to 7 map to icons, so level 4 gives ic_risk_4of7; a missing detail or level becomes
     * 0 and, like any other value, gives -1.
     */
    fun getRiskLevelImage(): LiveData<Int> = state.getLiveData<Products>(DASHBOARD_KEY).map {
        val res = when (it.detail?.productRiskLevel ?: 0) {
            1 -> R.drawable.ic_risk_1of7
            2 -> R.drawable.ic_risk_2of7
            3 -> R.drawable.ic_risk_3of7
            4 -> R.drawable.ic_risk_4of7
            5 -> R.drawable.ic_risk_5of7
            6 -> R.drawable.ic_risk_6of7
            7 -> R.drawable.ic_risk_7of7
            else -> -1
        }
        res
    }

    fun invest() {
        if (QarSession.qarStatus.isActive) {
            viewModelScope.launch {
                loading.value = true
                val result = repo.subscribeFund()
                // Success without lastSubscribed posts nothing; on failure the message falls back
                // from motivation to the exception message to an empty string.
                if(result.isSuccess()) result.data?.lastSubscribed?.let { signed.postValue(it) } else
                    subscribeError.value = (result.exception as? GeneralException)?.generalError?.motivation
                        ?: result.exception?.message ?: ""
                loading.value = false
            }
        } else
            toQar.value = true
    }
}
