/*
 * Loads a movement's detail page from one of several sources and publishes its parts through
 * LiveData for the detail fragment, then runs the follow-up actions that the page's rows and chips
 * trigger. Most loaders post loading as true, call a repository inside viewModelScope, turn a
 * thrown exception into a HypeResponse carrying it, and pass the result to movementResponse, which
 * hides the loader and splits the page. Actions that open another screen first write their data
 * into shared session objects (SessionBonifico, SessionInfoProviderDettaglio,
 * SessionDatiPersonali, P2PSessionStorage) and then post a navigation event, so that screen finds
 * its data already in place. getData stores the path in type, and updateCategory later sends to
 * that same path.
 */
package it.hype.app.ui.details

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.mvp.insurance.auto.fastquote.privacy.SessionInfoProviderDettaglio
import it.hype.app.mvp.insurance.auto.recap.SessionDatiPersonali
import it.hype.app.util.pdfDownloaderSuspendable
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.bonifico.BonificoType
import it.hype.core.model.vo.category.Category
import it.hype.core.model.vo.insurance.auto.UserData
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.movement.CategoryUpdateAction
import it.hype.core.model.vo.movement.Element
import it.hype.core.model.vo.movement.IdentifierType
import it.hype.core.model.vo.movement.MMHCategory
import it.hype.core.model.vo.movement.MovementDetailBean
import it.hype.core.repository.bonifico.FundTransferRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.mmh.MmhRepository
import it.hype.core.repository.movement.DetailRepository
import it.hype.core.repository.movement.ListMovementsRepository
import it.hype.core.repository.p2p.P2PSessionStorage
import it.hype.core.repository.p2p.P2pRepository
import it.hype.core.repository.risparmi.RisparmiRepository
import it.hype.evrovex.EvrovexMovementDetailSend
import it.hype.evrovex.EvrovexWrapper
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A movement's detail page: the backend sends it as a list of elements (a HEADER, DETAIL groups of
 * rows, DETAIL_ACTIONS chips), which this splits into the title, the header, the rows and the chips
 * the fragment shows. The actions the rows carry come back here as the calls below.
 */
class DettaglioMovimentoViewModel : ViewModel(), KoinComponent {

    /**
     * Koin's inject() resolves each dependency lazily on first use. repo, errorRepo and context
     * are internal, so other code in the same module can reach them.
     */
    internal val repo: DetailRepository by inject()
    private val listMovementsRepo: ListMovementsRepository by inject()
    private val fundTransferRepo: FundTransferRepository by inject()
    private val p2pRepo: P2pRepository by inject()
    private val risparmiRepo: RisparmiRepository by inject()
    private val mmhRepo: MmhRepository by inject()
    private val evrovex: EvrovexWrapper by inject()
    internal val errorRepo: ErrorManagementRepository by inject()
    internal val context: Context by inject()

    /**
     * Each call sets loading to true before its work and back to false afterwards. Because
     * postValue is used, if several values are posted before the main thread runs, observers see
     * only the last one.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * The SingleLiveEvent fields carry events such as messages and navigation triggers. The
     * MutableLiveData fields hold the page's current parts.
     */
    val error = SingleLiveEvent<String>()
    val title = MutableLiveData<String>()
    val header = MutableLiveData<Element>()
    /**
     * listRow and chipsRow are typed List<Any> because movementResponse fills them with the
     * results of toRowMoreInfo, toRow and toDetailButton.
     */
    val listRow = MutableLiveData<List<Any>>()
    val chipsRow = MutableLiveData<List<Any>>()
    val showPdf = SingleLiveEvent<File>()
    val goToRecurrentAmount = SingleLiveEvent<Boolean>()
    val closeFragment = SingleLiveEvent<Boolean>()
    val goToInfoPersonali = SingleLiveEvent<Boolean>()
    val goToInfoProvider = SingleLiveEvent<Boolean>()
    val goToP2P = SingleLiveEvent<Boolean>()
    val goToRenewal = SingleLiveEvent<String>()
    val refresh = SingleLiveEvent<Boolean>()
    /**
     * categories pairs the action that asked for the list with the categories received, so the
     * pick can be sent back with that same action.
     */
    val categories = SingleLiveEvent<Pair<CategoryUpdateAction?, List<MMHCategory>>>()

    /** The kind of detail last loaded by id; a category change is sent to the same path. */
    private var type: DetailUrlsType = DetailUrlsType.CLOUD_MOVEMENT

