/*
 * Runs the legacy logic classes against a freshly started bank backend and checks what they emit
 * against that backend's state. setUp starts the backend, installs the device key store, starts
 * Koin with the core modules and logs the customer in with AuthHelper's two steps. tearDown undoes
 * this. Each test builds its logic object, subscribes with test().done(), and compares the values
 * or errors with the backend's data.
 */
package it.hype.app.mvp

import it.hype.app.ui.done
import android.app.Application
import com.google.gson.JsonObject
import it.hype.app.model.SearchSingleton
import it.hype.app.mvp.help.HelpLogic
import it.hype.app.mvp.movements.movementlist.DashboardMovementListLogic
import it.hype.app.mvp.profile.password.ChangePasswordLogic
import it.hype.app.mvp.profile.password.WrongOldPasswordException
import it.hype.app.mvp.profile.password.WrongPasswordException
import it.hype.app.mvp.sellabox.SellaboxLogic
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.koinmodules.apiServiceModule
import it.hype.core.koinmodules.dataSourcesModule
import it.hype.core.koinmodules.genericModule
import it.hype.core.koinmodules.okHttpModule
import it.hype.core.koinmodules.repositoryModule
import it.hype.core.koinmodules.retrofitClientModule
import it.hype.core.koinmodules.roomModule
import it.hype.core.model.vo.dashboard.movementlist.MovementCell
import it.hype.core.model.network.wrapper.Status
import it.hype.evrovex.DeviceKeyStore
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/**
 * The legacy layer's services behind the mvp screens current ones open (all movements, help,
 * password change), through their logic classes, against the bank backend's replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyAccountServicesTest {

    private lateinit var backend: BankBackend

    @Before
    fun setUp() {
        // A new backend for each test, so a password changed by one test is back to Password1! in
        // the next; the password tests depend on that.
        backend = BankBackend.start()
        DeviceKeyStore.install()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // Only the core modules are loaded, which is enough for the logic classes built
            // directly below.
            modules(okHttpModule, retrofitClientModule, genericModule, apiServiceModule, dataSourcesModule, repositoryModule, roomModule)
        }
        runBlocking {
            AuthHelper.firstStepStrongLogin("mario.rossi@example.com", "Password1!")
            AuthHelper.secondStepStrongLogin("123456")
        }
        // The search query lives in a process-wide singleton and would otherwise carry the
        // movement test's "stipendio" into later tests.
        SearchSingleton.getInstance().clear()
    }

    @After
    fun tearDown() {
        // Koin refuses a second startKoin while one is running, so it must be stopped before the
        // next setUp.
        stopKoin()
        backend.stop()
    }


    @Test
    fun theMovementListShowsTheMonthsMovementsTheScheduledOnesAndTheSearch() {
        // A card payment today, so this month has one whatever the day
        backend.state.book(JsonObject().apply {
            addProperty("amount", -3.5); addProperty("title", "Edicola"); addProperty("description", "Pagamento con carta")
            addProperty("type", "crd"); addProperty("subType", "pos"); addProperty("category", "Spesa"); addProperty("categoryId", 2)
            addProperty("accounted", true); addProperty("hype", true)
        })
        val logic = DashboardMovementListLogic()

        // This month's booked movements, as cells, with the scheduled one left out
        val page = logic.loadListOfMovement(1, true).test().done().values().first()
        val shown = page.movements!!.filterIsInstance<MovementCell>().map { it.movement }
        // A movement with no "future" field counts as booked; only an explicit true leaves it out.
        val booked = backend.state.movements.filter { !it["future"].let { f -> f != null && f.asBoolean } }
        // The check runs one way: every shown cell must be a booked movement, but not every booked
        // movement has to be shown.
        assertTrue(shown.all { m -> booked.any { it["id"].asLong == m.id } })
        assertTrue(shown.none { it.title == "Affitto" })
        val pos = shown.first { it.title == "Edicola" }
        // BigDecimal equality counts scale, so 3.50 would not equal 3.5 without
        // stripTrailingZeros. The booked -3.5 comes back as a positive amount, with its sign
        // carried by the type checked next.
        assertEquals(BigDecimal("3.5"), pos.amount.stripTrailingZeros())
        assertEquals("outcome", pos.type)
        assertEquals("Spesa", pos.category.name)

        // The scheduled rent is among the future movements
        val future = logic.loadFutureMovement().test().done().values().first()
        assertEquals(1, future.numberOfMovements)
        assertTrue(future.movements.filterIsInstance<MovementCell>().single().movement.title == "Affitto")

        // Search by text: income and outcome apart
        SearchSingleton.getInstance().query = "stipendio"
        val found = logic.searchMovement().test().done().values().first()
        val income = found.entrateList!!.filterIsInstance<MovementCell>().map { it.movement.title }
        assertEquals(listOf("Stipendio"), income)
        // The outcome list may still hold rows that are not movement cells; only movements are
        // ruled out.
        assertTrue(found.usciteList!!.none { it is MovementCell })
    }

    @Test
    fun theHelpScreenListsTheChannels() {
        val help = HelpLogic().loadData().test().done().values().first()
        val channels = help.wayToContact!!
        assertEquals(listOf("CHAT", "PHONE", "EMAIL", "FAQ"), channels.map { it.type })
        // The email without its mailto:, the web pages with the customer's details
        assertEquals("help@support.example", channels.first { it.type == "EMAIL" }.value)
        assertTrue(channels.first { it.type == "FAQ" }.value!!.startsWith("https://support.example/hc/it?email="))
    }

    @Test
    fun thePasswordChangeChecksTheCurrentOneAndTheNextLoginAsksTheNewOne() {
        val logic = ChangePasswordLogic()
        // A wrong current password, then a new one the bank refuses (the same as the current)
        assertTrue(logic.changePassword("Sbagliata1!", "NuovaPass2!", "NuovaPass2!").test().done().errors().single() is WrongOldPasswordException)
        // Two failures of different kinds, each a single error with no value.
        assertTrue(logic.changePassword("Password1!", "Password1!", "Password1!").test().done().errors().single() is WrongPasswordException)
        // After both refusals the stored password must be unchanged.
        assertEquals("Password1!", backend.state.customer["password"].asString)

        assertEquals(listOf(true), logic.changePassword("Password1!", "NuovaPass2!", "NuovaPass2!").test().done().values())
        assertEquals("NuovaPass2!", backend.state.customer["password"].asString)
        // The new password must also work for a fresh first login step, not only be stored.
        assertEquals(Status.SUCCESS, runBlocking { AuthHelper.firstStepStrongLogin("mario.rossi@example.com", "NuovaPass2!") }.status)
    }

    @Test
    fun aNewPasswordWithAHyphenIsTakenAsTheCheckListsIt() {
        assertEquals(listOf(true), ChangePasswordLogic().changePassword("Password1!", "Nuova-Pass2", "Nuova-Pass2").test().done().values())
        assertEquals("Nuova-Pass2", backend.state.customer["password"].asString)
    }

    @Test
    fun theDocumentBoxListsTheContractsAndMonthlyStatementsAndOpensThem() {
        val logic = SellaboxLogic()
        val documents = logic.getList().test().done().assertNoErrors().values().single()
        assertTrue(documents.any { it.title == "Contratto di conto" })
        // Newest first, each date shown dd/MM/yyyy
        assertEquals(documents.sortedByDescending { it.data }, documents)
        // Regex.matches needs the whole text to match, so anything around the date fails.
        assertTrue(documents.all { Regex("\\d{2}/\\d{2}/\\d{4}").matches(it.prettyDate) })

        val contract = documents.first { it.title == "Contratto di conto" }
        val file = logic.getDocument(contract.url, contract.title).test().done().assertNoErrors().values().single()
        // The downloaded file is checked only by the standard PDF header at its start.
        assertTrue(file.readBytes().decodeToString().startsWith("%PDF"))
    }
}
