/*
 * Loads the profile plan advantages from AdvantageRepository and turns them into data the screen
 * can observe. getData sets load and fetches in viewModelScope. For a response with exactly three
 * plans or exactly one, it builds one AdvantagesInfos and one Footer per plan and posts both lists
 * together as a Pair on infos. Any other count posts true on error. For each plan, createList
 * flattens its optional sections into one list of section title strings followed by their items,
 * and roundedCorner marks the first and last item of every section.
 */
package it.hype.app.ui.profile.advantages

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.advantage.Advantage
import it.hype.core.model.vo.advantage.AdvantageItem
import it.hype.core.model.vo.advantage.AdvantagesInfos
import it.hype.core.model.vo.advantage.DataLimits
import it.hype.core.model.vo.advantage.Footer
import it.hype.core.repository.advantage.AdvantageRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Koin supplies the repository and the Android Context through KoinComponent injection, not
 * through constructor parameters.
 */
class AdvantagesViewModel : ViewModel(), KoinComponent {

    /**
     * The two lists share indexes: footer i belongs to plan i, and both lists hold either three
     * entries or one.
     */
    val infos = SingleLiveEvent<Pair<List<AdvantagesInfos>, List<Footer>>>()
    private val advantageRepo: AdvantageRepository by inject()
    /**
     * True while a request is running; the coroutine in getData sets it back to false when it
     * ends.
     */
    var load = MutableLiveData<Boolean>()
    /**
     * Set to true only when the body gives a plan count other than three or one, which includes a
     * missing body or list; nothing here resets it to false.
     */
    var error = MutableLiveData<Boolean>()

    /**
     * The result mixes String headers and AdvantageItem rows, so consumers must check each
     * element's type. Sections are added in a fixed order. A null section is skipped, while a
     * non-null but empty one still adds its header with no rows.
     */
    private fun createList(advantageData: Advantage): List<Any> {
        // Resolved lazily from Koin on the first getString call, so a plan with every section null
        // never touches it.
        val contex by inject<Context>()

        val res = mutableListOf<Any>()
        // Null entries are dropped before roundedCorner so the first and last flags fall on real
        // rows; for example, [null, a, b] becomes [a, b] with a first and b last.
        advantageData.payments?.let {
            res.add(contex.getString(R.string.pagamenti_operazioni))
            res.addAll(roundedCorner(it.filterNotNull()))
        }
        advantageData.savings?.let {
            res.add(contex.getString(R.string.savings))
            res.addAll(roundedCorner(it.filterNotNull()))
        }
        advantageData.expenseAnalysis?.let {
            res.add(contex.getString(R.string.expense_analysis))
            res.addAll(roundedCorner(it.filterNotNull()))
        }
        advantageData.investments?.let {
            res.add(contex.getString(R.string.investment))
            res.addAll(roundedCorner(it.filterNotNull()))
        }
        advantageData.loan?.let {
            res.add(contex.getString(R.string.title_prestiti))
            res.addAll(roundedCorner(it.filterNotNull()))
        }
        advantageData.reward?.let {
            res.add(contex.getString(R.string.reward_first_letter_uppercase))
            res.addAll(roundedCorner(it.filterNotNull()))
        }
        advantageData.protection?.let {
            res.add(contex.getString(R.string.protezione))
            res.addAll(roundedCorner(it.filterNotNull()))
        }
        advantageData.other?.let {
            res.add(contex.getString(R.string.altro))
            res.addAll(roundedCorner(it.filterNotNull()))
        }
        advantageData.travelAndProtection?.let {
            res.add(contex.getString(R.string.protez_viaggi))
            res.addAll(roundedCorner(it.filterNotNull()))
        }
        advantageData.support?.let {
            res.add(contex.getString(R.string.assistenza))
            res.addAll(roundedCorner(it.filterNotNull()))
        }

        // Returns a read-only copy of the built list.
        return res.toList()
    }

