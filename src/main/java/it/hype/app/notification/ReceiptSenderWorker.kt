/*
 * Background worker that sends a delivery receipt for one push, taking its id from the input under
 * "pushId". It restarts Koin when needed before the lazily injected repository is first used. It
 * then emits a notification event and sends the receipt. A missing id returns failure, which
 * WorkManager does not retry.
 */
package it.hype.app.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import it.hype.app.isKoinActive
import it.hype.app.resetKoin
import it.hype.core.repository.notification.NotificationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

@Suppress("unused")
class ReceiptSenderWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams), KoinComponent {

    private val fcmRepository: NotificationRepository by inject()

    override suspend fun doWork(): Result {
        val pushId = inputData.getString("pushId")

        // Must run before fcmRepository is first read, because inject resolves lazily and needs a
        // running Koin container.
        if (!isKoinActive) {
            resetKoin()
        }

        return pushId?.let {
            fcmRepository.emitNotificationEvent()
            fcmRepository.receipt(it)
            Timber.d("Receipt: $pushId")
            Result.success()
        } ?: run {
            Timber.e("Failure to send receipt")
            Result.failure()
        }
    }
}
