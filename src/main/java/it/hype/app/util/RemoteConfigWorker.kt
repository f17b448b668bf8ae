/*
 * WorkManager coroutine worker that calls resetKoin each time it runs and always reports success.
 */
package it.hype.app.util

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import it.hype.app.resetKoin
import org.koin.core.component.KoinComponent

class RemoteConfigWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    override suspend fun doWork(): Result {
        resetKoin()
        return Result.success()
    }
}
