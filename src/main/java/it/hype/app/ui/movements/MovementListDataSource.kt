/*
 * Fetches movement pages from the repository inside the given coroutine scope. Each successful
 * page is published to a one-shot list stream together with the request body that produced it, and
 * each failure goes to the error stream. The page cursor is kept between calls.
 */
package it.hype.app.ui.movements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.movement.BodyRequestTransaction
import it.hype.core.model.vo.movement.MovementElementV2
import it.hype.core.repository.movement.ListMovementsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

 class MovementListDataSource(
    private val listMovementsRepository: ListMovementsRepository,
    private val scope: CoroutineScope,
     private val loadingCallback: (Boolean, Boolean) -> Unit = { _, _ -> }
) {

    // This is the cursor for the next request, where 0 is the first page. It is replaced by the
    // response's nextPage only on success, so a failed call asks for the same page again.
    private var page: Int = 0
    private var _errorLiveData = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable>
        get() = _errorLiveData

    private val _listLiveData = SingleLiveEvent<Pair<List<MovementElementV2>, BodyRequestTransaction>>()
    val listLiveData: LiveData<Pair<List<MovementElementV2>, BodyRequestTransaction>>
        get() = _listLiveData

    constructor(
        repo: ListMovementsRepository,
        scope: CoroutineScope,
        errorLiveData: MutableLiveData<Throwable>,
        loadingCallback: (Boolean, Boolean) -> Unit = { _, _ -> }
    ): this(repo, scope, loadingCallback) {
        // Errors then reach the LiveData the caller passed in instead of a private one.
        _errorLiveData = errorLiveData
    }

    fun getListOfMovement() {
        // The second callback argument is true only for page 0 when loading starts, and it is
        // always true when loading ends.
        scope.launch {
            // Show UI loading at first page
            loadingCallback(true, page == 0)
            val bodyRequestSession = BodyRequestSession.getBody(page)
            val response = listMovementsRepository.getListMovements(bodyRequestSession)
            if (response.isSuccess()) {
                val pair = Pair(
                    response.data!!.movements,
                    bodyRequestSession
                )
                page = response.data!!.nextPage
                _listLiveData.value = pair
            } else {
                _errorLiveData.value = response.exception!!
            }
            // Hide UI loading
            loadingCallback(false, true)
        }
    }

    fun refresh() {
        page = 0
        getListOfMovement()
    }
}
