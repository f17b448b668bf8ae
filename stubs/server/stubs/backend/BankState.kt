/*
 * State of the bank backend replacement (stubs/README.md): the data file's one customer, account and
 * movements, plus what requests change (login sessions, tokens, saved devices, booked movements).
 * Areas read their own sections of the data file through [section]. The router holds this object's
 * lock while a handler runs.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

class BankState(val data: JsonObject) {
    val customer: JsonObject = data.getAsJsonObject("customer")
    val account: JsonObject = data.getAsJsonObject("account")

    /** Newest first; amounts are signed (negative = outgoing); a date "-3d" in the file means three days ago. */
    val movements: MutableList<JsonObject> = data.getAsJsonArray("movements").map { it.asJsonObject }
        .onEach { m -> Regex("([+-]\\d+)d").matchEntire(m["date"].asString)?.let { m.addProperty("date", daysFromNow(it.groupValues[1].toLong())) } }
        .sortedByDescending { it.date() }.toMutableList()

    /** Login first steps waiting for the SMS code: sessionId to the device that started them. */
    val pendingLogins = mutableMapOf<String, String?>()

    /** Valid auth tokens (the app sends them as Auth-Token) to the device they were issued to. */
    val tokens = mutableMapOf<String, String?>()

    /** Devices saved by the customer (PUT u/save/device), by Device-Id. */
    val devices = mutableMapOf<String, Device>()

    /** The bio token last issued to each device (bio login takes it on a saved device with bio enabled). */
    val bioTokens = mutableMapOf<String?, String>()

    /** Wrong passwords in a row; past settings.maxPasswordAttempts the access is blocked. */
    var wrongPasswords = 0

    /** Device associations waiting for their code (profile/device/v1/sendOtp), by request id: the device. */
    val pendingAssociations = mutableMapOf<String, String>()

    /** How many times the customer skipped each CRM full-screen content (dyna-content-skip), by content id. */
    val contentSkips = mutableMapOf<String, Int>()

    class Device(val bioFlag: Boolean, val pushToken: String?, val model: String? = null, val lastLogin: Instant? = null)

    fun section(name: String): JsonObject = data.getAsJsonObject(name) ?: JsonObject()

    fun newToken(): String = UUID.randomUUID().toString()

    val email: String get() = customer["email"].asString

    // ---- account figures, computed from the movements ----

    /** Booked balance: the opening balance plus every accounted movement. */
    fun balance(): BigDecimal = account.amount("openingBalance") + movements.filter { it.flag("accounted") }.sum()

    /** Not yet accounted, not future movements (card authorisations) already reduce what can be spent. */
    fun spendable(): BigDecimal =
        balance() + movements.filter { !it.flag("accounted") && !it.flag("future") }.sum() - account.amount("savedAmountForGoals")

    /** Outgoing amount of the scheduled (future) movements. */
    fun scheduled(): BigDecimal = movements.filter { it.flag("future") }.sum().negate()

    /**
     * Moves money between what can be spent and the savings boxes (positive sets it aside, negative
     * gives it back); false, and nothing moved, when more than can be spent is asked.
     */
    fun setAside(amount: BigDecimal): Boolean {
        if (amount > spendable()) return false
        account.addProperty("savedAmountForGoals", account.amount("savedAmountForGoals") + amount)
        return true
    }

    /** Adds a movement made by a request (newest first) and returns it; its id is the next free one. */
    fun book(movement: JsonObject): JsonObject {
        movement.addProperty("id", (movements.maxOfOrNull { it["id"].asLong } ?: 0) + 1)
        if (!movement.has("date")) movement.addProperty("date", Instant.now().toString())
        movements.add(0, movement)
        movements.sortByDescending { it.date() }
        return movement
    }

    /** A movement as the app reads it (MovementElementV2): the amount unsigned, with income telling the sign. */
    fun view(movement: JsonObject): JsonObject = movement.deepCopy().apply {
        val amount = movement.amount("amount")
        addProperty("amount", amount.abs())
        if (!has("income")) addProperty("income", amount.signum() > 0)
        if (flag("accounted") && !has("accountingDate")) add("accountingDate", get("date"))
    }

    /** A page of movements as the app reads it (ListMovements); the totals cover the whole list. */
    fun page(list: List<JsonObject>, page: Int, pageSize: Int): Map<String, Any?> {
        val pages = if (list.isEmpty()) 1 else (list.size + pageSize - 1) / pageSize
        return mapOf(
            "movements" to list.drop(page * pageSize).take(pageSize).map(::view),
            "currentPage" to page,
            "nextPage" to (page + 1).takeIf { it < pages },
            "pageCount" to pages,
            "total" to list.size,
            "totalIncome" to list.filter { it.amount("amount").signum() > 0 }.sum(),
            "totalOutcome" to list.filter { it.amount("amount").signum() < 0 }.sum().negate(),
        )
    }
}

fun JsonObject.amount(name: String): BigDecimal = get(name)?.takeIf { !it.isJsonNull }?.asBigDecimal ?: BigDecimal.ZERO

fun JsonObject.flag(name: String): Boolean = get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false

fun JsonObject.date(): Instant = parseDate(get("date").asString)

fun List<JsonObject>.sum(): BigDecimal = fold(BigDecimal.ZERO) { total, m -> total + m.amount("amount") }

/** Whether this instant falls between from and to, as the app sends them (a bare day counts whole). */
fun Instant.within(from: String?, to: String?): Boolean =
    (from == null || this >= parseDate(from)) &&
        (to == null || this < if ('T' in to) parseDate(to) else parseDate(to).atZone(ROME).plusDays(1).toInstant())

fun daysFromNow(days: Long): String = LocalDate.now(ROME).plusDays(days).atTime(12, 0).atZone(ROME).toInstant().toString()

/** Dates as the app sends them: ISO instants, yyyy-MM-dd or dd/MM/yyyy (days start at midnight, Rome time). */
fun parseDate(text: String): Instant = when {
    text.contains('T') -> Instant.parse(text)
    text.contains('/') -> LocalDate.parse(text, DateTimeFormatter.ofPattern("dd/MM/yyyy")).atStartOfDay(ROME).toInstant()
    else -> LocalDate.parse(text).atStartOfDay(ROME).toInstant()
}

val ROME: ZoneId = ZoneId.of("Europe/Rome")
