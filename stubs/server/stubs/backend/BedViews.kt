/*
 * Bank backend replacement (stubs/README.md): the pieces of the app's server-driven views (BED
 * elements, actions, alerts) and the amount formats that several areas answer with, plus the error
 * body of the services that answer without the app's envelope (NewErrorWrapper).
 */
package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** One BED element: its identifier and the fields given (null ones left out). */
fun bed(identifier: String, vararg fields: Pair<String, Any?>): Map<String, Any?> =
    linkedMapOf<String, Any?>("identifier" to identifier).apply { fields.forEach { (k, v) -> if (v != null) put(k, v) } }

/** An action as the app reads it (it.hype.core.model.vo.movement.Action). */
fun action(type: String, content: String? = null, parameter: String? = null, data: Any? = null, ui: Any? = null, title: String? = null) =
    bed("ACTION", "type" to type, "content" to content, "parameter" to parameter, "data" to data, "ui" to ui, "title" to title) - "identifier"

/** A confirmation alert (UiAction): Cancel closes it, the other button runs [confirm]. */
fun alert(title: String, description: String, confirmTitle: String, confirm: Map<String, Any?>) = mapOf(
    "identifier" to "ALERT", "title" to title, "description" to description,
    "buttons" to listOf(
        mapOf("type" to "CANCEL", "title" to "Annulla"),
        mapOf("type" to "ACTION", "title" to confirmTitle, "action" to confirm),
    ),
)

fun row(title: String, description: String? = null, action: Any? = null, left: List<Any>? = null, right: List<Any>? = null) =
    bed("ROW", "title" to title, "description" to description, "action" to action, "left" to left, "right" to right)

fun description(text: String, color: String = "#6D7791") = bed("DESCRIPTION", "description" to text, "foregroundColor" to color)

fun button(title: String, action: Any?, color: String = "#5A75FF") = bed("BUTTON", "title" to title, "color" to color, "action" to action)

fun iconView(icon: String) = bed("ICONVIEW", "value" to icon, "backgroundColor" to "#335A75FF", "foregroundColor" to "#5A75FF")

/** 1234.5 -> "1.234,50 €" (the app's Italian format). */
fun euro(amount: BigDecimal): String =
    DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ITALY)).format(amount.setScale(2, RoundingMode.HALF_UP)) + " €"

fun com.google.gson.JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString


/**
 * A detail page as the app's DetailFragment reads it (MovementDetailBean): the header, label rows
 * and the action chips above them.
 */
fun detailPage(title: String?, header: Map<String, Any?>, rows: List<Pair<String, String>>, actions: List<Map<String, Any?>>) = mapOf(
    "title" to title,
    "elements" to listOf(
        bed("HEADER", *header.toList().toTypedArray()),
        bed("DETAIL", "list" to rows.map { (label, value) -> bed("DETAIL_ROW", "title" to label, "list" to listOf(bed("INFO_LABEL", "title" to value))) }),
        bed("DETAIL_ACTIONS", "list" to actions),
    ),
)

/** One action chip of a detail page. */
fun chip(title: String, icon: String, action: Map<String, Any?>) = bed("BUTTON", "title" to title, "icon" to icon, "action" to action)