    /**
     * For every path except BITCOIN, id must parse as a Long, for example "123". Otherwise toLong
     * throws NumberFormatException. The path is stored before loading, so a later updateCategory
     * targets it.
     */
    fun getData(id: String, path: DetailUrlsType, hypeNative: Boolean) {
        type = path
        // movementResponse(…, true) hides this loader. On the bitcoin path, onEvrovexError hides
        // it when either wallet call fails.
        loading.postValue(true)
        viewModelScope.launch {
            when (path) {
                // A bitcoin movement's page is built by the backend from the wallet's own detail
                DetailUrlsType.BITCOIN -> getBodyEvrovex(id).collect(GetDataCollector(this@DettaglioMovimentoViewModel, path))
                // Cloud movements are read per account: the Hype one or a linked bank's
                DetailUrlsType.CLOUD_MOVEMENT -> movementResponse(repo.getDetail(path, id.toLong(), mapOf("hype" to "$hypeNative"), true), true)
                else -> movementResponse(repo.getDetail(path, id.toLong()), true)
            }
        }
    }

    /**
     * These five loaders differ only in the repository call they pass to load.
     */
    fun getDetailPezza(url: String) = load { repo.getDetailPezza(url) }

    fun getDataFromUrl(url: String) = load { repo.getDetailFromUrl(url) }

    fun getDataGeneric(url: String) = load { mmhRepo.getDetailGeneric(url) }

    fun getDetailOfFuture(data: JsonElement?) = load { repo.getDetailFuture(data) }

    fun getDetailOfPIS(data: JsonElement?) = load { repo.getDetailPIS(data) }

    /**
     * A call that throws is wrapped as HypeResponse(exception = it), so the coroutine does not
     * fail. movementResponse then reports that exception's message when the response has no data.
     */
    private fun load(call: suspend () -> HypeResponse<MovementDetailBean>) {
        loading.postValue(true)
        viewModelScope.launch {
            movementResponse(runCatching { call() }.getOrElse { HypeResponse(exception = it) }, true)
        }
    }

    /**
     * Splits the page: the HEADER element is the header, the rows of every DETAIL group (and rows
     * sent on their own) are the list, DETAIL_ACTIONS buttons are the chips. A row carrying an icon
     * row is shown as a more-info row.
     */
    internal fun movementResponse(response: HypeResponse<MovementDetailBean>, hideLoader: Boolean) {
        // Every call shown passes true. With false, the loader state is left for the caller to
        // handle.
        if (hideLoader) loading.postValue(false)
        val page = response.data
        // With no data, only the error is posted. The title, header, rows and chips from an
        // earlier load stay as they were.
        if (page == null) {
            error.postValue(response.exception?.message ?: context.getString(R.string.errore_generico))
            return
        }
        // A page without a title leaves the previous title in place.
        page.title?.let { title.postValue(it) }
        val elements = page.elements.orEmpty()
        // Only the first HEADER element is used. Any other HEADER is dropped, because the list
        // below excludes them as well.
        elements.firstOrNull { it.type == IdentifierType.HEADER }?.let { header.postValue(it) }
        // Example: the elements [HEADER h, DETAIL{a,b}, c, DETAIL_ACTIONS{d}] give the list [a, b,
        // c], keeping their order. Each one becomes a more-info row if its row field is non-null.
        // A DETAIL group with a null list adds nothing.
        listRow.postValue(
            elements.filter { it.type != IdentifierType.HEADER && it.type != IdentifierType.DETAIL_ACTIONS }
                .flatMap { if (it.type == IdentifierType.DETAIL) it.list.orEmpty() else listOf(it) }
                .map { if (it.row != null) it.toRowMoreInfo() else it.toRow() }
        )
        // The chips come from all DETAIL_ACTIONS groups, joined in order. A page with none posts
        // an empty list, which clears the chips.
        chipsRow.postValue(
            elements.filter { it.type == IdentifierType.DETAIL_ACTIONS }.flatMap { it.list.orEmpty() }.map { it.toDetailButton() }
        )
    }

    /** The details the backend needs for a bitcoin movement: the wallet's detail priced at today's rate. */
    fun getBodyEvrovex(id: String): Flow<EvrovexMovementDetailSend> {
        // replay = 1 keeps the body if it is emitted before getData starts collecting. Without
        // replay, a MutableSharedFlow drops an emission that has no subscriber.
        val flow = MutableSharedFlow<EvrovexMovementDetailSend>(replay = 1)
        // The two wallet calls are chained: the price is requested only after the activity detail
        // arrives. The price callback receives that detail, this view model and the flow. A
        // failure in either call goes to onEvrovexError.
        evrovex.getActivityDetail(
            id,
            { detail -> evrovex.getCurrentPrice(GetBodyEvrovexPriceLambda(detail, this, flow), { onEvrovexError() }) },
            { onEvrovexError() }
        )
        // The flow is returned at once, before either callback has run. When a call fails, nothing
        // from this code emits into it.
        return flow
    }

