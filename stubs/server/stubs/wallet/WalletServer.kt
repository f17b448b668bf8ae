// Replacement of the wallet SDK's server, which can't be had, for tests and runs on this machine: an HTTP
// server on a loopback port that serves the /v1 calls of com.evrovex.sdk with the SDK's own protobuf-nano
// messages (ModelsV1) as application/octet-stream bodies, and answers errors with the JSON bodies that the
// SDK's DetectErrorResponseOperation reads. It keeps its state in memory (users with their encrypted keys,
// sessions, balances, bids, asks, withdrawals, activities), prices trades from the series it holds
// (PriceSeries) and checks the signatures that the SDK makes for sells and sends against the user's BIP32
// public key. A settled sell's proceeds go by wire transfer to the seller's IBAN, which the bank backend's
// replacement running in the same JVM books (BankBackend.receiveTransfer). Point the SDK at it with the
// system property com.evrovex.sdk.Evrovex.HOST_SETTING = url.
package stubs.wallet

import com.evrovex.sdk.models.exchange.AskStatus
import com.evrovex.sdk.models.exchange.BidStatus
import com.evrovex.sdk.models.exchange.FiatLimitType
import com.evrovex.sdk.models.exchange.PaymentStatus
import com.evrovex.sdk.models.exchange.PriceTrend
import com.evrovex.sdk.models.exchange.SellStatus
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.shared.EvrovexError
import com.evrovex.sdk.models.user.AcceptanceType
import com.evrovex.sdk.models.wallet.ActivityType
import com.evrovex.sdk.models.wallet.TransactionStatus
import com.google.protobuf.nano.MessageNano
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import org.bitcoinj.core.Address
import org.bitcoinj.core.ECKey
import org.bitcoinj.core.NetworkParameters
import org.bitcoinj.core.Sha256Hash
import org.bitcoinj.crypto.ChildNumber
import org.bitcoinj.crypto.DeterministicKey
import org.bitcoinj.crypto.HDKeyDerivation
import org.bitcoinj.params.MainNetParams
import org.bitcoinj.params.TestNet3Params
import org.json.JSONObject
import stubs.backend.BankBackend
import stubs.wallet.PriceSeries.Companion.cents

