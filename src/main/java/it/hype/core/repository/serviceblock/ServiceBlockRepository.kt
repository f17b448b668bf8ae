/*
 * Exposes a suspend check for a service block. The service is resolved from Koin on first use, and
 * its call runs on the IO dispatcher, with the result returned unchanged to the caller.
 */
package it.hype.core.repository.serviceblock

import it.hype.core.api.serviceblock.ServiceBlockService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.LazyThreadSafetyMode

class ServiceBlockRepository : KoinComponent {
    /**
     * SYNCHRONIZED locks, so parallel first reads resolve the service only once.
     */
    val service by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ServiceBlockService>() }

    suspend fun checkServiceBlock(): Boolean {
        return withContext(Dispatchers.IO) {
            service.checkServiceBlock()
        }
    }
}
