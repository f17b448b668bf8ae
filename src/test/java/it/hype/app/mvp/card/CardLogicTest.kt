/*
 * Checks the card screen's logic under Robolectric against a stub bank backend. Each test starts
 * from a fresh backend, a device key store, a Koin context holding the app's modules plus
 * cardMvpModule, and a strong login. The logic is asked for the card, then to switch one
 * operation. The test checks what came back, what the backend stored and what
 * `PersonalCardStorage` kept.
 */
package it.hype.app.mvp.card

import android.app.Application
import it.hype.app.ui.done
import it.hype.app.mvp.scoped
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.koinmodules.apiServiceModule
import it.hype.core.koinmodules.dataSourcesModule
import it.hype.core.koinmodules.genericModule
import it.hype.core.koinmodules.okHttpModule
import it.hype.core.koinmodules.repositoryModule
import it.hype.core.koinmodules.retrofitClientModule
import it.hype.core.koinmodules.roomModule
import it.hype.evrovex.DeviceKeyStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The older card screen, the graph's cardFragment (its presenter's logic, from the app's cardMvpModule): the card with its pictures, number
 * and CVV decrypted, and a switch of one of its uses, against the bank backend's replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardLogicTest {

    private lateinit var backend: BankBackend

    @Before
    fun setUp() {
        // The backend starts first, because the strong login below sends its calls to it.
        backend = BankBackend.start()
        DeviceKeyStore.install()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(okHttpModule, retrofitClientModule, genericModule, apiServiceModule, dataSourcesModule, repositoryModule, roomModule, cardMvpModule)
        }
        runBlocking {
            AuthHelper.firstStepStrongLogin("mario.rossi@example.com", "Password1!")
            AuthHelper.secondStepStrongLogin("123456")
        }
        // `cardList` is shared static state, so it is cleared for each test. The final assertion
        // then sees only what this test's `setOperations` stored.
        PersonalCardStorage.cardList = null
    }

    @After
    fun tearDown() {
        // Koin is stopped after each test because calling `startKoin` while a context is still
        // running throws, which would break the next `setUp`.
        stopKoin()
        backend.stop()
    }


    @Test
    fun theCardShowsItsPicturesAndNumbersAndItsUsesSwitch() {
        val logic = scoped<CardFragment, CardLogic>()
        // `single()` fails unless exactly one value reached the test observer, so the call must
        // emit once and then complete.
        val info = logic.getAllCardInfo(false).test().done().assertNoErrors().values().single()
        val card = info.cards.single()
        assertEquals(1, card.card.id)
        assertEquals("5355 **** **** 1234", card.card.maskedPan)
        // The front and back pictures must both be non-empty files; a zero-length download fails
        // here.
        assertTrue(card.frontFile.length() > 0 && card.backFile.length() > 0)
        assertEquals("5355081234561234", info.sensitiveData.pan)
        assertEquals("321", info.sensitiveData.cvv)

        // Online payments off: the bank keeps it and the card comes back with the use off
        val ecommerce = card.card.setting.operations.single { it.name == "ECOMMERCE" }
        assertTrue(ecommerce.isEnable)
        // The second part of the pair is the card's updated setting as the logic returned it.
        val (_, setting) = logic.setOperations(ecommerce.action).test().done().assertNoErrors().values().single()
        assertFalse(setting.operations.single { it.name == "ECOMMERCE" }.isEnable)
        // Reading the backend's own state shows the change reached the bank, not only the model
        // handed back.
        val stored = backend.state.section("cards").getAsJsonArray("cards")[0].asJsonObject
        assertEquals("ECOMMERCE", stored.getAsJsonArray("disabledOperations").single().asString)
        // The stored card list follows
        assertFalse(PersonalCardStorage.cardList!!.single().setting.operations.single { it.name == "ECOMMERCE" }.isEnable)
    }

    @Test
    fun aShorterCardListMovesTheSelectionToItsLastCard() {
        val card = scoped<CardFragment, CardLogic>().getAllCardInfo(false).test().done().assertNoErrors().values().single().cards.single()
        // The pager is built on the Robolectric application context, with no activity.
        val pager = HypeCardPager(RuntimeEnvironment.getApplication())
        pager.addCards(listOf(card, card))
        // The second card was selected; the list comes back with one card
        pager.selectedCardIndex = 1
        pager.addCards(listOf(card))
        // Index 1 no longer exists in a one-card list, so the selection must drop to the last
        // valid index, 0.
        assertEquals(0, pager.selectedCardIndex)
    }
}