class WalletServer(
    private val prices: PriceSeries = PriceSeries(),
    /** The account that buyers' wire transfers are paid to, and sellers' proceeds are paid from. */
    private val payeeIban: String = "IT60X0542811101000000123456",
    /** How long each answer takes, as over a network (the app's wallet logic starts a call before it listens). */
    private val latencyMillis: Long = 0
) : AutoCloseable {

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val random = SecureRandom()
    private val secret = ByteArray(32).also(random::nextBytes)
    private val exchangeKey = ECKey()

    private val users = HashMap<String, User>()
    private val sessions = HashMap<String, Session>()
    private val refreshTokens = HashMap<String, User>()

    val url: String get() = "http://${http.address.address.hostAddress}:${http.address.port}"

    fun start(): WalletServer {
        http.createContext("/", ::handle)
        http.start()
        return this
    }

    override fun close() = http.stop(0)

    private val routes = mapOf<String, (Call) -> MessageNano?>(
        "/v1/signup" to ::signup,
        "/v1/login" to ::login,
        "/v1/refresh_token" to ::refreshToken,
        "/v1/logout" to ::logout,
        "/v1/terms_and_conditions_and_privacy_policy" to ::terms,
        "/v1/wallet_info" to ::walletInfo,
        "/v1/current_btc_address" to ::currentAddress,
        "/v1/current_price" to ::currentPrice,
        "/v1/historical_prices" to ::historicalPrices,
        "/v1/trading_limits" to ::tradingLimits,
        "/v1/bids/create" to ::createBid,
        "/v1/bids/pay_wt" to ::payBid,
        "/v1/bids/finalize_wt" to ::finalizeBid,
        "/v1/asks/create" to ::createAsk,
        "/v1/asks/pay" to ::payAsk,
        "/v1/asks/finalize" to ::finalizeAsk,
        "/v1/get_btc_withdrawal_fees" to ::withdrawalFees,
        "/v1/request_btc_withdrawal" to ::requestWithdrawal,
        "/v1/withdraw_btc" to ::withdraw,
        "/v1/activities" to ::activities,
        "/v1/activity" to ::activity,
    )

    private fun handle(exchange: HttpExchange) {
        Thread.sleep(latencyMillis)
        var status = 200
        var type = "application/octet-stream"
        val bytes = try {
            val route = routes[exchange.requestURI.path] ?: throw ApiError(404, "{}")
            synchronized(this) { route(Call(exchange)) }?.let { MessageNano.toByteArray(it) } ?: ByteArray(0)
        } catch (e: ApiError) {
            status = e.status
            type = "application/json"
            e.body.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            status = 500
            ByteArray(0)
        }
        try {
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }

    // region requests, errors, sessions

    private class ApiError(val status: Int, val body: String) : Exception(body)

    private fun fail(error: EvrovexError, arg: String? = null) =
        ApiError(400, JSONObject().put("error_code", error.name.lowercase()).apply { arg?.let { put("arg", it) } }.toString())

    private fun unauthorized(description: String) =
        ApiError(401, JSONObject().put("error_description", description).toString())

    private inner class Call(val exchange: HttpExchange) {
        val body: ByteArray = exchange.requestBody.readBytes()

        fun <T : MessageNano> read(message: T): T = try {
            MessageNano.mergeFrom(message, body)
        } catch (e: IOException) {
            throw fail(EvrovexError.INCONSISTENT_STATE, "Malformed message")
        }

        val bearer: String? get() = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")

        val user: User
            get() = sessions[bearer]?.takeIf { it.expires > now() }?.user
                ?: throw unauthorized("Sign-up or login is required")
    }

    private class Session(val user: User, val expires: Long)

    private fun openSession(call: Call, user: User, refreshToken: String = token()) {
        val accessToken = token()
        sessions[accessToken] = Session(user, now() + ACCESS_TOKEN_TTL)
        refreshTokens[refreshToken] = user
        call.exchange.responseHeaders.apply {
            add("x-conioaccesstoken", accessToken)
            add("x-coniorefreshtoken", refreshToken)
            add("x-coniotokenscope", "wallet")
            add("evrovex-requestid", token())
            add("evrovex-sessionid", user.sessionId)
        }
    }

    // endregion

    // region users

    private inner class User(
        val id: String,
        val passwordHash: String,
        val keys: ModelsV1.EncryptedUserKey,
        val acceptances: Array<ModelsV1.Acceptance>,
        val iban: String,
        val params: NetworkParameters,
        private val accountKey: DeterministicKey
    ) {
        val sessionId = token()
        var balance = 0L
        val activities = ArrayList<ModelsV1.Activity>()
        val bids = HashMap<String, Bid>()
        val asks = HashMap<String, Ask>()
        val withdrawals = ArrayList<Withdrawal>()

        /** The public key at [path] below the account key that the user signed up with. */
        fun key(path: IntArray): DeterministicKey =
            path.fold(accountKey) { key, index -> HDKeyDerivation.deriveChildKey(key, ChildNumber(index, false)) }

        val address: String get() = key(RECEIVE_PATH).toAddress(params).toBase58()
    }

    private fun signup(call: Call): ModelsV1.SignupResponse {
        val signup = call.read(ModelsV1.Signup())
        val credentials = signup.evrovexCredentials
        val proof = signup.cryptoRequest
        val keys = signup.encryptedUserKey
        if (proof == null || proof.proofID.isEmpty() || proof.cryptoProof.isEmpty()) throw fail(EvrovexError.INVALID_CRYPTO_PROOF)
        if (credentials == null || credentials.externalUserID.isEmpty() || credentials.hashedEvrovexPassword.isEmpty() || keys == null) {
            throw fail(EvrovexError.INCONSISTENT_STATE)
        }
        if (credentials.externalUserID in users) throw fail(EvrovexError.WALLET_ALREADY_CREATED_WITH_DIFFERENT_KEYS)
        if (users.values.any { it.keys.bip32PublicKey == keys.bip32PublicKey }) throw fail(EvrovexError.WALLET_ALREADY_OWNED_BY_ANOTHER_USER)
        val accepted = signup.tc?.acceptances.orEmpty().filter { it.acceptanceChoice == 1 }.map { it.acceptanceType }
        TERMS.forEach { (type, refusal) -> if (type.name !in accepted) throw fail(refusal) }
        val (params, accountKey) = listOf(TestNet3Params.get(), MainNetParams.get()).firstNotNullOfOrNull { params ->
            runCatching { params to DeterministicKey.deserializeB58(keys.bip32PublicKey, params) }.getOrNull()
        } ?: throw fail(EvrovexError.INCONSISTENT_STATE, "Invalid public key")

        val user = User(
            credentials.externalUserID, credentials.hashedEvrovexPassword, keys, signup.tc.acceptances,
            proof.iban, params, accountKey
        )
        users[user.id] = user
        openSession(call, user)
        return ModelsV1.SignupResponse().apply {
            encryptedUserKey = user.keys
            tc = ModelsV1.TermsAndConditionsAcceptances().apply { acceptances = user.acceptances }
        }
    }

    private fun login(call: Call): ModelsV1.LoginResponse {
        val credentials = call.read(ModelsV1.Login()).evrovexCredentials ?: throw unauthorized("Invalid credentials")
        val user = users[credentials.externalUserID]?.takeIf { it.passwordHash == credentials.hashedEvrovexPassword }
            ?: throw unauthorized("Invalid credentials")
        openSession(call, user)
        return ModelsV1.LoginResponse().apply {
            encryptedUserKey = user.keys
            tc = ModelsV1.TermsAndConditionsAcceptances().apply { acceptances = user.acceptances }
        }
    }

    private fun refreshToken(call: Call): MessageNano? {
        val token = call.bearer
        val user = refreshTokens[token] ?: throw unauthorized("Invalid refresh token")
        openSession(call, user, token!!)
        return null
    }

    private fun logout(call: Call): MessageNano? {
        sessions.remove(call.bearer)?.let { session ->
            sessions.values.removeIf { it.user == session.user }
            refreshTokens.values.removeIf { it == session.user }
        }
        return null
    }

    private fun terms(call: Call) = ModelsV1.TermsAndConditionsAndPrivacyPolicy().apply {
        acceptances = TERMS.map { (type, _) ->
            val key = "evrovex_acceptances_" + type.name.lowercase()
            ModelsV1.AcceptanceText().apply {
                acceptanceType = type.name
                i18NTextTitle = key + "_text"
                i18NTextBody = key + "_body"
                mandatory = true
            }
        }.toTypedArray()
        termsAndConditionsUrl = "$url/legal/terms_{language}.html"
        privacyPoliciesUrl = "$url/legal/privacy_{language}.html"
    }

    // endregion

    // region wallet and prices

    private fun walletInfo(call: Call): ModelsV1.WalletInfo {
        val user = call.user
        return ModelsV1.WalletInfo().apply {
            confirmedSatoshiAmount = user.balance
            // bought coins whose wire transfer is paid but not yet finalized
            unconfirmedSatoshiAmount = user.bids.values.filter { it.status == BidStatus.PAID }.sumOf { it.satoshi }
        }
    }

    private fun currentAddress(call: Call) = ModelsV1.CurrentBtcAddress().apply { btcAddressId = call.user.address }

    /** Prices are per bitcoin, in EUR. */
    private fun currentPrice(call: Call): ModelsV1.PricePoint {
        call.read(ModelsV1.MsgGetCurrentPrice())
        return pricePoint(now())
    }

    private fun pricePoint(time: Long) = ModelsV1.PricePoint().apply {
        buyPrice = prices.buyAt(time)
        sellPrice = prices.sellAt(time)
        timestamp = time
    }

    private fun historicalPrices(call: Call): ModelsV1.MsgHistoryPricesResponse {
        val request = call.read(ModelsV1.MsgHistoryPrices())
        if (request.interval <= 0 || request.endTimestamp < request.startTimestamp ||
            (request.endTimestamp - request.startTimestamp) / request.interval >= MAX_PRICE_POINTS
        ) throw fail(EvrovexError.INCONSISTENT_STATE, "Invalid period")
        val points = (request.startTimestamp..request.endTimestamp step request.interval).map(::pricePoint)
        val first = points.first().buyPrice
        val delta = cents(points.last().buyPrice - first)
        val percentage = delta / first * 100
        return ModelsV1.MsgHistoryPricesResponse().apply {
            pricePoints = points.toTypedArray()
            priceAnalytics = ModelsV1.PriceAnalytics().apply {
                trend = when {
                    abs(percentage) < 0.1 -> PriceTrend.STAGNANT
                    delta > 0 -> PriceTrend.RISING
                    else -> PriceTrend.FALLING
                }.ordinal
                deltaFiat = delta
                deltaPercentage = percentage
            }
        }
    }

    // endregion

    // region limits

    /** What is left of each fiat limit for trades of [type], after those of each limit's period. */
    private fun User.remaining(type: ActivityType): List<Pair<FiatLimitType, Double>> = LIMITS.map { (limitType, period, limit) ->
        val used = activities.filter { it.activityType == type.ordinal && it.timestamp > now() - period }.sumOf { it.fiatAmount.toDouble() }
        limitType to cents(limit - used).coerceAtLeast(0.0)
    }

    private fun User.checkLimits(type: ActivityType, fiat: Double) {
        if (fiat < MIN_FIAT_AMOUNT) throw fail(EvrovexError.FIAT_AMOUNT_TOO_LOW)
        if (remaining(type).any { fiat > it.second }) throw fail(EvrovexError.TRADING_LIMITS_EXCEEDED)
    }

    private fun tradingLimits(call: Call): ModelsV1.MsgGetTradingLimitsResponse {
        val user = call.user
        fun side(type: ActivityType) = ModelsV1.TradingFiatLimits().apply {
            val remaining = user.remaining(type)
            currentLimit = remaining.minOf { it.second }
            allLimits = LIMITS.map { (limitType, _, limit) -> fiatLimit(limitType, limit) }.toTypedArray()
            currentLimitsByType = remaining.map { (limitType, left) -> fiatLimit(limitType, left) }.toTypedArray()
        }
        return ModelsV1.MsgGetTradingLimitsResponse().apply {
            buyFiatLimits = side(ActivityType.BUY)
            sellFiatLimits = side(ActivityType.SELL)
            buyMinFiatLimits = MIN_FIAT_AMOUNT
            sellMinFiatLimits = MIN_FIAT_AMOUNT
        }
    }

    private fun fiatLimit(type: FiatLimitType, value: Double) = ModelsV1.FiatLimit().apply {
        limitType = type.ordinal
        limit = value
    }

    // endregion

    // region buy: bid, wire transfer, finalize

    private class Bid(val id: String, val currency: Int, val created: Long) {
        var satoshi = 0L
        var fiat = 0.0
        var fee = 0.0
        var updated = created
        var expiration = 0L
        var status = BidStatus.CREATED
        var payment: ModelsV1.Payment? = null
    }

    /**
     * Creates a bid, or refreshes one (new price, new expiration). A fiat amount is what the buyer
     * pays, service fee included; a satoshi amount is what the buyer gets, the fee added on top.
     */
    private fun createBid(call: Call): ModelsV1.MsgCreateOrRefreshBidResponse {
        val user = call.user
        val request = call.read(ModelsV1.MsgCreateOrRefreshBid())
        val bid = if (request.bidId.isEmpty()) Bid("bid-" + token(), request.currency, now())
        else user.bids[request.bidId]?.takeIf { it.status == BidStatus.CREATED } ?: throw fail(EvrovexError.UNRECOVERABLE_BID)
        val price = prices.buyAt(now())
        val fiatAsked = if (request.fiatAmount == 0.0 && request.satoshi == 0L) bid.fiat else request.fiatAmount
        when {
            fiatAsked > 0 -> {
                bid.fee = cents(fiatAsked * SERVICE_FEE)
                bid.fiat = fiatAsked
                bid.satoshi = floor((fiatAsked - bid.fee) / price * SATOSHI).toLong()
            }
            request.satoshi > 0 -> {
                val net = request.satoshi * price / SATOSHI
                bid.fee = cents(net * SERVICE_FEE)
                bid.fiat = cents(net + bid.fee)
                bid.satoshi = request.satoshi
            }
            else -> throw fail(EvrovexError.FIAT_AMOUNT_TOO_LOW)
        }
        user.checkLimits(ActivityType.BUY, bid.fiat)
        bid.updated = now()
        bid.expiration = now() + TRADE_TTL
        user.bids[bid.id] = bid
        return ModelsV1.MsgCreateOrRefreshBidResponse().apply {
            bidId = bid.id
            currency = bid.currency
            satoshi = bid.satoshi
            fiatAmount = bid.fiat
            expirationTimestamp = bid.expiration
            fee = bid.fee
            wiretransferPayeeInfo = ModelsV1.MsgCreateOrRefreshBidResponse.WiretransferPayeeInfo().apply {
                holder = "Evrovex"
                holderIban = payeeIban
                description = bid.id
            }
        }
    }

    private fun payBid(call: Call): ModelsV1.MsgPayForBidUsingWiretransferResponse {
        val user = call.user
        val request = call.read(ModelsV1.MsgPayForBidUsingWiretransfer())
        val bid = user.bids[request.bidId] ?: throw fail(EvrovexError.UNRECOVERABLE_BID)
        if (bid.status != BidStatus.CREATED) throw fail(EvrovexError.BID_ALREADY_PAID)
        if (now() > bid.expiration) throw fail(EvrovexError.TRADE_EXPIRED)
        val proof = request.cryptoProof
        if (proof == null || proof.proofID.isEmpty() || proof.cryptoProof.isEmpty()) throw fail(EvrovexError.INVALID_CRYPTO_PROOF)
        bid.status = BidStatus.PAID
        bid.updated = now()
        bid.payment = ModelsV1.Payment().apply {
            id = "pay-" + token()
            status = PaymentStatus.PROCESSING.ordinal
            createdAt = now()
            updatedAt = createdAt
            amount = bid.fiat
            paymentmethodId = "wiretransfer"
        }
        return ModelsV1.MsgPayForBidUsingWiretransferResponse().apply { bidId = bid.id }
    }

    /** The wire transfer has arrived: the bought coins reach the buyer's balance. */
    private fun finalizeBid(call: Call): ModelsV1.MsgFinalizeBidUsingWiretransferResponse {
        val user = call.user
        val bid = user.bids[call.read(ModelsV1.MsgFinalizeBidUsingWiretransfer()).bidId] ?: throw fail(EvrovexError.UNRECOVERABLE_BID)
        when (bid.status) {
            BidStatus.CREATED -> throw fail(EvrovexError.BID_NOT_YET_PAID)
            BidStatus.PAID -> Unit
            else -> throw fail(EvrovexError.BID_ALREADY_PAID)
        }
        bid.status = BidStatus.CHARGED
        bid.updated = now()
        user.balance += bid.satoshi
        val payment = bid.payment!!.apply {
            status = PaymentStatus.COMPLETED.ordinal
            updatedAt = now()
        }
        user.record(ActivityType.BUY, bid.satoshi, bid.fiat) {
            this.bid = ModelsV1.Bid().apply {
                id = bid.id
                status = bid.status.ordinal
                satoshi = bid.satoshi
                fiatAmount = bid.fiat.toFloat()
                currency = bid.currency
                createdAt = bid.created
                updatedAt = bid.updated
                paymentId = payment.id
                fee = bid.fee
            }
            this.payment = payment
        }
        return ModelsV1.MsgFinalizeBidUsingWiretransferResponse().apply { bidId = bid.id }
    }

    // endregion

    // region sell: ask, signed transaction, finalize

    private class Ask(val id: String, val currency: Int, val created: Long) {
        var satoshi = 0L
        var fiat = 0.0
        var fee = 0.0
        var minerFee = 0L
        var expiration = 0L
        var status = AskStatus.CREATED
        var pending: Pending? = null
    }

    /**
     * Creates an ask, or refreshes one. The satoshi amount leaves the seller's balance, miner fee
     * included; the fiat amount is what the seller is paid, service fee taken off. With neither
     * amount, the whole balance is sold.
     */
    private fun createAsk(call: Call): ModelsV1.MsgCreateOrRefreshAskResponse {
        val user = call.user
        val request = call.read(ModelsV1.MsgCreateOrRefreshAsk())
        val ask = if (request.askId.isEmpty()) Ask("ask-" + token(), request.currency, now())
        else user.asks[request.askId]?.takeIf { it.status == AskStatus.CREATED && it.pending == null } ?: throw fail(EvrovexError.UNRECOVERABLE_ASK)
        val price = prices.sellAt(now())
        ask.minerFee = SPEEDS.getValue(DEFAULT_SPEED).feePerByte * TRANSACTION_SIZE
        if (request.fiatAmount > 0) {
            ask.fee = cents(request.fiatAmount * SERVICE_FEE)
            ask.fiat = request.fiatAmount
            ask.satoshi = ceil((ask.fiat + ask.fee) / price * SATOSHI).toLong() + ask.minerFee
        } else {
            ask.satoshi = if (request.satoshi > 0) request.satoshi else user.balance
            val value = (ask.satoshi - ask.minerFee) * price / SATOSHI
            ask.fee = cents(value * SERVICE_FEE)
            ask.fiat = cents(value - ask.fee)
        }
        if (ask.satoshi > user.balance) throw fail(EvrovexError.NOT_ENOUGH_BTC_AMOUNT)
        if (ask.satoshi - ask.minerFee < DUST) throw fail(EvrovexError.DUST_ASK)
        user.checkLimits(ActivityType.SELL, ask.fiat)
        ask.expiration = now() + TRADE_TTL
        user.asks[ask.id] = ask
        return ModelsV1.MsgCreateOrRefreshAskResponse().apply {
            askId = ask.id
            currency = ask.currency
            satoshi = ask.satoshi
            fiatAmount = ask.fiat
            expirationTimestamp = ask.expiration
            fee = ask.fee
            minerFee = ask.minerFee
        }
    }

    /** Hands the seller the transaction to sign that moves the coins to the exchange. */
    private fun payAsk(call: Call): ModelsV1.MsgPayForAskResponse {
        val user = call.user
        val ask = user.asks[call.read(ModelsV1.MsgPayForAsk()).askId] ?: throw fail(EvrovexError.UNRECOVERABLE_ASK)
        if (ask.status != AskStatus.CREATED) throw fail(EvrovexError.ASK_ALREADY_PAID)
        if (now() > ask.expiration) throw fail(EvrovexError.TRADE_EXPIRED)
        if (ask.satoshi > user.balance) throw fail(EvrovexError.NOT_ENOUGH_BTC_AMOUNT)
        val pending = pending(user, "ask:${ask.id}:${exchangeAddress(user)}:${ask.satoshi}:${ask.minerFee}")
        ask.pending = pending
        return ModelsV1.MsgPayForAskResponse().apply {
            askId = ask.id
            tx = pending.tx
            date = pending.date
            requestSignature = pending.signature
            signData = pending.signData
            fees = ask.minerFee
        }
    }

    private fun finalizeAsk(call: Call): ModelsV1.MsgFinalizePaymentForAskResponse {
        val user = call.user
        val request = call.read(ModelsV1.MsgFinalizePaymentForAsk())
        val ask = user.asks[request.askId] ?: throw fail(EvrovexError.UNRECOVERABLE_ASK)
        if (ask.status != AskStatus.CREATED) throw fail(EvrovexError.ASK_ALREADY_PAID)
        val pending = ask.pending ?: throw fail(EvrovexError.INCONSISTENT_TRANSACTION)
        verify(user, pending, request.tx, request.date, request.requestSignature, request.signatures)
        if (ask.satoshi > user.balance) throw fail(EvrovexError.NOT_ENOUGH_BTC_AMOUNT)
        user.balance -= ask.satoshi
        ask.status = AskStatus.PAID
        // The proceeds are wired to the seller's IBAN: the bank backend's replacement running here books them
        BankBackend.receiveTransfer(user.iban, BigDecimal.valueOf(ask.fiat).setScale(2, RoundingMode.HALF_UP), "Evrovex", payeeIban, ask.id)
        user.record(ActivityType.SELL, ask.satoshi, ask.fiat) {
            transaction = transaction(pending.tx, ask.satoshi - ask.minerFee, ask.minerFee, user.address, exchangeAddress(user), false, ask.fiat)
            this.ask = ModelsV1.Ask().apply {
                id = ask.id
                status = ask.status.ordinal
                satoshi = ask.satoshi
                fiatAmount = ask.fiat.toFloat()
                currency = ask.currency
                createdAt = ask.created
                updatedAt = now()
                fee = ask.fee
            }
            sell = ModelsV1.Sell().apply {
                id = "sell-" + token()
                sellMethodId = "wiretransfer"
                status = SellStatus.SETTLED.ordinal
                cro = token().take(11).uppercase()
                iban = user.iban
            }
        }
        return ModelsV1.MsgFinalizePaymentForAskResponse().apply { askId = ask.id }
    }

    // endregion

    // region send: fees, signed transaction, withdraw

    private class Speed(val feePerByte: Long, val minMinutes: Long, val maxMinutes: Long)

    private class Withdrawal(val destination: String, val amount: Long, val fee: Long, val feePerByte: Long, val pending: Pending)

    private fun User.checkAddress(address: String) = try {
        Address.fromBase58(params, address)
    } catch (e: Exception) {
        throw fail(EvrovexError.BTC, "Invalid bitcoin address")
    }

    /** The fee of each speed (or of the one asked for) for sending [amount]; 0 sends all. */
    private fun withdrawalFees(call: Call): ModelsV1.MsgRequestBtcWithdrawalFeesResponse {
        val user = call.user
        val request = call.read(ModelsV1.MsgRequestBtcWithdrawalFees())
        user.checkAddress(request.destAddress)
        val chosen = if (request.getAllFeesInfo) DEFAULT_SPEED else request.speed
        if (chosen !in SPEEDS) throw fail(EvrovexError.NO_SUCH_WITHDRAWAL_FEES_INFO)
        val fees = (if (request.getAllFeesInfo) SPEEDS.keys else listOf(chosen)).map { speedType ->
            val speed = SPEEDS.getValue(speedType)
            val fee = speed.feePerByte * TRANSACTION_SIZE
            ModelsV1.AvailableFee().apply {
                feePerByte = speed.feePerByte
                this.speed = speedType.toLong()
                minTime = speed.minMinutes
                maxTime = speed.maxMinutes
                absoluteFee = fee
                amount = if (request.amount > 0) request.amount else (user.balance - fee).coerceAtLeast(0)
            }
        }
        val selected = fees.first { it.speed == chosen.toLong() }
        return ModelsV1.MsgRequestBtcWithdrawalFeesResponse().apply {
            absoluteFees = selected.absoluteFee
            amount = selected.amount
            feePerByte = selected.feePerByte
            transactionSpeed = ModelsV1.TransactionSpeed().apply {
                type = chosen
                minTime = selected.minTime
                maxTime = selected.maxTime
            }
            availableFees = fees.toTypedArray()
        }
    }

    private fun requestWithdrawal(call: Call): ModelsV1.MsgRequestBtcWithdrawalResponse {
        val user = call.user
        val request = call.read(ModelsV1.MsgRequestBtcWithdrawal())
        user.checkAddress(request.destAddress)
        if (request.feePerByte <= 0) throw fail(EvrovexError.NO_SUCH_WITHDRAWAL_FEES_INFO)
        val fee = request.feePerByte * TRANSACTION_SIZE
        val amount = if (request.amount == 0L) user.balance - fee else request.amount
        if (amount <= 0 || amount + fee > user.balance) throw fail(EvrovexError.NOT_ENOUGH_BTC_AMOUNT)
        if (amount < DUST) throw fail(EvrovexError.DUST_TRANSACTION)
        val pending = pending(user, "withdrawal:${token()}:${request.destAddress}:$amount:$fee")
        user.withdrawals += Withdrawal(request.destAddress, amount, fee, request.feePerByte, pending)
        return ModelsV1.MsgRequestBtcWithdrawalResponse().apply {
            tx = pending.tx
            date = pending.date
            signature = pending.signature
            signData = pending.signData
            fees = fee
        }
    }

    /** Sends the signed withdrawal; to an address of another wallet here, that wallet receives it. */
    private fun withdraw(call: Call): ModelsV1.MsgWithdrawBtcResponse {
        val user = call.user
        val request = call.read(ModelsV1.MsgWithdrawBtc())
        val withdrawal = user.withdrawals.firstOrNull { it.pending.tx.contentEquals(request.tx) } ?: throw fail(EvrovexError.INCONSISTENT_TRANSACTION)
        verify(user, withdrawal.pending, request.tx, request.date, request.requestSignature, request.txSignatures)
        if (withdrawal.amount + withdrawal.fee > user.balance) throw fail(EvrovexError.NOT_ENOUGH_BTC_AMOUNT)
        user.withdrawals -= withdrawal
        user.balance -= withdrawal.amount + withdrawal.fee
        val fiat = cents(withdrawal.amount * prices.sellAt(now()) / SATOSHI)
        val sent = user.record(ActivityType.SEND, withdrawal.amount, fiat) {
            transaction = transaction(withdrawal.pending.tx, withdrawal.amount, withdrawal.fee, user.address, withdrawal.destination, false, fiat, withdrawal.feePerByte)
        }
        // Coins sent to an address of another user here are credited to that user in memory. This
        // method never broadcasts anything, so an address outside this server receives nothing,
        // although the sender's balance is still debited.
        users.values.firstOrNull { it !== user && it.address == withdrawal.destination }?.let { receiver ->
            receiver.balance += withdrawal.amount
            receiver.record(ActivityType.RECEIVE, withdrawal.amount, fiat) {
                transaction = transaction(withdrawal.pending.tx, withdrawal.amount, withdrawal.fee, user.address, receiver.address, true, fiat, withdrawal.feePerByte)
            }
        }
        return ModelsV1.MsgWithdrawBtcResponse().apply { activityId = sent.activityId }
    }

    // endregion

    // region signatures

    private class Pending(val tx: ByteArray, val date: Long, val signature: ByteArray, val signData: Array<ModelsV1.SignData>)

    private fun hmac(tx: ByteArray, date: Long): ByteArray = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(secret, "HmacSHA256"))
        update(tx)
        doFinal(ByteBuffer.allocate(8).putLong(date).array())
    }

    /** A transaction to sign with the key of the wallet's receiving address, signed by this server. */
    private fun pending(user: User, description: String): Pending {
        // The transaction handed out for signing is only the bytes of a description string, and
        // the hash to sign is SHA-256 of those bytes with one zero byte appended. A bitcoin
        // transaction is serialized in its own format and signed over its double SHA-256 sighash,
        // so nothing made here could be broadcast to the network.
        val tx = description.toByteArray()
        val date = now()
        return Pending(tx, date, hmac(tx, date), arrayOf(ModelsV1.SignData().apply {
            path = RECEIVE_PATH
            dataToSign = Sha256Hash.hash(tx + 0.toByte())
        }))
    }

    private fun verify(user: User, pending: Pending, tx: ByteArray, date: Long, requestSignature: ByteArray, signatures: Array<ModelsV1.Signature>) {
        if (!MessageDigest.isEqual(hmac(tx, date), requestSignature)) throw fail(EvrovexError.INVALID_MESSAGE_SIGNATURE)
        if (!tx.contentEquals(pending.tx) || date != pending.date) throw fail(EvrovexError.INCONSISTENT_TRANSACTION)
        val signed = signatures.size == pending.signData.size && pending.signData.zip(signatures).all { (data, signature) ->
            signature.path.contentEquals(data.path) &&
                runCatching { ECKey.verify(data.dataToSign, signature.signature, user.key(data.path).pubKey) }.getOrDefault(false)
        }
        if (!signed) throw fail(EvrovexError.INVALID_MESSAGE_SIGNATURE)
    }

    private fun exchangeAddress(user: User): String = exchangeKey.toAddress(user.params).toBase58()

    // endregion

    // region activities

    private fun User.record(type: ActivityType, satoshi: Long, fiat: Double, details: ModelsV1.Activity.() -> Unit) =
        ModelsV1.Activity().apply {
            activityId = "act-" + token()
            activityType = type.ordinal
            status = TransactionStatus.CONFIRMED.ordinal
            timestamp = now()
            this.satoshi = satoshi
            fiatAmount = fiat.toFloat()
            canBeSpent = type == ActivityType.BUY || type == ActivityType.RECEIVE
            details()
        }.also { activities += it }

    private fun transaction(
        tx: ByteArray, amount: Long, fees: Long, from: String, to: String, incoming: Boolean, fiat: Double,
        feePerByte: Long = fees / TRANSACTION_SIZE
    ) = ModelsV1.Transaction().apply {
        hash = Sha256Hash.of(tx).toString()
        this.amount = amount
        timestamp = now()
        recipients = arrayOf(to)
        senders = arrayOf(from)
        // Each transaction is recorded as confirmed, with one confirmation, at the moment it is
        // made, and the balances move at once. On the bitcoin network a sent transaction starts
        // with no confirmations and is confirmed only when it is mined.
        status = TransactionStatus.CONFIRMED.ordinal
        this.incoming = incoming
        this.fiat = fiat
        confirmations = 1
        this.fees = fees
        this.feePerByte = feePerByte.toInt()
        includedAt = timestamp
        confirmedAt = timestamp
    }

    /** The user's activities, newest first, of the types asked for (all without types), a page from the index. */
    private fun activities(call: Call): ModelsV1.MsgActivitiesInfoResponse {
        val user = call.user
        val request = call.read(ModelsV1.MsgActivitiesInfo())
        val all = user.activities.asReversed().filter { request.activityTypes.isEmpty() || it.activityType in request.activityTypes }
        val from = request.fromIndex.coerceIn(0, all.size)
        val page = if (request.getPrevious) all.subList((from - PAGE_SIZE).coerceAtLeast(0), from)
        else all.subList(from, (from + PAGE_SIZE).coerceAtMost(all.size))
        return ModelsV1.MsgActivitiesInfoResponse().apply { activities = page.toTypedArray() }
    }

    private fun activity(call: Call): ModelsV1.Activity {
        val id = call.read(ModelsV1.MsgActivityDetails()).activityId
        return call.user.activities.firstOrNull { it.activityId == id } ?: throw ApiError(404, "{}")
    }

    // endregion

    private fun now() = System.currentTimeMillis()

    private fun token(): String = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private companion object {
        const val SATOSHI = 100_000_000.0
        const val SERVICE_FEE = 0.01
        const val MIN_FIAT_AMOUNT = 10.0
        const val DUST = 546L
        /** Bytes of a transaction with one input and two outputs. */
        const val TRANSACTION_SIZE = 10L + 148 + 2 * 34
        const val DEFAULT_SPEED = 3
        const val PAGE_SIZE = 20
        const val MAX_PRICE_POINTS = 5000
        val TRADE_TTL = TimeUnit.MINUTES.toMillis(15)
        val ACCESS_TOKEN_TTL = TimeUnit.MINUTES.toMillis(10)
        val RECEIVE_PATH = intArrayOf(0, 0)

        /** Transaction speeds, 5 the fastest: fee per byte and minutes to confirmation. */
        val SPEEDS = mapOf(
            1 to Speed(2, 240, 1440),
            2 to Speed(5, 60, 240),
            3 to Speed(10, 30, 120),
            4 to Speed(20, 20, 60),
            5 to Speed(40, 10, 30)
        )

        val LIMITS = listOf(
            Triple(FiatLimitType.DAILY, TimeUnit.DAYS.toMillis(1), 1000.0),
            Triple(FiatLimitType.MONTHLY, TimeUnit.DAYS.toMillis(30), 5000.0),
            Triple(FiatLimitType.YEARLY, TimeUnit.DAYS.toMillis(365), 30000.0)
        )

        /** The acceptances asked at signup, each required, and the error when refused. */
        val TERMS = listOf(
            AcceptanceType.CLIENT_SUPPORT to EvrovexError.CLIENT_SUPPORT_ACCEPTANCE_NOT_ACCEPTED,
            AcceptanceType.APP_IMPROVEMENT to EvrovexError.APP_IMPROVEMENT_ACCEPTANCE_NOT_ACCEPTED
        )
    }
}
