/*
 * Runs each trigger service call (add, list or remove) on the IO dispatcher, so callers can
 * suspend on it from any thread. Each function returns the service's result unchanged, with no
 * mapping or error handling.
 */
package it.hype.core.repository.trigger

import it.hype.core.api.trigger.TriggerService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.triggers.Trigger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TriggerRepository internal constructor(private val service: TriggerService) {

    suspend fun addTriggers(trigger: Trigger) = withContext(Dispatchers.IO) {
        service.addTriggers(trigger)
    }

    suspend fun getTriggers() = withContext(Dispatchers.IO) {
        service.getTriggers()
    }

    suspend fun removeTriggers(triggerId: Int) = withContext(Dispatchers.IO) {
        service.removeTriggers(triggerId)
    }
}
