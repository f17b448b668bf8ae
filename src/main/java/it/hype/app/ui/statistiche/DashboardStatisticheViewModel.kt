/*
 * Loads the statistics dashboard and its per-context detail, then splits the returned bean into
 * LiveData streams that the screen observes. getData fetches the main bean, reusing the
 * process-wide cachedDashBean unless forced. getDetail fetches a detail bean for a path. Both feed
 * populate, which maps bank bubbles, detail rows, movements, empty state and footer button.
 * contextDetailPath is the shared mode flag that populate, onResume and refreshContext branch on,
 * and after each main load CRM tiny cards or banners are fetched depending on an A/B switch.
 */
package it.hype.app.ui.statistiche

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.model.remoteconfig.TinyCard
import it.hype.app.util.ABTestSession
import it.hype.app.util.crm.getTinyCardInfoFromCrm
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.SwitchRadarTipsType
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.Button
import it.hype.core.model.vo.bed.Card
import it.hype.core.model.vo.bed.Description
import it.hype.core.model.vo.bed.FilledCircle
import it.hype.core.model.vo.bed.FontStyle
import it.hype.core.model.vo.bed.Row
import it.hype.core.model.vo.bed.StatoVuoto
import it.hype.core.model.vo.bed.generateBEDModelFrom
import it.hype.core.model.vo.crm.CrmItemLocation
import it.hype.core.model.vo.dashboard.AlertBannerInfo
import it.hype.core.model.vo.mmh.PallocchiBundle
import it.hype.core.model.vo.statistics.DashboardBean
import it.hype.core.model.vo.statistics.IncomeOutcomeSection
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.statistiche.StatisticsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DashboardStatisticheViewModel: ViewModel(), KoinComponent {

    /**
     * First value is whether loading is in progress, second whether it belongs to a detail
     * request; only getDetail sends true.
     */
    val loader = MutableLiveData<Pair<Boolean, Boolean>>()
    val error = MutableLiveData<Boolean>()
    val errorOverview = MutableLiveData<DisclaimerPage>()
    val pallocchi = SingleLiveEvent<PallocchiBundle>()
    val dashboard = SingleLiveEvent<Pair<DashboardBean, Boolean>>() // Dash, isDetail
    val movements = SingleLiveEvent<List<BEDModel>>()
    val emptystate = SingleLiveEvent<StatoVuoto?>()
    val footerButton = SingleLiveEvent<Button?>()
    val detailRow = SingleLiveEvent<List<Row>>()
    val disclaimer = MutableLiveData<DisclaimerPage>()
    val listTinyCard = SingleLiveEvent<List<TinyCard>>()
    val listBanner = SingleLiveEvent<List<AlertBannerInfo>>()
    val inOutInfo = MutableLiveData<IncomeOutcomeSection?>()
    val resumeDetail = MutableLiveData<Boolean>()

    internal val repo: StatisticsRepository by inject()
    private val repod: DisclaimerRepository by inject()
    private val crmManager: CrmManager by inject()

    /**
     * Null means overview mode, a path means detail mode; only getDetail changes it.
     */
    private var contextDetailPath: String? = null

    /**
     * Kept so a new getDetail call cancels one still running, so an older detail response never
     * overwrites a newer one.
     */
    private var detailJob: Job? = null

    init {
        getData()
    }

    /**
     * Recupera da CRM i banner da mostrare
     */
    private suspend fun getCrmDashboardBanners() {
        // Runs on IO, hence postValue; a null or empty CRM result posts nothing, leaving any
        // earlier banner list in place.
        withContext(Dispatchers.IO) {
            val crmBanners = crmManager.getCrmBannersList(CrmItemLocation.RADAR_EVENT)
            if (!crmBanners.isNullOrEmpty()) {
                listBanner.postValue(crmBanners.map { banner ->
                    AlertBannerInfo(banner)
                })
            }
        }
    }

    /**
     * Chiama l'endpoint con i disclaimers e prendo l'errore
     * relativo alla chiamata
     */
    private suspend fun getErrorDisclaimer(action: String) {
        // Reached when the main load gave no bean or one without a title; if the disclaimer call
        // also fails, only the plain error flag is raised.
        val disclaimerList = repod.getDisclaimer(action)
        if (disclaimerList.isSuccess()) {
            errorOverview.postValue(disclaimerList.data!!)
        } else {
            error.postValue(true)
        }
    }

    private suspend fun getTinyCards() {
        withContext(Dispatchers.IO) {
            val crmTinyCards = crmManager.getCrmDashboardTinyCardsList(CrmItemLocation.RADAR_EVENT)
            // Unlike banners, an empty CRM list still posts an empty tiny-card list; only a null
            // result posts nothing.
            val ata = crmTinyCards?.map { crmItem ->
                getTinyCardInfoFromCrm(crmItem)
            }
            ata?.let {
                listTinyCard.postValue(ata)
            }
        }
    }

    internal fun populate(bean: DashboardBean) {
        val isDettaglio = contextDetailPath != null
        // Trigger generale per tutti i cambi status della dash
        if (contextDetailPath == null) {
            dashboard.value = Pair(bean, isDettaglio)

            // Mi faccio l'elenco delle bolle dei Pallocchi
            val pallocchi = bean.banksGraphicOverview.banks.map {
                FilledCircle(
                    identifier = BEDIdentifierType.FILLED_CIRCLE,
                    action = it.action,
                    backgroundColor = it.backgroundColor,
                    foregroundColor = it.foregroundColor,
                    borderColor = it.borderColor,
                    description = it.description,
                    descriptionIcon = it.descriptionIcon,
                    descriptionFont = FontStyle(it.descriptionFont),
                    title = it.title,
                    titleFont = FontStyle(it.titleFont),
                    index = it.index,
                    abbrName = it.abbrName,
                    fontIcon = it.fontIcon
                )
            }

            val addBank = bean.banksGraphicOverview.addBank

            this.pallocchi.value = PallocchiBundle(pallocchi, addBank, isDettaglio)
        }

        inOutInfo.value = bean.incomeOutcomeSection

        // Eventuali errori nella costruzione delle righe di dettaglio vengono ignorati
        try {
            bean.banksTextualOverview?.let {
                // Only the first textual-overview element is read; an empty list, a non-Card
                // result or a non-Row child throws, and detailRow keeps its old value.
                val card = generateBEDModelFrom(it[0]) as Card
                val list = card.list
                val rows = list.map { it as Row }
                detailRow.value = rows
            }
        }  catch (error: Throwable) {  }

        // Mi faccio l'elenco dei movimenti
        bean.bedElements?.let { elements ->
            var movements = elements.map { generateBEDModelFrom(it) }

            // Escludo le Firebase Cards e le Descriptions di tipo - Ottieni di più - dalla lista.
            movements = movements.filter { it.identifier != BEDIdentifierType.FIREBASE_CARDS }
            // Matched by exact text, so a Description with any other wording stays in the list.
            movements = movements.filter { !(it is Description && it.description == "Ottieni di più") }

            this.movements.value = movements
        }

        // Mi faccio il punktino - abbiamo doppio modo di gestirlo - ci arriva nella lista di bedElements oppure nella testualOverview
        var allElements = bean.bedElements?.firstOrNull { it.type == BEDIdentifierType.EMPTY_STATE } ?: bean.banksTextualOverview?.firstOrNull { it.type == BEDIdentifierType.EMPTY_STATE }
        val emptyState = allElements?.let { generateBEDModelFrom(it) } as? StatoVuoto

        // Null is posted when neither list yields a StatoVuoto, so observers also receive the
        // clearing case.
        this.emptystate.value = emptyState

        // Se ho il buttone nel footer del radar
        footerButton.value = bean.footerBedElements?.firstOrNull { it.type == BEDIdentifierType.BUTTON }?.let { model ->
            generateBEDModelFrom(model) as? Button
        }
    }

    fun getData(force: Boolean = false) {
        // cachedDashBean is top-level and shared by every instance in the process; clearing it is
        // what makes a forced load reach the repository.
        if (force) cachedDashBean = null
        viewModelScope.launch {
            loader.value = Pair(true, false)

            // Any exception from the repository becomes a null bean and follows the
            // error-disclaimer path.
            val bean = runCatching { cachedDashBean ?: repo.getData()?.data }.getOrNull()

            // A bean without a title counts as failed: it is neither cached nor populated.
            if (bean?.title == null) getErrorDisclaimer("RADAR_KO")

            bean?.takeIf { it.title != null }?.let {
                cachedDashBean = it
                populate(it)
            }

            // Recupero i banner dalla CRM
            if (ABTestSession().switchRadarTips() == SwitchRadarTipsType.TINY_CARD) {
                getTinyCards()
            } else {
                getCrmDashboardBanners()
            }

            loader.value = Pair(false, false)
        }
    }

    fun getDetail(contextDetailPath: String?) {
        this.contextDetailPath = contextDetailPath

        // Cancello la call detail precedente per non avere caricamenti doppi
        detailJob?.cancel()

        detailJob = viewModelScope.launch {
            // Going back to overview needs no network: the last dashboard bean is repopulated with
            // the path now null, restoring pallocchi as well.
            if (contextDetailPath == null) {
                dashboard.value?.let { populate(it.first) }
                return@launch
            }

            loader.value = Pair(true, true)

            // Detail beans are never cached; a null result sets the error flag rather than loading
            // a disclaimer.
            val bean = repo.getDataDetail(contextDetailPath)?.data

            if (bean != null) {
                populate(bean)
            } else {
                error.value = true
            }

            loader.value = Pair(false, true)
        }
    }

    /**
     * In detail mode the screen is only signalled through resumeDetail; in overview mode getData
     * runs unforced, so a cached bean is repopulated without a network call.
     */
    fun onResume() {
        if (contextDetailPath != null) {
            resumeDetail.value = true
        } else {
            resumeDetail.value = false
            getData()
        }
    }

    /**
     * Unlike onResume this always refetches: detail by reissuing getDetail with the same path,
     * overview by clearing the cache.
     */
    fun refreshContext() {
        val context = contextDetailPath
        if (context != null) {
            getDetail(context)
        } else {
            getData(true)
        }
    }

    fun getDisclaimer(disclaimer: String) {
        viewModelScope.launch {
            loader.value = Pair(true, false)
            // The argument must contain a slash; the segment after the first one is the action,
            // e.g. "a/b/c" gives "b". A failed call only toggles the loader.
            val act = disclaimer.split("/")[1]
            repod.getDisclaimer(act).let { disclaimerList ->
                if (disclaimerList.isSuccess()) {
                    this@DashboardStatisticheViewModel.disclaimer.value = disclaimerList.data!!
                }
            }
            loader.value = Pair(false, false)
        }
    }
}


/**
 * Being top-level, it outlives the ViewModel until getData(true) clears it.
 */
var cachedDashBean: DashboardBean? = null
