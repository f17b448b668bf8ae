package it.hype.app.mvp.evrovex

import android.app.Application
import com.evrovex.sdk.Evrovex
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.mvp.scoped
import it.hype.app.mvp.evrovex.compravendibitcoin.buy.CompraBitcoinFragment
import it.hype.app.mvp.evrovex.compravendibitcoin.confirm.ConfermaCompraVendiFragment
import it.hype.app.mvp.evrovex.compravendibitcoin.sell.VendiBitcoinFragment
import it.hype.app.mvp.evrovex.compravendibitcoin.LimitiCompraVendiLogic
import it.hype.app.mvp.evrovex.compravendibitcoin.TypeOfInfoFragment
import it.hype.app.mvp.evrovex.compravendibitcoin.buy.CompraLogicImpl
import it.hype.app.mvp.evrovex.compravendibitcoin.confirm.ConfermaLogicImpl
import it.hype.app.mvp.evrovex.compravendibitcoin.sell.VendiLogicImp
import it.hype.core.generics.OTPStorage
import it.hype.core.generics.RsaUtil
import it.hype.core.model.vo.evrovex.EvrovexTermConditionsBody
import it.hype.core.model.vo.evrovex.EvrovexUserBean
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.util.exception.SpendableNotSufficientException
import it.hype.evrovex.BitcoinValuePoint
import it.hype.evrovex.CreatedBidWrapper
import it.hype.evrovex.CurrencyEvrovex
import it.hype.evrovex.EvrovexWrapper
import java.math.BigDecimal
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.wallet.WalletServer

