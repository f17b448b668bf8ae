/*
 * Drives the card verification web view. It loads the verification URL, then turns either the
 * page's returning URI or a wallet push message into a success event or an error for the UI, with
 * a loader shown meanwhile. Each outcome carries an Action saying whether it belongs to the
 * add-card or the recharge flow. Pushes are listened for from construction onward, and repository
 * calls run in viewModelScope.
 */
package it.hype.app.ui.wallet.webview

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.wallet.WalletPushListener
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.model.vo.GeneralError
import it.hype.core.model.vo.card.StatusCode
import it.hype.core.repository.wallet.RechargeWithCardRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class VerifyCardWebViewViewModel : ViewModel(), KoinComponent {

    init {
        WalletPushListener.initListening { map ->
            Timber.d(map.toString())
            parsePush(map)
        }
    }

    private val repo: RechargeWithCardRepository by inject()

    val loaderData: MutableLiveData<Boolean> = MutableLiveData()
    val url: MutableLiveData<String> = MutableLiveData()
    val errorData: MutableLiveData<Pair<Action, Throwable>> = MutableLiveData()
    val eventGoToResultOk: SingleLiveEvent<Action> = SingleLiveEvent()

    /**
     * On failure the exception is asserted non-null. A Boolean payload marks the recharge flow.
     * Anything else, including null, marks the add-card flow.
     */
    private suspend fun checkMap(map: Map<*, *>) {
        repo.parseMap(map).also {
            if (it.isFailure()) {
                val action = if (it.data is Boolean)
                    Action.RESULT_RECHARGE
                else
                    Action.ADD_CARD
                errorData.postValue(Pair(action, it.exception!!))
            } else
                eventGoToResultOk.postValue(
                    if (it.data is Boolean)
                        Action.RESULT_RECHARGE
                    else
                        Action.ADD_CARD
                )
        }
    }

    private fun parsePush(map: Map<String, String>) {
        // Uses setValue, which LiveData allows only on the main thread.
        loaderData.value = true
        viewModelScope.launch {
            checkMap(map)
            loaderData.value = false
        }
    }

    fun parseResponse(uri: Uri?) {
        viewModelScope.launch {
            loaderData.value = true
            val pair = repo.parseUrl(uri)
            val data = pair.second.data
            // Here true means the add-card flow and false the recharge flow, the opposite sense
            // from checkMap's payload test.
            val booleanValue = pair.first
            // A failed parse is always reported as a recharge error, with its exception asserted
            // non-null.
            if (pair.second.isSuccess())
                // Any status other than OK or WIP, including missing data, becomes an error. For
                // add-card, the repository's exception is used if present; otherwise a
                // GeneralException is built from the status code and description, both null when
                // data is null.
                when (data?.getStatusCodeEnum()) {
                    StatusCode.OK ->
                        eventGoToResultOk.postValue(
                            if (booleanValue)
                                Action.ADD_CARD
                            else
                                Action.RESULT_RECHARGE
                        )

                    StatusCode.WIP ->
                        eventGoToResultOk.postValue(Action.WIP)

                    else ->
                        errorData.value = Pair(
                            if (booleanValue)
                                Action.ADD_CARD
                            else
                                Action.RESULT_RECHARGE,
                            if (booleanValue)
                                pair.second.exception ?: GeneralException(GeneralError(data?.statusCode, data?.statusDescription))
                            else
                                GeneralException(GeneralError(data?.statusCode, data?.statusDescription))
                        )
                }
            else
                errorData.value = Pair(Action.RESULT_RECHARGE, pair.second.exception!!)
            loaderData.value = false
        }
    }

    fun getUrl() {
        viewModelScope.launch {
            // A null URL is stored as an empty string.
            url.value = repo.getVerifyUrl() ?: ""
        }
    }

    companion object {
        enum class Action { RESULT_RECHARGE, ADD_CARD, NONE, WIP }
    }
}
