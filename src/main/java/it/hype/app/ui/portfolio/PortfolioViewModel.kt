/*
 * Builds the rows of the portfolio screen from service availability checks and promotional badges,
 * then publishes them through two SingleLiveEvent streams. checkAvailability starts the promo
 * badge fetch and six availability checks at once, then awaits them while building two lists: a
 * common list whose savings row is always present, and an extra list. Each optional row is created
 * only when its check returns true, and it takes as its bottom banner the first promo badge whose
 * location matches that row. The extra rows are appended under a header only when at least one of
 * them is available.
 */
package it.hype.app.ui.portfolio

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.crm.CrmPromoBannerLocation
import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.crm.CrmManager
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Its dependencies come from Koin through inject(), so they are resolved lazily on first use
 * rather than passed in.
 */
class PortfolioViewModel : ViewModel(), KoinComponent {

    /**
     * Emits true when a load starts and false once the rows have been posted.
     */
    val liveLoading = SingleLiveEvent<Boolean>()
    /**
     * Carries the full ordered list of headers and rows that the screen displays.
     */
    val livePortfolioRowEntities = SingleLiveEvent<List<PortfolioRowEntity>>()

    private val availableServiceRepository: AvailableServiceRepository by inject()
    private val crmManager: CrmManager by inject()
    /**
     * Used only to resolve the string resources for row titles, subtitles and the extra header.
     */
    private val context: Context by inject()

    /**
     * Each call launches a new load in viewModelScope, which cancels it when the ViewModel is
     * cleared.
     */
    fun checkAvailability() {
        viewModelScope.launch {

            // postValue is used rather than setValue, so the value is delivered on the main
            // thread.
            liveLoading.postValue(true)

            // The badges are fetched once, and every later await on this Deferred returns that
            // same result. The result may be null, in which case each row gets a null banner.
            val promoBadgesCall =  async {
                crmManager.getCrmPromoBadges()
            }

            //CHECK AVAILABILITY
            val gimmeCall = async { availableServiceRepository.checkServices(arrayOf(EnumAvailableServices.GIMMI5)) }
            val tradingCall = async { availableServiceRepository.checkServices(arrayOf(EnumAvailableServices.SHOW_TRADING)) }
            val depositCall = async { availableServiceRepository.checkServices(arrayOf(EnumAvailableServices.DEPOSIT_ILLIMITY)) }
            val bitcoinCall = async { availableServiceRepository.checkServices(arrayOf(EnumAvailableServices.BITCOIN)) }
            // Both insurance services are checked in one call, so a single result decides whether
            // the insurance row is shown.
            val insuranceCall = async { availableServiceRepository.checkServices(arrayOf(EnumAvailableServices.SIMPLENSURANCE, EnumAvailableServices.INSURANCE_VEHICLE)) }
            val utilityCall = async { availableServiceRepository.checkServices(arrayOf(EnumAvailableServices.UTILITY_BILLS)) }

            //LOAD SAVINGS
            val commonPortfolioRowItems = listOf(
                    PortfolioRowEntity.PortfolioRowItem(PortfolioActionType.SAVINGS, context.getString(R.string.savings), context.getString(R.string.savings_subtitle), R.drawable.icon_obiettivi_tab, R.color.blue_app)
                    //gimmi5 icon_investimenti
                    , if (gimmeCall.await()) PortfolioRowEntity.PortfolioRowItem(PortfolioActionType.INVESTMENTS, context.getString(R.string.investment_fund_title), context.getString(R.string.investment_fund_subtitle), R.drawable.icon_investimenti, R.color.sky_light,
                        bottomBanner = promoBadgesCall.await()?.firstOrNull { it.location == CrmPromoBannerLocation.GO_TO_INVESTIMENTI.name }) else null
                    //trading icon_trading
                    ,if (tradingCall.await()) PortfolioRowEntity.PortfolioRowItem(PortfolioActionType.TRADING, context.getString(R.string.trading_title), context.getString(R.string.trading_subtitle), R.drawable.icon_trading, R.color.stone,
                        bottomBanner = promoBadgesCall.await()?.firstOrNull { it.location == CrmPromoBannerLocation.GO_TO_INVESTIMENTI_TRADING.name }) else null
                    //ConDeposito icon_usa_tutto
                    ,if (depositCall.await()) PortfolioRowEntity.PortfolioRowItem(PortfolioActionType.DEPOSIT, context.getString(R.string.conto_deposito), context.getString(R.string.conto_deposito_subtitle), R.drawable.icon_usa_tutto, R.color.mushroom,
                        bottomBanner = promoBadgesCall.await()?.firstOrNull { it.location == CrmPromoBannerLocation.GO_TO_CONTI_DEPOSITO.name }) else null
                    //Bitcoin e_icon_bitcoin
                    ,if (bitcoinCall.await()) PortfolioRowEntity.PortfolioRowItem(PortfolioActionType.BITCOIN, context.getString(R.string.bitcoin), context.getString(R.string.bitcoin_subtitle), R.drawable.e_icon_bitcoin, R.color.spyro_blue,
                        bottomBanner = promoBadgesCall.await()?.firstOrNull { it.location == CrmPromoBannerLocation.GOTO_BITCOIN.name }) else null
            ).filterNotNull()

            //CHECK EXTRA AVAILABILITY
            val extraPortfolioRowItems = listOf(
                //INSURANCE icon_insurance
                if (insuranceCall.await()) PortfolioRowEntity.PortfolioRowItem(
                    PortfolioActionType.INSURANCE,
                    context.getString(R.string.assicurazioni), "", R.drawable.icon_insurance, R.color.yoshi_green_light,
                    bottomBanner = promoBadgesCall.await()?.firstOrNull { it.location == CrmPromoBannerLocation.INSURANCE_SUBSCRIPTIONS.name }
                ) else null,

                //UTILITY_BILLS icon_casa
                if (utilityCall.await()) PortfolioRowEntity.PortfolioRowItem(
                    PortfolioActionType.UTILITY_BILLS,
                    context.getString(R.string.bills_title), context.getString(R.string.portfolio_utility_bills_subtitle), R.drawable.icon_casa, R.color.star,
                    bottomBanner = promoBadgesCall.await()?.firstOrNull { it.location == CrmPromoBannerLocation.GO_TO_SWITCHO.name }
                ) else null

            ).filterNotNull()

            // The header goes in only when an extra row exists. For example, if only utility bills
            // are available, the list is savings plus any available common rows, then the header,
            // then the utility row. If no extra row is available, there is no header.
            if (extraPortfolioRowItems.isNotEmpty()) {
                livePortfolioRowEntities.postValue(commonPortfolioRowItems + listOf(
                        //ADD EXTRA HEADER
                        PortfolioRowEntity.PortfolioRowHeader(context.getString(R.string.extra))
                ) + extraPortfolioRowItems)
            }else{
                // Without extras the common list is posted on its own, and it always holds at
                // least the savings row.
                livePortfolioRowEntities.postValue(commonPortfolioRowItems)
            }
            // This runs only after the rows have been posted, so the loading state ends after the
            // list has been delivered.
            liveLoading.postValue(false)
        }
    }

}
