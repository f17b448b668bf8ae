/*
 * Loads and filters a movements list for a set of account ids, with the shared BodyRequestSession
 * holding the current request state. On creation it fetches the linked accounts, keeps and marks
 * as selected the ones whose accountId is in ids, and stores those ids as banks in the session.
 * Search text passes through a shared flow that is debounced, is written to the session and then
 * triggers a refresh. Listing and refreshing are delegated to MovementListDataSource, which
 * reports into error and loading. PDF export copies the session body with a date range.
 */
package it.hype.app.ui.movements.aggregated

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.ui.movements.BodyRequestSession
import it.hype.app.ui.movements.MovementListDataSource
import it.hype.core.model.vo.mmh.UserBankAccount
import it.hype.core.model.vo.movement.BodyRequestTransaction
import it.hype.core.model.vo.movement.MovementElementV2
import it.hype.core.repository.mmh.MmhRepository
import it.hype.core.repository.movement.ListMovementsRepository
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AggregateListMovementsViewModel(val ids: List<String> = listOf()) : ViewModel(), KoinComponent {

    val error = MutableLiveData<Throwable>()
    /**
     * The first value is the fab flag and the second the main flag, as passed by the data source
     * callback.
     */
    val loading = MutableLiveData<Pair<Boolean, Boolean>>()
    val accounts = MutableLiveData<List<UserBankAccount>>()
    private val repo by inject<ListMovementsRepository>()
    private val dataSource = MovementListDataSource(repo, viewModelScope, error) { fab, main ->
        loading.value = fab to main
    }
    private var _elements: LiveData<Pair<List<MovementElementV2>, BodyRequestTransaction>> =
        dataSource.listLiveData
    private val mmhRepository by inject<MmhRepository>()
    val fileLiveData = MutableLiveData<File>()

    private val flow = MutableSharedFlow<String?>()

    init {
        viewModelScope.launch {
            // An emission followed by another within 600 ms is dropped, so each pause in typing
            // leads to a single session update and refresh.
            flow.debounce(600).collect {
                BodyRequestSession.setSearchText(it)
                refresh()
            }
        }
        getAccount(ids)
    }

    fun setSearchText(s: String?) {
        viewModelScope.launch {
            flow.emit(s)
        }
    }

    val elements: LiveData<Pair<List<MovementElementV2>, BodyRequestTransaction>>
        get() = _elements

    private fun getAccount(ids: List<String>) {
        viewModelScope.launch {
            loading.value = true to true
            val x = mmhRepository.getLinkedAccounts(
                mapOf(
                    "hype" to true,
                    "onlyActiveConsents" to true
                )
            )
            if (x.isSuccess()) {
                val filterAccount =
                    x.data!!.filter { ids.contains(it.accountId) }.map { it.apply { isSelected = true } }
                accounts.postValue(filterAccount)
                // The session gets all of ids, even those with no matching linked account.
                BodyRequestSession.setBanks(ids)
            } else {
                error.value = Throwable("error")
            }
            loading.value = false to true
        }
    }

    fun downloadPDF(dateFrom: String?, toDate: String?) {
        viewModelScope.launch {
            loading.value = Pair(true, true)
            val body = BodyRequestSession.getBody().copy(fromDate = dateFrom, toDate = toDate)
            // Slashes in the dates are not allowed in the file name
            val fileName = "ec_${dateFrom?.replace("/", "_")}_${toDate?.replace("/", "_")}.pdf"
            val movement = repo.getAndDownloadPdfMovements(
                fileName = fileName,
                bodyObject = body,
            )
            // A null file is reported as a Resources.NotFoundException.
            if (movement != null)
                fileLiveData.postValue(movement)
            else
                error.postValue(Resources.NotFoundException())

            loading.value = Pair(false, false)
        }
    }

    fun getList(refresh: Boolean = false) {
        // The session future is cleared before either loading path runs.
        BodyRequestSession.future = null
        if (refresh) this.dataSource.refresh() else dataSource.getListOfMovement()
    }

    fun refresh() = this.dataSource.refresh()

    fun setBanks(bankIds: List<String>) {
        // The session banks are replaced before the refresh is requested.
        BodyRequestSession.setBanks(bankIds)
        refresh()
    }
}
