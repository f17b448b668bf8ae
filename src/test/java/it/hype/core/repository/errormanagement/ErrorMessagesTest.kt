/*
 * Runs under Robolectric with the LoggedInBackend rule and takes the ErrorManagementRepository
 * from Koin's global context. It collects getSingleError's flow for each code and checks that the
 * flow emits exactly one item: the Italian text for a known code and null for an unknown one.
 */
package it.hype.core.repository.errormanagement

import android.app.Application
import it.hype.app.mvp.LoggedInBackend
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The screens' error texts: one message per code, from the bank's mapping (then the cache), and the lookup ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorMessagesTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun aCodeGivesItsOneMessageAndAnUnknownOneNone() = runBlocking {
        val errors = GlobalContext.get().get<ErrorManagementRepository>()
        // toList returns only once the flow completes, so the ten-second timeout fails the test if
        // a lookup never ends.
        withTimeout(10_000) {
            assertEquals(listOf("Il saldo disponibile non è sufficiente"), errors.getSingleError("PAY001").toList())
            assertEquals(listOf("L'importo non è valido"), errors.getSingleError("PAY002").toList())
            assertEquals(listOf(null), errors.getSingleError("NOPE").toList())
        }
    }
}
