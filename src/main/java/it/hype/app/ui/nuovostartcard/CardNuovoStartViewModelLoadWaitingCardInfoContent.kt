package it.hype.app.ui.nuovostartcard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.util.toEurFormat
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import it.hype.core.model.vo.nuovostartcard.InfoContent
import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.cardnuovostart.CardNuovoStartRepository
import it.hype.core.repository.cmsjson.CmsJsonRepository
import it.hype.core.repository.conditions.ConditionsRepository
import it.hype.core.repository.info.InfoCmsRepository
import it.hype.core.repository.wolf.WolfRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * View model for the card nuovo start.
 */
class CardNuovoStartViewModel : ViewModel(), KoinComponent {

    val cardRepository: CardNuovoStartRepository by inject()
    private val conditionsRepository: ConditionsRepository by inject()
    private val cmsJsonRepository: CmsJsonRepository by inject()
    private val infoCmsRepository: InfoCmsRepository by inject()
    private val availableServiceRepository: AvailableServiceRepository by inject()
    private val wolfRepository: WolfRepository by inject()
    val context: Context by inject()

    val liveWaitingCardInfoContent = MutableLiveData<InfoContent>()

    /**
     * Posts nothing when the price, its value or the formatted text is null, so observers keep the
     * last content. The coroutine is cancelled when the ViewModel is cleared.
     */
    fun loadWaitingCardInfoContent(shippingPrice: CardNuovoStartShippingPrice?) {
        viewModelScope.launch {
            shippingPrice?.value?.toEurFormat()?.let {
                // Setting value directly is allowed here because viewModelScope runs on the main
                // dispatcher.
                liveWaitingCardInfoContent.value = cardRepository.getWaitingCardInfoContent(context, it)
            }
        }
    }
}