    /**
     * Sets the flags on the given objects themselves and returns them in the same order, so the
     * caller's items change too. A one-item list gets both flags true, and an empty list returns
     * empty.
     */
    private fun roundedCorner(data: List<AdvantageItem>): List<AdvantageItem> {
        val temp = data.mapIndexed { index, advantageItem ->
            advantageItem.isFirst = index == 0
            // For size 3, only index 2 gets isLast and only index 0 gets isFirst.
            advantageItem.isLast = index == data.size - 1
            advantageItem
        }
        return temp
    }

    /**
     * Must be called on the main thread, because load is set with setValue before the coroutine
     * starts.
     */
    fun getData() {
        load.value = true
        // viewModelScope runs on the main dispatcher, which lets the closing setValue on load work
        // inside the coroutine; the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val response = advantageRepo.getProfileAdvantages()
            // A null response skips both branches, so neither infos nor error is posted and only
            // load is reset.
            response?.let {
                // A body of any other type casts to null, which makes the size below null and
                // leads to the error branch.
                val body = it.body() as? DataLimits
                // Only exactly three plans or exactly one are accepted; two, zero or a null list
                // go to error.
                when (body?.data?.advantages?.size) {
                    3 -> {
                        // body is non-null here, since a matched size means body, data and
                        // advantages all resolved.
                        val data = body.data
                        // Plans keep response order and each is mapped with createList; each
                        // footer takes its plan's upgrade flag as its visible value.
                        infos.postValue(
                            listOf(                         //put list of Advantages
                                AdvantagesInfos(        //create Advantages data obj
                                    mainBankAccount = data.advantages!![0].mainBankAccount,
                                    isBottomUpgradeViewActive = data.advantages[0].isBottomUpgradeViewActive,
                                    listAdvantages = createList(data.advantages[0]),
                                    planSubtitle = data.advantages[0].planSubtitle
                                ),
                                AdvantagesInfos(
                                    mainBankAccount = data.advantages[1].mainBankAccount,
                                    isBottomUpgradeViewActive = data.advantages[1].isBottomUpgradeViewActive,
                                    listAdvantages = createList(data.advantages[1]),
                                    planSubtitle = data.advantages[1].planSubtitle
                                ),
                                AdvantagesInfos(
                                    mainBankAccount = data.advantages[2].mainBankAccount,
                                    isBottomUpgradeViewActive = data.advantages[2].isBottomUpgradeViewActive,
                                    listAdvantages = createList(data.advantages[2]),
                                    planSubtitle = data.advantages[2].planSubtitle
                                )
                            ) to listOf(
                                Footer(     //put footer
                                    visible = data.advantages[0].isBottomUpgradeViewActive,
                                    mainBankAccount = data.advantages[0].mainBankAccount,
                                    promoCode = data.advantages[0].promoCode
                                ),
                                Footer(
                                    visible = data.advantages[1].isBottomUpgradeViewActive,
                                    mainBankAccount = data.advantages[1].mainBankAccount,
                                    promoCode = data.advantages[1].promoCode
                                ),
                                Footer(
                                    visible = data.advantages[2].isBottomUpgradeViewActive,
                                    mainBankAccount = data.advantages[2].mainBankAccount,
                                    promoCode = data.advantages[2].promoCode
                                )
                            )
                        )
                    }
                    // Same mapping as the three-plan branch, but only for the single plan at index
                    // zero.
                    1 -> {
                        val data = body.data
                        infos.postValue(
                            listOf(                         //put list of Advantages
                                AdvantagesInfos(        //create Advantages data obj
                                    mainBankAccount = data.advantages!![0].mainBankAccount,
                                    isBottomUpgradeViewActive = data.advantages[0].isBottomUpgradeViewActive,
                                    listAdvantages = createList(data.advantages[0]),
                                    planSubtitle = data.advantages[0].planSubtitle
                                )
                            ) to listOf(
                                Footer(     //put footer
                                    visible = data.advantages[0].isBottomUpgradeViewActive,
                                    mainBankAccount = data.advantages[0].mainBankAccount,
                                    promoCode = data.advantages[0].promoCode
                                )
                            )
                        )
                    }
                    else -> error.postValue(true)
                }
            }
            // Ends once the answer is in, whether it brought data, an error or nothing.
            load.value = false
        }
    }
}