    /**
     * On these failures movementResponse is never reached. So this method must hide the loader
     * that getData showed.
     */
    private fun onEvrovexError() {
        loading.postValue(false)
        error.postValue(context.getString(R.string.errore_generico))
    }

    /**
     * showLoader lets a download run without the loader. A null result from the downloader posts
     * the generic error, and the loader is hidden after either outcome.
     */
    fun getPdf(url: String, fileName: String, showLoader: Boolean) {
        viewModelScope.launch {
            if (showLoader) loading.postValue(true)
            url.pdfDownloaderSuspendable(fileName)?.let { showPdf.postValue(it) }
                ?: error.postValue(context.getString(R.string.errore_generico))
            if (showLoader) loading.postValue(false)
        }
    }

    // ---- category ----

    fun loadCategoryList(action: CategoryUpdateAction?) {
        // A thrown exception becomes null and leads to the generic error. Null entries in the list
        // are removed before posting.
        viewModelScope.launch {
            loading.postValue(true)
            val response = runCatching { listMovementsRepo.getMovementsCategories(action) }.getOrNull()
            loading.postValue(false)
            response?.data?.let { categories.postValue(action to it.filterNotNull()) }
                ?: error.postValue(context.getString(R.string.errore_generico))
        }
    }

    /**
     * Forwards only the category's name.
     */
    fun updateMmhCategory(action: CategoryUpdateAction?, category: MMHCategory) = updateMMHCategory(action, category.name)

    /**
     * With a null action, categoryId and isCustom are sent as null and only the name is sent.
     * Success posts refresh. An exception or a failed response posts the generic error.
     */
    fun updateMMHCategory(action: CategoryUpdateAction?, name: String?) {
        viewModelScope.launch {
            loading.postValue(true)
            val response = runCatching {
                listMovementsRepo.updateMovementInfo(categoryId = action?.id, isCustom = action?.hype, categoryName = name)
            }.getOrNull()
            loading.postValue(false)
            if (response?.isSuccess() == true) refresh.postValue(true)
            else error.postValue(context.getString(R.string.errore_generico))
        }
    }

    /**
     * This sends to the type from the last getData, which is CLOUD_MOVEMENT if getData has not
     * run. The page returned replaces the one shown.
     */
    fun updateCategory(id: String, category: Category) = load { repo.updateCategory(type, id.toLong(), category) }

    /**
     * Success posts refresh. A thrown exception or a failed result posts the generic error.
     */
    fun updateGoalCategory(id: String, name: String) {
        viewModelScope.launch {
            loading.postValue(true)
            val result = runCatching { risparmiRepo.updateBox(id, name) }.getOrNull()
            loading.postValue(false)
            if (result?.isSuccess() == true) refresh.postValue(true)
            else error.postValue(context.getString(R.string.errore_generico))
        }
    }

    /**
     * A null path returns at once: the loader is not touched and nothing is posted. A successful
     * delete closes the fragment.
     */
    fun deleteOldGoal(path: String?) {
        if (path == null) return
        viewModelScope.launch {
            loading.postValue(true)
            val result = runCatching { risparmiRepo.delete(path) }.getOrNull()
            loading.postValue(false)
            if (result?.isSuccessful == true) closeFragment.postValue(true)
            else error.postValue(context.getString(R.string.errore_generico))
        }
    }

    // ---- transfers ----

    fun riActivate(id: String) = load { repo.riActivate(id) }

    /**
     * revoca and pauseBonifico go through load, so the page they return replaces the one shown.
     */
    fun revoca(id: String) = load { repo.revoca(id) }

    fun pauseBonifico(id: String) = load { repo.setPause(id) }

    /**
     * On failure, the exception's message is preferred over the generic text. On success,
     * SessionBonifico.fromDetailDelete is set before closeFragment is posted, so the flag is in
     * place for the screens that follow.
     */
    fun delete(id: String) {
        viewModelScope.launch {
            loading.postValue(true)
            val response = runCatching { repo.delete(id) }.getOrElse { HypeResponse(exception = it) }
            loading.postValue(false)
            if (response.isFailure()) error.postValue(response.exception?.message ?: context.getString(R.string.errore_generico))
            else {
                SessionBonifico.fromDetailDelete = true
                closeFragment.postValue(true)
            }
        }
    }

