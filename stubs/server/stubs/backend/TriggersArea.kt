/*
 * Bank backend replacement (stubs/README.md), alerts area: the customer's balance and spending alerts
 * ("triggers"). Each alert watches the balance ("saldo"), what can be spent ("sts") or this month's
 * spending in one category ("category", subIndicator = category id), against a value with "<" or ">";
 * "activated" tells whether it holds now, computed from the account. Kept in the state.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDate

object TriggersArea : Area {
    override fun register(router: Router) = with(router) {
        // MULTI_HYPE_CLIENT: /rest/
        get("rest/triggers") {
            authorized()
            hype(triggers().map { evaluated(it) })
        }
        post("rest/triggers") {
            authorized()
            val indicator = body["indicator"]?.asString.orEmpty()
            val operator = body["operator"]?.asString.orEmpty()
            val value = body["value"]?.asDouble ?: 0.0
            if (indicator !in listOf("saldo", "sts", "category")) refuse(400, "400", "Tipo di avviso sconosciuto")
            if (operator != "<" && operator != ">") refuse(400, "400", "Condizione non valida")
            if (value <= 0) refuse(400, "400", "L'importo deve essere maggiore di zero")
            val subIndicator = body["subIndicator"]?.takeIf { !it.isJsonNull }?.asString
            if (indicator == "category" && state.categories().none { it["id"].asString == subIndicator })
                refuse(400, "400", "Categoria non valida")
            val trigger = JsonObject().apply {
                addProperty("id", (triggers().maxOfOrNull { it["id"].asInt } ?: 0) + 1)
                addProperty("indicator", indicator)
                addProperty("operator", operator)
                addProperty("value", value)
                if (indicator == "category") addProperty("subIndicator", subIndicator)
            }
            state.section("triggers").getAsJsonArray("list").add(trigger)
            hype(evaluated(trigger))
        }
        delete("rest/triggers/{id}") {
            authorized()
            val list = state.section("triggers").getAsJsonArray("list")
            val trigger = list.firstOrNull { it.asJsonObject["id"].asString == params["id"] } ?: refuse(404, "404", "Avviso non trovato")
            list.remove(trigger)
            hype(trigger)
        }
    }

    private fun Call.triggers(): List<JsonObject> {
        if (!state.data.has("triggers")) state.data.add("triggers", JsonObject().apply { add("list", com.google.gson.JsonArray()) })
        return state.section("triggers").getAsJsonArray("list").map { it.asJsonObject }
    }

    /** The alert with "activated": whether its figure is now below (or above) its value. */
    private fun Call.evaluated(trigger: JsonObject): JsonObject {
        val month = LocalDate.now(ROME).withDayOfMonth(1).atStartOfDay(ROME).toInstant()
        val figure = when (trigger["indicator"].asString) {
            "saldo" -> state.balance()
            "sts" -> state.spendable()
            else -> state.movements.filter {
                !it.flag("future") && it.date() >= month && it["categoryId"]?.asString == trigger["subIndicator"]?.asString && it.amount("amount").signum() < 0
            }.sum().negate()
        }
        val value = BigDecimal(trigger["value"].asString)
        return trigger.deepCopy().apply {
            addProperty("activated", if (trigger["operator"].asString == "<") figure < value else figure > value)
        }
    }
}
