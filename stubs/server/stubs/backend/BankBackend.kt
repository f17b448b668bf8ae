/*
 * Replacement of the bank's REST backend (stubs/README.md): a small HTTP server on a loopback port,
 * JDK only, run by the tests and the start command in the app's own JVM. It keeps its state in a
 * BankState loaded from a data file and computes each answer from the request and that state.
 * Endpoints are grouped by area (one file each, registered in AREAS); all share one router and state.
 */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** One area of the backend: it adds its endpoints to the router. */
fun interface Area {
    fun register(router: Router)
}

/** The areas served; where routes match alike, the first one wins. Each new area is added here. */
val AREAS: List<Area> = listOf(
    StartArea, AuthArea, DashboardArea,
    MovementsArea, AccountArea, TriggersArea, ProfileArea, MgmArea, CloseAccountArea, ContentArea,
    PhoneRechargeArea, BillsArea, ShopPaymentArea, P2pArea, CardTopUpArea, CardAuthorizationArea, CardArea,
    SavingsArea, StatisticsArea, LoansArea, CashbackArea, InsuranceArea, DepositArea, InvestmentsArea,
    IncassaArea, EvrovexArea, SctTransferArea, BuyonArea, FundTransferArea, UtilityBillsArea,
    RecurrentTransferArea, OpenBankingArea, DocumentsArea, CreditBoostArea, LegacyAccountArea, LegacyCardArea,
    UpgradeArea,
)

/**
 * Settings (Java system properties, the same ones the native stand-in reads):
 *   hype.backend.host     loopback address to bind (127.0.0.1)
 *   hype.backend.port     port; the build reserves a free one for the tests' JVM (pom.xml); 0 takes a free
 *                         one and writes it back to the property, so the app, whose clients keep their
 *                         base url for the whole run, finds every later backend on the same port
 *   hype.backend.data     data file (stubs/server/stubs/backend/bank.json; its "settings" hold the SMS code)
 */
class BankBackend private constructor(val state: BankState, private val server: HttpServer) {

    val url: String get() = "http://${server.address.hostString}:${server.address.port}"

    fun stop() {
        server.stop(0)
        if (running == this) running = null
    }

    companion object {
        fun setting(name: String, default: String): String = System.getProperty("hype.backend.$name", default)

        /** The backend started last in this JVM and not stopped: a new one takes its place (and port). */
        @Volatile
        private var running: BankBackend? = null

        /**
         * A transfer from another bank to [iban], as the wallet server's replacement pays a sell's proceeds:
         * booked as an incoming transfer on the account of the backend running here, when [iban] is that account's.
         */
        fun receiveTransfer(iban: String, amount: BigDecimal, payer: String, payerIban: String, reason: String): Boolean {
            val state = running?.state?.takeIf { it.account["iban"].asString == iban.replace(" ", "").uppercase() } ?: return false
            synchronized(state) {
                state.book(JsonObject().apply {
                    addProperty("amount", amount); addProperty("title", payer); addProperty("description", reason); addProperty("iban", payerIban)
                    addProperty("type", "bon"); addProperty("subType", "in"); addProperty("state", "EXECUTED"); addProperty("paymentType", "TRANSFER")
                    addProperty("category", "Entrate"); addProperty("categoryId", 1); addProperty("accounted", true); addProperty("hype", true)
                })
            }
            return true
        }

        fun start(data: File = File(setting("data", "stubs/server/stubs/backend/bank.json"))): BankBackend {
            running?.stop()
            val state = BankState(JsonParser.parseString(data.readText()).asJsonObject)
            val router = Router(state)
            AREAS.forEach { it.register(router) }
            val server = HttpServer.create(InetSocketAddress(setting("host", "127.0.0.1"), setting("port", "0").toInt()), 0)
            server.createContext("/", router)
            server.executor = Executors.newCachedThreadPool()
            server.start()
            System.setProperty("hype.backend.host", server.address.hostString)
            System.setProperty("hype.backend.port", server.address.port.toString())
            return BankBackend(state, server).also { running = it }
        }
    }
}

/** A non-JSON answer (a document) sent as is. */
class Binary(val contentType: String, val bytes: ByteArray)

/** Ends a request early with this status and body (see [refuse]). */
class Reject(val status: Int, val body: Any?) : RuntimeException()

/** The app's usual envelope (it.hype.core.model.network.HypeResponse) around a successful answer. */
fun hype(data: Any?) = mapOf("internalErrror" to "000", "responseDescr" to "OK", "responseCode" to "200", "data" to data)

/** Refuses the request with the envelope's error code (see the app's handleException) and optional data. */
fun refuse(status: Int, code: String, descr: String, data: Any? = null): Nothing =
    throw Reject(status, mapOf("internalErrror" to code, "responseDescr" to descr, "responseCode" to "$status", "data" to data))

/**
 * This backend's url of a path of the data file: images ("/img/...") under /rest, where the app's image
 * loader (ImageView.load) takes this backend's images from, served by ContentArea; other paths as they are.
 */
fun Call.url(path: String): String = if (path.startsWith("/img/")) "$base/rest$path" else "$base$path"

/** An HTML page of the bank's web pages (the app opens them in a web view). */
fun Call.page(content: String): String {
    contentType = "text/html; charset=utf-8"
    return "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>$content</body></html>"
}

