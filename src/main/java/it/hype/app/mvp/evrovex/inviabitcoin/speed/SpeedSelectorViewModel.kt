/*
 * Loads the fee options for a bitcoin send and publishes them through LiveData for the speed
 * screen. getAvailableFees reads the address and amount from SendSharedPrefs and asks the wrapper
 * for withdrawal info inside viewModelScope. It then converts each fee's satoshi amount to euro at
 * the current sell price. Outcomes go to separate streams: speedRange for a non-empty list,
 * zeroSpeedError for an empty list or the no-fees error, and error for every failure. Loading is
 * reset on both paths.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.speed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.evrovex.inviabitcoin.SendSharedPrefs
import it.hype.evrovex.EvrovexException
import it.hype.evrovex.EvrovexWrapper
import it.hype.evrovex.EnumEvrovexError
import it.hype.evrovex.cambiaValutaSatoshiEuro
import it.hype.core.model.vo.evrovex.SendSpeed
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SpeedSelectorViewModel : ViewModel(), KoinComponent {

    internal val evrovexWrapper: EvrovexWrapper by inject()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()
    /**
     * It is declared as MutableLiveData but backed by SingleLiveEvent, so each value is delivered
     * as a one-shot event.
     */
    val zeroSpeedError: MutableLiveData<Boolean> = SingleLiveEvent<Boolean>()
    val speedRange = SingleLiveEvent<List<SendSpeed>>()

    fun getAvailableFees() {
        viewModelScope.launch {
            loading.value = true
            evrovexWrapper.getAvailableSpeed(
                id = SendSharedPrefs.address,
                amount = if (SendSharedPrefs.useAll()) 0 else SendSharedPrefs.satoshiAmount,
                onSpeed = { withdrawalInfo ->
                    val currentPrice = evrovexWrapper.getCurrentPrice()
                    val selectedPrice = currentPrice?.sellPrice

                    val mappedSpeedList = mutableListOf<SendSpeed>()

                    for (fee in withdrawalInfo.availableFees) {
                        mappedSpeedList.add(
                            SendSpeed(
                                wrappedAvailableFee = fee,
                                absoluteFiatFee = cambiaValutaSatoshiEuro(fee.absolute_fee, selectedPrice)
                            )
                        )
                    }
                    if (mappedSpeedList.isEmpty())
                        zeroSpeedError.value = true
                    else
                        speedRange.value = mappedSpeedList
                    loading.value = false
                },
                onError = {
                    if (it is EvrovexException && it.enumError == EnumEvrovexError.NO_SUCH_WITHDRAWAL_FEES_INFO) {
                        zeroSpeedError.value = true
                    }
                    error.value = it
                    loading.value = false
                })
        }
    }
}
