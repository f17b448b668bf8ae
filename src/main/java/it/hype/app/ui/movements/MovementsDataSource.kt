/*
 * Supplies movement elements to a paged list one page at a time, fetching each page from the
 * movements repository in coroutines launched on the given scope. loadInitial fetches the first
 * page with a request from BodyRequestSession, and loadAfter fetches each later page using the key
 * the previous response returned. invalidate stops the loads still running.
 */
package it.hype.app.ui.movements

import androidx.paging.PageKeyedDataSource
import it.hype.core.model.vo.movement.MovementElementV2
import it.hype.core.repository.movement.ListMovementsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * loadingCallback is only called from loadInitial, with true as its first argument when the load
 * starts and false when it ends, and true as its second argument both times.
 */
class MovementsDataSource(private val scope: CoroutineScope,
                          private val loadingCallback: (Boolean, Boolean) -> Unit = { _, _ -> }) :
    PageKeyedDataSource<Int, MovementElementV2>(), KoinComponent {

    private val repo: ListMovementsRepository by inject()
    // Loads are launched with this job as their parent, a child of the scope's own job, so
    // invalidate() and the scope's cancellation both cancel them, and one failed load leaves the
    // others running.
    private val supervisorJob = SupervisorJob(scope.coroutineContext[Job])

    override fun invalidate() {
        super.invalidate()
        supervisorJob.cancelChildren()
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, MovementElementV2>) {
        scope.launch(supervisorJob) {
            loadingCallback.invoke(true, true)

            // The first request takes no page key, while loadAfter passes one.
            val request = BodyRequestSession.getBody()

            val response = repo.getListMovements(request)
            val item = response.data

            // When data or its movements are null, an empty page is delivered. The previous key is
            // always null because backward paging is not supported. A null nextPage tells the
            // paging library that no later page exists, so loadAfter is never called.
            callback.onResult(item?.movements?.toMutableList() ?: mutableListOf(),
                null, item?.nextPage)

            loadingCallback.invoke(false, true)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, MovementElementV2>) {
        // Only forward paging is supported.
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, MovementElementV2>) {
        scope.launch(supervisorJob) {
            // params.key is the nextPage value from the page loaded before, so each request
            // continues from where the last one ended.
            val request = BodyRequestSession.getBody(params.key)

            val response = repo.getListMovements(request)
            val item = response.data

            callback.onResult(item?.movements?.toMutableList() ?: mutableListOf(), item?.nextPage)
        }
    }
}
