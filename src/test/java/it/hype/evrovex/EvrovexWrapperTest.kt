/*
 * Runs EvrovexWrapperImpl end to end against a local WalletServer after registering
 * DeviceKeyStore's providers. setUp starts the server and puts its url in a system property before
 * the wrapper is built, and tearDown clears the property and closes the server. Callback-style
 * wrapper methods become suspend calls, and each test signs users up, then buys, sells or sends
 * and checks the amounts against the balance the wrapper reports.
 */
package it.hype.evrovex

import android.app.Application
import android.util.Base64
import com.evrovex.sdk.Evrovex
import java.math.BigDecimal
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.wallet.WalletServer

/** The wallet operations through the wrapper, as the app calls it, against the server's replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvrovexWrapperTest {

    private lateinit var server: WalletServer
    private lateinit var wrapper: EvrovexWrapper

    @Before
    fun setUp() {
        DeviceKeyStore.install()
        server = WalletServer().start()
        // Set before the wrapper is built and cleared in tearDown, so one test's server url does
        // not carry into the next.
        System.setProperty(Evrovex.HOST_SETTING, server.url)
        wrapper = EvrovexWrapperImpl(RuntimeEnvironment.getApplication(), HypeEvrovexEnvironment.TEST)
    }

    @After
    fun tearDown() {
        System.clearProperty(Evrovex.HOST_SETTING)
        server.close()
    }

    /**
     * Bridges a success and a failure callback to a coroutine: the first callback to fire resumes
     * it with the value or throws the error. A second resume would raise IllegalStateException.
     */
    private suspend fun <T> call(request: ((T) -> Unit, (Throwable) -> Unit) -> Unit): T =
        suspendCancellableCoroutine { continuation ->
            request({ continuation.resume(it) }, { continuation.resumeWithException(it) })
        }

    /**
     * Two minutes bound each test, so a callback that never fires fails the test instead of
     * hanging it.
     */
    private fun test(block: suspend () -> Unit) = runBlocking { withTimeout(120_000) { block() } }

    /** Signs up as the app does after a refused login: every acceptance of the terms accepted. */
    private suspend fun signup(user: String) {
        val terms = wrapper.getTermUrl().getOrThrow()
        call<WrappedAcceptances> { ok, error ->
            wrapper.signup(
                "proof-$user", Base64.encodeToString("signed by the bank".toByteArray(), Base64.NO_WRAP),
                System.currentTimeMillis() + 60_000, user, "1", "password of $user", "IT02L1234512345123456789012",
                "$user@example.com", "Anna", "Rossi", terms.acceptances.map { WrappedAcceptance(it.type, true) }, ok, error
            )
        }
    }

    private suspend fun balance() = wrapper.getWalletAmount().getOrThrow().confirmedBalance

    private suspend fun buy(euro: Int): CreatedBidWrapper {
        val bid = call<CreatedBidWrapper> { ok, error -> wrapper.createBid(CurrencyEvrovex.EUR, BigDecimal(euro), ok, error) }
        val proof = Base64.encodeToString("signed by the bank".toByteArray(), Base64.NO_WRAP)
        // The bid's id keys the purchase and its proof, and the signature expires one minute from
        // now.
        call<String> { ok, error -> wrapper.buy(bid.id, "proof-${bid.id}", proof, System.currentTimeMillis() + 60_000, ok, error) }
        return bid
    }

    @Test
    fun buyRaisesTheBalanceByTheBitcoinBoughtAtTheServersPrice() = test {
        signup("buyer")
        val price = wrapper.getCurrentPrice()!!
        val bid = buy(100)

        assertEquals(100.0, bid.fiatAmount, 0.0)
        // Satoshi bought times the buy price per bitcoin (1e8 satoshi) must equal 100 euro less
        // the service fees, to a cent. For example, at 50 000 € per bitcoin with 1 € of fees, that
        // is 198 000 satoshi.
        assertEquals(100.0 - bid.serviceFees, bid.satoshi * price.buyPrice / 1e8, 0.01)
        assertEquals(bid.satoshi, balance())
    }

    @Test
    fun sellLowersTheBalanceByTheBitcoinSold() = test {
        signup("seller")
        val bought = buy(200).satoshi
        val price = wrapper.getCurrentPrice()!!
        val ask = call<CreatedAskWrapper> { ok, error -> wrapper.createAsk(bought / 2, ok, error) }
        call<String> { ok, error -> wrapper.sell(ask, ok, error) }

        assertEquals(bought / 2, ask.satoshi)
        // Selling runs the other way: the miner fee comes off the satoshi first, and the rest at
        // the sell price covers the payout plus the service fees.
        assertEquals(ask.fiatAmount + ask.serviceFees, (ask.satoshi - ask.minerFee) * price.sellPrice / 1e8, 0.01)
        // Integer halving: with 7 satoshi bought, the ask sells 3 and 4 remain, hence bought minus
        // half rather than half.
        assertEquals(bought - bought / 2, balance())
        val movements = call<List<EvrovexSimpleMovement>> { ok, error -> wrapper.getActivities(ok, error) }
        assertEquals(listOf(EvrovexMovementType.SELL, EvrovexMovementType.BUY), movements.map { it.type })
    }

    @Test
    fun sendMovesTheAmountToTheReceivingWalletAndTheFeeOffTheSenders() = test {
        signup("receiver")
        val address = call<String> { ok, error -> wrapper.getBitcoinAddress(ok, error) }
        signup("sender")
        val bought = buy(100).satoshi
        val fees = call<WrappedAvailableWithdrawalFees> { ok, error ->
            wrapper.sendFees(address, 50_000, EnumTransactionSpeed.SPEED_FIVE, ok, error)
        }
        // sendBitcoin takes the fee per byte that sendFees quoted. Its success callback gives the
        // fee charged and an id, which are folded into a pair here.
        val (fee, _) = call<Pair<Long, String>> { ok, error ->
            wrapper.sendBitcoin(address, 50_000, fees.feePerByte, null, null, { fee, id -> ok(fee to id) }, { e, _ -> error(e) })
        }

        assertEquals(fees.absoluteFees, fee)
        assertEquals(bought - 50_000 - fee, balance())
        // Logging in as the receiver switches whose wallet balance() reads.
        wrapper.login("receiver", "password of receiver").getOrThrow()
        assertEquals(50_000L, balance())
    }

    @Test
    fun sendingMoreThanTheBalanceFailsWithNotEnoughBitcoin() = test {
        signup("spender")
        val bought = buy(50).satoshi
        val address = call<String> { ok, error -> wrapper.getBitcoinAddress(ok, error) }
        try {
            // One satoshi over the balance. The error callback's second argument is dropped, and
            // the first must be an EvrovexException.
            call<Long> { ok, error -> wrapper.sendBitcoin(address, bought + 1, 10, null, null, { fee, _ -> ok(fee) }, { e, _ -> error(e) }) }
            fail("sent more than the balance")
        } catch (e: EvrovexException) {
            assertEquals(EnumEvrovexError.NOT_ENOUGH_BTC_AMOUNT, e.enumError)
        }
        assertEquals(bought, balance())
        assertTrue(call<List<EvrovexSimpleMovement>> { ok, error -> wrapper.getActivities(ok, error) }.none { it.type == EvrovexMovementType.SEND })
    }
}