/**
 * Buy and sell bitcoin: the mvp trade logic (from the app's evrovexModule), through the wallet wrapper the app's Koin module binds
 * (against the wallet server's replacement) and the legacy layer (the bank's purchase proof and the
 * transfer that pays for the coins, against the bank backend's replacement).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BitcoinTradeLogicTest {

    private val wallet = object : ExternalResource() {
        lateinit var server: WalletServer
        override fun before() {
            server = WalletServer().start()
            System.setProperty(Evrovex.HOST_SETTING, server.url)
        }
        override fun after() {
            System.clearProperty(Evrovex.HOST_SETTING)
            server.close()
        }
    }
    private val bank = LoggedInBackend(true, evrovexModule)

    @get:Rule
    val servers: RuleChain = RuleChain.outerRule(wallet).around(bank)

    private val wrapper: EvrovexWrapper by lazy { GlobalContext.get().get() }

    @Before
    fun rx() = loadRxClasses()

    /**
     * Opens the customer's wallet as the terms screen does: the terms accepted at the bank with the
     * app's public key (the bank hands back the wallet password encrypted for it), then the app's
     * signup with the bank's proof, every acceptance accepted.
     */
    private fun signup() {
        val (privateKey, publicKey) = RsaUtil.generateKeys()
        val user = HypeDataManager.put(
            "/evrovex/term-conditions",
            Bundle(EvrovexTermConditionsBody("Evrovex term-conditions", "Accepted terms and conditions evrovex", publicKey)),
            EvrovexUserBean::class.java
        ).result!!
        val password = RsaUtil.decrypt(user.evrovexPassword!!, RsaUtil.loadPrivateKey(privateKey))
        val done = CountDownLatch(1)
        var failure: Throwable? = null
        signupAfterLoginError(password!!, { done.countDown() }, { failure = it; done.countDown() })
        assertTrue(done.await(60, TimeUnit.SECONDS))
        failure?.let { throw it }
    }

    private fun walletBalance() = runBlocking { wrapper.getWalletAmount().getOrThrow().confirmedBalance }

    private fun bid(euro: Int): CreatedBidWrapper =
        scoped<CompraBitcoinFragment, CompraLogicImpl>().convertAmount(CurrencyEvrovex.EUR, BigDecimal(euro)).timeout(60, TimeUnit.SECONDS).blockingFirst()

    /** The confirm screen's purchase: the first try asks for the SMS code, the second pays with it. */
    private fun buy(bid: CreatedBidWrapper) {
        val logic = scoped<ConfermaCompraVendiFragment, ConfermaLogicImpl>()
        val first = logic.buy(bid, null).test().awaitDone(60, TimeUnit.SECONDS)
        assertTrue(first.errors().toString(), first.errors().singleOrNull() is PinRequestException)
        OTPStorage.saveRequestID((first.errors()[0] as PinRequestException).otpRequestID?.requestId)
        val second = logic.buy(bid, "123456").test().awaitCount(1, {}, 60_000)
        assertEquals(second.errors().toString(), listOf(true), second.values())
    }

    @Test
    fun aPurchaseIsPaidByTransferFromTheAccountAndTheCoinsReachTheWallet() {
        signup()
        val spendable = bank.backend.state.spendable()
        val bid = bid(100)
        assertEquals(100.0, bid.fiatAmount, 0.0)

        buy(bid)

        assertEquals(bid.satoshi, walletBalance())
        // The transfer went to the wallet provider's account with the bid as its reason
        val transfer = bank.backend.state.movements.single { it["iban"]?.asString == bid.wireTransferInfo.iban }
        assertEquals(bid.wireTransferInfo.reason, transfer["description"].asString)
        assertEquals(BigDecimal("-100.00"), transfer["amount"].asBigDecimal)
        assertEquals(spendable - BigDecimal("100.00"), bank.backend.state.spendable())
    }

    @Test
    fun aSaleTakesTheCoinsOffTheWallet() {
        signup()
        buy(bid(200))
        val bought = walletBalance()
        val ask = scoped<VendiBitcoinFragment, VendiLogicImp>().convertAmount(CurrencyEvrovex.EUR, BigDecimal(50)).timeout(60, TimeUnit.SECONDS).blockingFirst()
        scoped<ConfermaCompraVendiFragment, ConfermaLogicImpl>().sell(ask).test().awaitCount(1, {}, 60_000).assertValue(true)
        assertEquals(bought - ask.satoshi, walletBalance())
    }

    @Test
    fun aBidAboveWhatTheAccountCanSpendIsRefusedBeforeAnyTransfer() {
        signup()
        // The account spends most of its money elsewhere: 300 is left
        val left = bank.backend.state.spendable()
        bank.backend.state.book(com.google.gson.JsonObject().apply {
            addProperty("amount", BigDecimal(300) - left); addProperty("title", "Affitto"); addProperty("type", "bon")
            addProperty("subType", "out"); addProperty("state", "EXECUTED"); addProperty("accounted", true)
        })
        val logic = scoped<CompraBitcoinFragment, CompraLogicImpl>()
        // The logic loads the account's balance once, when it is made
        val loaded = System.currentTimeMillis() + 20_000
        val field = CompraLogicImpl::class.java.getDeclaredField("balance").apply { isAccessible = true }
        while (field.get(logic) == null) { check(System.currentTimeMillis() < loaded); Thread.sleep(20) }

        logic.convertAmount(CurrencyEvrovex.EUR, BigDecimal(400)).test().awaitDone(60, TimeUnit.SECONDS)
            .assertError(SpendableNotSufficientException::class.java)
        assertEquals(0L, walletBalance())
    }

    @Test
    fun theBuyLimitsAndTheHelpPageComeFromTheirServers() {
        signup()
        val limits = scoped<CompraBitcoinFragment, CompraLogicImpl>().getLimit().timeout(60, TimeUnit.SECONDS).blockingFirst()
        assertEquals(1000.0, limits.currentLimit, 0.0)
        val help = LimitiCompraVendiLogic().getData(TypeOfInfoFragment.COMPRA_INFO).timeout(60, TimeUnit.SECONDS).blockingGet()
        assertEquals("Limiti di acquisto", help.title)
    }

    @Test
    fun theChartsChangeIsAShareOfThePeriodsStartingPrice() {
        val chart = pointsToPointsAndVariance(listOf(BitcoinValuePoint(25000.0, 2_000), BitcoinValuePoint(20000.0, 1_000)))
        assertEquals(25.inPercentage(), chart.relativeVariance)
    }
}

/**
 * The wallet's logic classes start the wallet call, then hand back a PublishSubject (alone or zipped) the
 * caller subscribes to; in Robolectric's sandbox the first load of those Rx classes takes longer than a
 * local answer, which would then be missed. Loading them first leaves the order the app relies on.
 */
fun loadRxClasses() {
    PublishSubject.create<Any>().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .timeout(1, TimeUnit.SECONDS).test().apply { PublishSubject.create<Any>().test().dispose() }.dispose()
    Observable.just(1).timeout(1, TimeUnit.SECONDS).blockingFirst()
    Observable.zip(Observable.just(1), Observable.just(2), Observable.just(3), Observable.just(4)) { a, b, c, d -> a + b + c + d }
        .flatMap { Observable.just(it) }.map { it }.blockingFirst()
}
