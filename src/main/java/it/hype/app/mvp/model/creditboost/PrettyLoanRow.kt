/*
 * Sealed base for loan rows whose plus operators build lists that start with this row.
 */
package it.hype.app.mvp.model.creditboost

sealed class PrettyLoanRow {
    /**
     * A null row is dropped, giving a one-element list.
     */
    operator fun plus(other: PrettyLoanRow?): List<PrettyLoanRow> {
        return other?.let {
            listOf(this, other)
        } ?: run {
            listOf(this)
        }
    }

    /**
     * A null collection yields just this row.
     */
    operator fun plus(other: Collection<PrettyLoanRow>?): List<PrettyLoanRow> {
        return other?.let {
            listOf(this, *other.toTypedArray())
        } ?: run {
            listOf(this)
        }
    }
}
