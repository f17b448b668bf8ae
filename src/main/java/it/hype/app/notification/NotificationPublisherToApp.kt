/*
 * Relays strings to in-app listeners: push waits 800 ms and then emits, and registerOnMainThread
 * collects on the main thread until its returned Job is cancelled.
 */
package it.hype.app.notification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

object NotificationPublisherToApp {

    private val coroutineScope = CoroutineScope(SupervisorJob())
    /**
     * With no replay or buffer, a message emitted while no collector is registered is lost.
     */
    private val sharedFlow = MutableSharedFlow<String>()

    fun push(message: String?) {
        coroutineScope.launch {
            delay(800L)
            sharedFlow.emit(message.orEmpty())
        }
    }

    fun registerOnMainThread(onNextAction: (String) -> Unit): Job =
        coroutineScope.launch(Dispatchers.Main) {
            sharedFlow.collect(
                onNextAction
            )
        }
}