    /**
     * The outcome goes through the chained handlers below, each given this view model. The loader
     * is hidden after the chain returns.
     */
    fun deleteFundTransfer(id: String) {
        viewModelScope.launch {
            loading.postValue(true)
            fundTransferRepo.deleteFundTransfer(id)
                .onSuccess {
                    SessionBonifico.fromDetailDelete = true
                    deleteFundTransferClose(this@DettaglioMovimentoViewModel, null)
                }
                .onError { code, message, body -> deleteFundTransferError(this@DettaglioMovimentoViewModel, code, message, body) }
                .onAppException { deleteFundTransferFailure(this@DettaglioMovimentoViewModel, it) }
                .onException { deleteFundTransferFailureFallback(this@DettaglioMovimentoViewModel, it) }
            loading.postValue(false)
        }
    }

    /** Turns this one-off transfer into a recurrent one: its data go to the recurrent transfer's amount page. */
    fun getDetailOrdinary(id: String) {
        viewModelScope.launch {
            loading.postValue(true)
            val response = runCatching { repo.getDetailOrdinary(id) }.getOrElse { HypeResponse(exception = it) }
            loading.postValue(false)
            // The SessionBonifico fields are filled before goToRecurrentAmount is posted.
            // toPlainString writes the amount without an exponent, for example 1E+2 becomes "100".
            response.data?.let {
                SessionBonifico.type = BonificoType.PERIODICO
                SessionBonifico.iban = it.ibanReceiver
                SessionBonifico.name = it.nameReceiver
                SessionBonifico.causal = it.causal
                SessionBonifico.amount = it.amount.toPlainString()
                goToRecurrentAmount.postValue(true)
            } ?: error.postValue(response.exception?.message ?: context.getString(R.string.errore_generico))
        }
    }

    // ---- insurance ----

    fun getProvider(url: String) {
        // The provider info is stored in the session before navigating. A missing result posts the
        // exception's message, or the generic text.
        viewModelScope.launch {
            loading.postValue(true)
            val response = runCatching { repo.getProvider(url) }.getOrElse { HypeResponse(exception = it) }
            loading.postValue(false)
            response.data?.let {
                SessionInfoProviderDettaglio.info = it
                goToInfoProvider.postValue(true)
            } ?: error.postValue(response.exception?.message ?: context.getString(R.string.errore_generico))
        }
    }

    fun ownerData(id: String) {
        viewModelScope.launch {
            loading.postValue(true)
            val response = runCatching { repo.getOwnerData(id) }.getOrElse { HypeResponse(exception = it) }
            loading.postValue(false)
            response.data?.let {
                // The list has four label and value pairs in this order. Three of the labels come
                // from string resources.
                SessionDatiPersonali.listDettaglio = listOf(
                    UserData(context.getString(R.string.email), it.email),
                    UserData(context.getString(R.string.cellulare), it.phone),
                    UserData("Data di nascita", it.dateOfBirth),
                    UserData(context.getString(R.string.stato_civile), it.civilStatus),
                )
                goToInfoPersonali.postValue(true)
            } ?: error.postValue(response.exception?.message ?: context.getString(R.string.errore_generico))
        }
    }

    /**
     * A response without data, or with data but a null saveId, posts the error.
     */
    fun getRenewalSaveId(id: String) {
        viewModelScope.launch {
            loading.postValue(true)
            val response = runCatching { repo.getRenewalId(id) }.getOrElse { HypeResponse(exception = it) }
            loading.postValue(false)
            response.data?.saveId?.let { goToRenewal.postValue(it) }
                ?: error.postValue(response.exception?.message ?: context.getString(R.string.errore_generico))
        }
    }

    // ---- send or request money to the movement's counterpart ----

    /**
     * Looks the counterpart up among the customer's contacts (by Hype id or alias); found, it becomes
     * the P2P session's contact. A counterpart that is a Hype customer the contacts don't hold is
     * added from the movement's own data.
     */
    fun getSC(query: String, hyper: String?) {
        viewModelScope.launch {
            loading.postValue(true)
            // The contact list is refreshed from the server. A failure is ignored, and the search
            // then runs on whatever the storage already holds.
            runCatching { p2pRepo.readContactFromServer() }
            // The server lookup by query is tried only when hyper is non-null and the local search
            // finds nothing. A thrown exception there counts as not found.
            val contact = P2PSessionStorage.findSuspend(GetScContactFilter(query))
                ?: hyper?.let { runCatching { p2pRepo.getContact(query).first }.getOrNull() }
            contact?.let { P2PSessionStorage.selectContact(it) }
            loading.postValue(false)
            // Posts false when no contact was found, so the fragment hears the outcome either way.
            goToP2P.postValue(contact != null)
        }
    }
}
