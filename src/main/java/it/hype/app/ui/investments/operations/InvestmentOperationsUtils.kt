/*
 * Builds display text for investment errors from a GeneralError's motivation and an optional entry
 * in its details map. Null errors and any exception give empty strings.
 */
package it.hype.app.ui.investments.operations

import com.google.gson.internal.LinkedTreeMap
import it.hype.core.model.vo.GeneralError

fun getPrettyInvestmentErrorText(e: GeneralError?): String {
    var prettyError = ""
    if (e != null) {
        // Motivation "Rejected" with cause "limit" gives "Rejected\nlimit". Details that are not a
        // LinkedTreeMap give the motivation alone.
        prettyError = runCatching {
            val motivation = e.motivation.orEmpty()

            // Extract "cause" from details if available
            (e.details as? LinkedTreeMap<String, Any?>)?.get("cause")?.let {
                "$motivation\n$it"
            } ?: motivation
        }.getOrDefault("")
    }
    return prettyError
}

fun getPrettyInvestmentPairError(e: GeneralError?): Pair<String, String> {
    if (e != null) {
        runCatching {
            val motivation = e.motivation.orEmpty()
            val error = (e.details as? LinkedTreeMap<String, Any?>)?.get("error")?.toString().orEmpty()
            // This return leaves the whole function. If an exception is caught, control falls
            // through to the empty pair below.
            return motivation to error
        }
    }
    return "" to ""
}
