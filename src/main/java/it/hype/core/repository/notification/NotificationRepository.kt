/*
 * Relays a bell-refresh signal through a shared flow, and acknowledges push receipts with the
 * service while logging the result instead of throwing.
 */
package it.hype.core.repository.notification

import it.hype.core.api.notification.NotificationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

class NotificationRepository(
    private val service: NotificationService,
) {

    /**
     * With no replay or buffer, an emit with no collectors is dropped, and otherwise it suspends
     * until every collector has taken the value.
     */
    private val _bellUpdateFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    suspend fun emitNotificationEvent() = withContext(Dispatchers.IO) {
        _bellUpdateFlow.emit(true)
    }

    fun getBellUpdateFlow(): SharedFlow<Boolean> = _bellUpdateFlow

    suspend fun receipt(
        receiptUrl: String,
    ): Unit = withContext(Dispatchers.IO) {
        // Failures are only logged, and an HTTP error response still reaches onSuccess, where it
        // logs KO.
        runCatching {
            service.receipt(receiptUrl)
        }.onSuccess {
            Timber.i("FCM PUSH: ${if (it.isSuccessful) "OK" else "KO"}")
        }.onFailure { exception ->
            Timber.i("FCM PUSH: Exception start")
            Timber.e(exception)
            Timber.i("FCM PUSH: Exception end")
        }
    }
}
