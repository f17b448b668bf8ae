/*
 * Checks which service method the repository calls for a deposit quote. A java.lang.reflect.Proxy
 * implements the service interface, logs each method name with its arguments and answers an empty
 * success, so the test can compare the logged calls for given and absent amount and duration.
 */
package it.hype.core.repository.contideposito

import it.hype.core.api.contideposito.ContiDepositoService
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class ContiDepositoRepositoryTest {

    @Test
    fun theSimulatorIsAskedForTheChosenAmountAndDurationOrForItsDefault() = runBlocking {
        val calls = mutableListOf<String>()
        // The service records each call with its arguments (the last one is the coroutine's continuation)
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContiDepositoService::class.java)) { _, method, args ->
            calls += method.name + args.dropLast(1).joinToString(",", "(", ")")
            // A null body is enough because the test reads only the call log, never the
            // repository's result.
            Response.success(null)
        } as ContiDepositoService
        val repository = ContiDepositoRepository(service, Dispatchers.Unconfined)

        repository.getPreventivatore(amount = 5000, duration = 12)
        repository.getPreventivatore(amount = null, duration = null)
        // getPreventivatorWithValues(duration, deposit)
        assertEquals(listOf("getPreventivatorWithValues(12,5000)", "getPreventivator()"), calls)
    }
}
