/*
 * Income or outcome, written as lowercase text.
 */
package it.hype.core.model.vo.movement

enum class TransactionType(private val pretty: String) {
    INCOME("income"),
    OUTCOME("outcome");

    override fun toString(): String {
        return pretty
    }

    companion object {
        /**
         * The match is case-sensitive, so null, "INCOME" or unknown text falls back to INCOME.
         */
        fun get(selected: String?): TransactionType {
            // default to Income
            return values().find { it.pretty == selected } ?: INCOME
        }
    }
}
