/*
 * Builds the loan menu rows for a screen by combining service availability checks, remote config
 * flags, the user's loan status and CRM promo badges. On creation one coroutine in viewModelScope
 * starts several network calls with async, reads the flags, then awaits results while assembling
 * up to three rows in a fixed order: credit boost, personal loans, mortgages. Hidden rows are
 * produced as null and filtered out before the list is published, and a loading flag is set before
 * the build and cleared after the list is published.
 */
package it.hype.app.ui.loan

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.util.MenuActionType
import it.hype.app.util.MenuRowEntity
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.crm.CrmPromoBannerLocation
import it.hype.core.model.vo.loans.LoanStatusType
import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.loan.LoanRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoansViewModel : ViewModel(), KoinComponent {

    /**
     * Dependencies are resolved lazily through Koin on first access, which happens inside the
     * coroutine started from init.
     */
    internal val availableServiceRepository by inject<AvailableServiceRepository>()
    internal val loanRepository by inject<LoanRepository>()
    private val context by inject<Context>()
    internal val crmManager by inject<CrmManager>()

    /**
     * Receives the filtered row list once per build.
     */
    val liveLoanRowEntities = SingleLiveEvent<List<MenuRowEntity<MenuActionType>>>()
    val liveLoading = MutableLiveData<Boolean>()

    /**
     * Runs the build exactly once per instance, so the rows are not refreshed after creation from
     * this class.
     */
    init {
        loadMenuItems()
    }

    private fun loadMenuItems() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so LiveData can be set directly with
            // value.
            liveLoading.value = true

            // Started before the loan status call so this check runs while the status is being
            // fetched.
            val creditBoostServicePromise = async {
                val availableServicesBody = arrayOf(EnumAvailableServices.CREDIT_BOOST)
                availableServiceRepository.checkServices(availableServicesBody)
            }
            val prestitiPersonaliAvailablePromise = async {
                val availableServicesBody = arrayOf(EnumAvailableServices.LOANS_V2)
                availableServiceRepository.checkServices(availableServicesBody)
            }
            val isShowSpcPp =
                RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_SPC_PP)
            val isShowFullFlowSpcPp =
                RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_FULL_FLOW_SPC_PP)
            val isShowYounitedPP = RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_YOUNITED_PP)
            // True only when a first response exists, is successful, has internalErrror equal to
            // "000", carries data and reports status NEW; every other outcome, including a null
            // response, yields false.
            val userHasNewLoan = withContext(Dispatchers.Default) {
                loanRepository.getStatus().first
                    ?.takeIf { it.isSuccess() && it.internalErrror.equals("000") && it.data != null }
                    ?.let { hypeResponse -> hypeResponse.data?.status == LoanStatusType.NEW }
                    ?: false
            }
            // These two requests start only after the status call has returned.
            val mutuiAvailablePromise = async {
                val availableServicesBody = arrayOf(EnumAvailableServices.MUTUI)
                availableServiceRepository.checkServices(availableServicesBody)
            }
            val crmPromoBadgesPromise = async {
                crmManager.getCrmPromoBadges()
            }

            // List position decides row order; each slot holds a row or null.
            val menuRowItems: List<MenuRowEntity.MenuRowItem?> = listOf(
                if (creditBoostServicePromise.await()) {
                    // Awaiting the same Deferred again returns the already fetched result, so
                    // badges are requested once; a null list or no matching location leaves the
                    // badge null.
                    val loanCrmPromoBadge = crmPromoBadgesPromise.await()?.firstOrNull {
                        CrmPromoBannerLocation.GO_TO_CREDITBOOST.name == it.location
                    }
                    MenuRowEntity.MenuRowItem(
                        LoanActionType.CREDIT_BOOST,
                        context.getString(R.string.credit_boost),
                        context.getString(R.string.credit_boost_row_subtitle),
                        R.drawable.e_icon_credit_boost,
                        R.color.blue_app,
                        loanCrmPromoBadge
                    )
                } else {
                    null
                },
                if(isShowYounitedPP){
                    val loanCrmPromoBadge = crmPromoBadgesPromise.await()?.firstOrNull {
                        CrmPromoBannerLocation.GO_TO_PRESTITI_PERSONALI.name == it.location
                    }
                    MenuRowEntity.MenuRowItem(
                        LoanActionType.LOANS_YOUNITED,
                        context.getString(R.string.prestiti_personali),
                        context.getString(R.string.personal_loans_row_subtitle),
                        R.drawable.ic_icon_prestito_personale,
                        R.color.sky_blue,
                        loanCrmPromoBadge
                    )
                }else if ((isShowSpcPp && !userHasNewLoan) || isShowFullFlowSpcPp) {
                    val loanCrmPromoBadge = crmPromoBadgesPromise.await()?.firstOrNull {
                        CrmPromoBannerLocation.GO_TO_PRESTITI_PERSONALI.name == it.location
                    }
                    MenuRowEntity.MenuRowItem(
                        LoanActionType.LOANS_V2,
                        context.getString(R.string.prestiti_personali),
                        context.getString(R.string.personal_loans_row_subtitle),
                        R.drawable.ic_icon_prestito_personale,
                        R.color.sky_blue,
                        loanCrmPromoBadge
                    )
                } else {
                    null
                },
               if (mutuiAvailablePromise.await()) {
                   val loanCrmPromoBadge = crmPromoBadgesPromise.await()?.firstOrNull {
                       CrmPromoBannerLocation.GO_TO_MUTUI.name == it.location
                   }
                   MenuRowEntity.MenuRowItem(
                       LoanActionType.MUTUI,
                       context.getString(R.string.mutui),
                       context.getString(R.string.mutui_row_subtitle),
                       R.drawable.icon_mutui,
                       R.color.mushroom,
                       loanCrmPromoBadge
                   )
               } else {
                   null
               }
            )
            // Dropping nulls leaves only visible rows, so if only mortgages are available the list
            // has one item.
            liveLoanRowEntities.value = menuRowItems.filterNotNull()
            liveLoading.value = false
        }
    }

}
