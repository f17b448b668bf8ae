/*
 * Backs the movements list screen by keeping filter state in BodyRequestSession and passing it to
 * a MovementListDataSource, which publishes the list with its request body and reports loading
 * through a callback. Search text passes through a shared flow debounced by 600 ms before it is
 * stored and the list refreshed. The type and date setters update the session and refresh right
 * away. Future movements come from SessionFutureMovements when cached, or else from the
 * repository.
 */
package it.hype.app.ui.movements

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.core.model.vo.movement.BodyRequestTransaction
import it.hype.core.model.vo.movement.MovementElementV2
import it.hype.core.model.vo.movement.SessionFutureMovements
import it.hype.core.model.vo.movement.TransactionType
import it.hype.core.repository.movement.ListMovementsRepository
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ListMovementsViewModel : ViewModel(), KoinComponent {

    /**
     * First value is the loading status and second is whether it blocks, as passed by the data
     * source callback; downloadPDF sets both together.
     */
    val loading = MutableLiveData<Pair<Boolean, Boolean>>()
    val error = MutableLiveData<Throwable>()
    /**
     * First flag stands for income and second for outcome; a session with neither type gives
     * (true, true).
     */
    val incomeOutcomeStatus = MutableLiveData<Pair<Boolean, Boolean>>()
    val dataStatus = SingleLiveEvent<Pair<String?, String?>>()

    private var _futures: SingleLiveEvent<List<MovementElementV2>> =
        SingleLiveEvent()

    private val flow: MutableSharedFlow<String?>

    val fileLiveData: MutableLiveData<File?>

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so flow exists
     * before the later init block starts collecting it.
     */
    init {
        flow = MutableSharedFlow()

        fileLiveData = MutableLiveData()
    }

    private val repo: ListMovementsRepository by inject()

    /**
     * Shares the error LiveData so data source failures reach the same observer, and posts loading
     * so the callback works from any thread.
     */
    private val dataSource = MovementListDataSource(
        repo,
        viewModelScope,
        error
    ) { status, isBlocking ->
        loading.postValue(Pair(status, isBlocking))
    }

    private val _elements: LiveData<Pair<List<MovementElementV2>, BodyRequestTransaction>> =
        dataSource.listLiveData

    /**
     * Runs after dataSource is built, so getList can use it.
     */
    init {
        HypeMixPanel.track("GO_TO_LISTA_MOVIMENTI")

        BodyRequestSession.clear()

        BodyRequestSession.future = true

        // Search text changes are debounced before the list is reloaded
        viewModelScope.launch {
            // Emissions closer than 600 ms apart collapse: typing "a", "ab" and "abc" quickly
            // gives one refresh with "abc".
            flow.debounce(600).collect {
                BodyRequestSession.setSearchText(it)
                refresh()
            }
        }

        getList(force = true)
        getFutureMovements()
    }

    val elements: LiveData<Pair<List<MovementElementV2>, BodyRequestTransaction>>
        get() = _elements

    val futures: LiveData<List<MovementElementV2>>
        get() = _futures

    /**
     * Either branch returns Unit; force or an empty or null cache goes to the repository.
     */
    fun getFutureMovements(force: Boolean = false) =
        if (SessionFutureMovements.futureMovement.isNullOrEmpty() || force)
            retrieveFutureMovementsFromRemote()
        else {
            _futures.postValue(SessionFutureMovements.futureMovement)
        }

    private fun retrieveFutureMovementsFromRemote() {
        viewModelScope.launch {
            delay(600)
            val res = repo.getFutureMovements()
            if (res.isSuccess()) {
                // Null data becomes an empty list, so observers still get a value; a failure is
                // only logged and futures keeps its old value.
                val data= res.data ?: emptyList()
                _futures.postValue(data)
            }
            else
                Timber.d(res.exception)
        }
    }

    fun refresh() = dataSource.refresh()

    fun setSearchText(value: String?) {
        viewModelScope.launch {
            flow.emit(value)
        }
    }

    fun getIncomeOrOutcomeStatus() {
        val type = BodyRequestSession.type
        val status: Pair<Boolean, Boolean> = when (type) {
            TransactionType.OUTCOME -> Pair(false, true)
            TransactionType.INCOME -> Pair(true, false)
            else -> Pair(true, true)
        }
        incomeOutcomeStatus.postValue(status)
        dataStatus.postValue(BodyRequestSession.getDateRange())
    }

    fun setIncome() {
        BodyRequestSession.setTransactionType(TransactionType.INCOME)
        refresh()
    }

    fun setOutcome() {
        BodyRequestSession.setTransactionType(TransactionType.OUTCOME)
        refresh()
    }

    fun setDateRange(startDate: String? = null, endDate: String? = null) {
        BodyRequestSession.setDateRange(startDate, endDate)
        refresh()
    }

    /**
     * A forced load sets the future flag and refreshes; otherwise the flag is cleared before
     * getListOfMovement.
     */
    fun getList(force: Boolean = false) {
        if (force) {
            BodyRequestSession.future = true
            dataSource.refresh()
        } else {
            BodyRequestSession.future = false
            dataSource.getListOfMovement()
        }
    }

    fun downloadPDF(startDate: String?, endDate: String?) {
        viewModelScope.launch {
            loading.postValue(Pair(true, true))

            // A null date appears as "null" in the template, giving "ec_null_null.pdf" when both
            // are null.
            val fileName = "ec_${startDate?.replace("/", "_")}_${endDate?.replace("/", "_")}.pdf"
            // Keeps the session body's other filters and overrides only the two dates for this
            // request.
            val bodyRequestTransaction = BodyRequestSession.getBody().copy(
                fromDate = startDate,
                toDate = endDate
            )

            repo.getAndDownloadPdfMovements(
                fileName = fileName,
                bodyObject = bodyRequestTransaction
            )?.let {
                // A null result from the repository posts Resources.NotFoundException instead of a
                // file.
                fileLiveData.postValue(it)
            } ?: run {
                error.postValue(Resources.NotFoundException())
            }

            // Loading is cleared after either outcome of the download.
            loading.postValue(Pair(false, false))
        }
    }

}