/** The fields of a form a web page posts (application/x-www-form-urlencoded). */
fun Call.form(): Map<String, String> = bodyText.split('&').filter { it.contains('=') }
    .associate { URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }

/** The bytes of the multipart part of this name. */
fun Call.part(name: String): ByteArray? {
    val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.ifEmpty { null } ?: return null
    val text = String(raw, Charsets.ISO_8859_1)
    return text.split("--$boundary").firstOrNull { it.contains("name=\"$name\"") }?.let { part ->
        part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }
}

/** A copy of a data file's [element] whose paths ("/img/...", "/web/...") are this backend's urls ([url]). */
fun Call.urls(element: JsonElement?): JsonElement? = when {
    element == null || element.isJsonNull -> element
    element.isJsonObject -> JsonObject().also { copy -> element.asJsonObject.entrySet().forEach { (key, value) -> copy.add(key, urls(value)) } }
    element.isJsonArray -> JsonArray().also { copy -> element.asJsonArray.forEach { copy.add(urls(it)) } }
    element.asJsonPrimitive.isString && element.asString.startsWith("/") -> JsonPrimitive(url(element.asString))
    else -> element
}

/** One request, as a handler sees it. */
class Call(private val exchange: HttpExchange, val params: Map<String, String>, val state: BankState) {
    /** Status of a successful answer (200 unless the handler sets another). */
    var status = 200

    /** Content type of a String or ByteArray answer (plain text unless the handler sets another, e.g. an HTML page). */
    var contentType = "text/plain; charset=utf-8"

    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }

    /** The request body as sent. */
    val raw: ByteArray by lazy { exchange.requestBody.readBytes() }

    /** The request body as text (a JSON array, for instance). */
    val bodyText: String by lazy { raw.decodeToString() }

    val body: JsonObject by lazy {
        if (bodyText.isBlank()) JsonObject() else JsonParser.parseString(bodyText).asJsonObject
    }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** The backend's own base URL, as the app reached it. */
    val base: String get() = "http://${header("Host")}"

    /** The logged-in customer's token (Retrofit's Auth-Token or the legacy layer's auth-token/hype_token). */
    fun authorized(): String {
        val token = header("Auth-Token") ?: header("hype_token")
        if (token == null || token !in state.tokens) refuse(401, "006", "Sessione scaduta")
        return token
    }

    private fun String.decode() = URLDecoder.decode(this, Charsets.UTF_8)
}

/** Routes "METHOD /path/{param}" to handlers; a handler returns the JSON body (or a String sent as is, or PNG bytes). */
class Router(private val state: BankState) : HttpHandler {
    private class Route(val method: String, val segments: List<String>, val handler: Call.() -> Any?)

    private val routes = mutableListOf<Route>()
    private val gson = Gson()

    fun get(path: String, handler: Call.() -> Any?) = add("GET", path, handler)
    fun post(path: String, handler: Call.() -> Any?) = add("POST", path, handler)
    fun put(path: String, handler: Call.() -> Any?) = add("PUT", path, handler)
    fun patch(path: String, handler: Call.() -> Any?) = add("PATCH", path, handler)
    fun delete(path: String, handler: Call.() -> Any?) = add("DELETE", path, handler)

    private fun add(method: String, path: String, handler: Call.() -> Any?) {
        routes += Route(method, path.trim('/').split('/'), handler)
    }

    private fun match(route: Route, method: String, segments: List<String>): Map<String, String>? {
        if (route.method != method || route.segments.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        route.segments.zip(segments).forEach { (pattern, actual) ->
            if (pattern.startsWith("{")) params[pattern.trim('{', '}')] = actual
            else if (pattern != actual) return null
        }
        return params
    }

    override fun handle(exchange: HttpExchange) = try {
        respond(exchange)
    } finally {
        exchange.close()
    }

    private fun respond(exchange: HttpExchange) {
        val segments = exchange.requestURI.path.trim('/').split('/')
        var status: Int
        var call: Call? = null
        val body: Any? = try {
            // The most specific route wins: the one with the fewest {params} (the first one among equals).
            val (route, params) = routes.mapNotNull { r -> match(r, exchange.requestMethod, segments)?.let { r to it } }
                .minByOrNull { (_, params) -> params.size }
                ?: throw Reject(404, null).also { System.err.println("stubs.backend: no route for ${exchange.requestMethod} ${exchange.requestURI}") }
            val current = Call(exchange, params, state).also { call = it }
            synchronized(state) { route.handler(current) }.also { status = current.status }
        } catch (e: Reject) {
            status = e.status
            e.body
        } catch (e: Exception) {
            e.printStackTrace()
            status = 500
            mapOf("internalErrror" to "500", "responseDescr" to "${e.message}", "responseCode" to "500")
        }
        val bytes = when (body) {
            null -> ByteArray(0)
            is ByteArray -> body
            is String -> body.toByteArray()
            is Binary -> body.bytes
            else -> gson.toJson(body).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", when (body) {
            is Binary -> body.contentType
            is String, is ByteArray -> call?.contentType ?: "text/plain; charset=utf-8"
            else -> "application/json; charset=utf-8"
        })
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}
