/*
 * Direction of a money request, parsed from text or summarized over several requests.
 */
package it.hype.core.model.vo.dashboard

enum class MoneyRequestType(val prettyString: String = "") {
  INCOME("income"),
  OUTCOME("outcome"),
  MIXED;

  companion object {
    /**
     * Only "income" or "outcome" match; null or any other text gives null.
     */
    fun get(s: String?): MoneyRequestType? =
        when (s) {
          INCOME.prettyString -> INCOME
          OUTCOME.prettyString -> OUTCOME
          else -> null
        }

    /**
     * An empty list passes the first check and gives INCOME.
     */
    fun get(list: Iterable<MoneyRequestType>): MoneyRequestType =
        when {
          list.all { it == INCOME } -> INCOME
          list.all { it == OUTCOME } -> OUTCOME
          else -> MIXED
        }
  }

  fun isIncome(): Boolean = this == INCOME

  fun isOutcome(): Boolean = this == OUTCOME

  /**
   * Also true for MIXED.
   */
  fun isNotIncome(): Boolean = !isIncome()
}
