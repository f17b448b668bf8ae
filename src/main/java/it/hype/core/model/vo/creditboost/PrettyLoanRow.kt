/*
 * Sealed base for loan rows; both plus operators put this row first in a new list and drop a null
 * argument, so row + null gives a one-item list.
 */
package it.hype.core.model.vo.creditboost

sealed class PrettyLoanRow {
  operator fun plus(row: PrettyLoanRow?): List<PrettyLoanRow> = row?.let { listOf(this, it) } ?: listOf(this)
  operator fun plus(collection: Collection<PrettyLoanRow>?): List<PrettyLoanRow> = collection?.let { listOf(this, *it.toTypedArray()) } ?: listOf(this)
}
