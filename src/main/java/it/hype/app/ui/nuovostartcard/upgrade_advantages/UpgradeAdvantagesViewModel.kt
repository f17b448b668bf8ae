/*
 * Fetches the user's card advantages and turns each card into a page of display rows for an
 * upgrade screen. getData sets load, fetches inside viewModelScope and, for one or two cards,
 * posts the pages to infos and the card images to listCards in the same order. Any other card
 * count sets error instead. createList builds each page as section headers followed by
 * AdvantageItem rows, which roundedCorner flags for rounded first and last corners.
 */
package it.hype.app.ui.nuovostartcard.upgrade_advantages

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.generics.capitalize
import it.hype.core.model.vo.advantage.AdvantageItem
import it.hype.core.model.vo.advantage.Card
import it.hype.core.model.vo.advantage.UpgradePage
import it.hype.core.model.vo.advantage.UrlOnboarding
import it.hype.core.repository.advantage.AdvantageRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpgradeAdvantagesViewModel : ViewModel(), KoinComponent {

    private val advantageRepo: AdvantageRepository by inject()

    val infos = SingleLiveEvent<List<UpgradePage>>()
    val listCards = SingleLiveEvent<List<String>>()

    /**
     * True while a fetch runs and reset to false after it, whatever the outcome.
     */
    var load = MutableLiveData<Boolean>()
    /**
     * Only ever set to true here, never cleared.
     */
    var error = MutableLiveData<Boolean>()

    /**
     * Rows mix String headers with AdvantageItem and UrlOnboarding entries, hence List<Any>. A
     * section is skipped when its data is null, but the UrlOnboarding row is always appended last,
     * even with a null onboardingData. The parameter s is the card title, used in both the first
     * header and the link text.
     */
    private fun createList(cardAdv: Card, s: String): List<Any> {

        // Resolved from Koin on each call rather than held as a field.
        val context: Context by inject()

        val list = mutableListOf<Any>()

        cardAdv.planData?.let {
            list.add("HYPE $s")
            list.addAll(it.roundedCorner())
        }
        cardAdv.payments?.let {
            list.add(context.getString(R.string.pagamenti_operazioni))
            list.addAll(it.roundedCorner())
        }
        cardAdv.protections?.let {
            list.add(context.getString(R.string.protezione))
            list.addAll(it.roundedCorner())
        }

        list.add(UrlOnboarding(cardAdv.onboardingData?.postData, context.getString(R.string.scopri_vantaggi) + " di ${s.capitalize()}"))

        return list.toList()
    }

    // Flags the first and last item of a section so the list can round their corners
    private fun List<AdvantageItem>.roundedCorner(): List<AdvantageItem> {
        // Mutates the original items and returns the same instances. With three items, index 0
        // gets isFirst and index 2 gets isLast, while a single item gets both flags.
        return mapIndexed { index, item ->
            item.isFirst = index == 0
            item.isLast = index == size - 1
            item
        }
    }

    fun getData() {

        load.value = true

        viewModelScope.launch {

            val response = advantageRepo.getCardAdvantages()
            // A null response or body leaves infos and listCards unposted, with only load reset.
            val advantages = response?.body()?.data

            if (advantages != null) {
                when (advantages.cards.size) {
                    1 -> {
                        // A missing upgrade gives an empty title, so the header reads "HYPE " with
                        // nothing after it.
                        val cardTitle = advantages.cards[0].upgrade?.title.orEmpty()
                        infos.postValue(
                            listOf(
                                UpgradePage(
                                    createList(advantages.cards[0], cardTitle),
                                    advantages.cards[0].upgrade, advantages.cards[0].promoCode
                                )
                            )
                        )
                        // Image list positions match page positions in infos.
                        listCards.postValue(listOf(advantages.cards[0].cardImage.orEmpty()))
                    }

                    2 -> {
                        val cardOneTitle = advantages.cards[0].upgrade?.title.orEmpty()
                        val cardTwoTitle = advantages.cards[1].upgrade?.title.orEmpty()


                        infos.postValue(
                            listOf(
                                (
                                    UpgradePage(
                                        createList(advantages.cards[0], cardOneTitle), advantages.cards[0].upgrade, advantages.cards[0].promoCode
                                    )
                                    ),
                                (
                                    UpgradePage(
                                        createList(advantages.cards[1], cardTwoTitle), advantages.cards[1].upgrade, advantages.cards[1].promoCode
                                    )
                                    )

                            )
                        )
                        listCards.postValue(listOf(advantages.cards[0].cardImage.orEmpty(), advantages.cards[1].cardImage.orEmpty()))
                    }

                    else -> error.postValue(true)
                }
            }

            // Assigned directly because viewModelScope runs on the main dispatcher.
            load.value = false

        }
    }
}
