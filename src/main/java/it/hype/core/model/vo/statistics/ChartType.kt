/*
 * Maps the "income" and "outcome" string codes to chart directions.
 */
package it.hype.core.model.vo.statistics

enum class ChartType(val type: String) {

    IN("income"),
    OUT("outcome");

    companion object {
        /**
         * Any unmatched or null value falls back to IN, so get("foo") and get(null) both return
         * IN.
         */
        fun get(value: String?): ChartType {
            return values().firstOrNull {
                it.type == value
            } ?: IN
        }
    }
}
