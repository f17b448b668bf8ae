/*
 * Carries the filters and paging for a transaction list request: every filter is nullable and
 * defaults to null, while paging defaults to page 0 with PAGE_SIZE (50) entries.
 */
package it.hype.core.model.vo.movement

const val PAGE_SIZE = 50

data class BodyRequestTransaction(
    val psd2AccountIds: List<String>? = null,
    val type: String? = null,
    val fromDate: String? = null,
    val toDate: String? = null,
    val future: Boolean? = null,
    val page: Int = 0,
    val pageSize: Int = PAGE_SIZE,
    val categories: List<String>? = null,
    val operationType: List<String>? = null,
    val fromAmount: Int? = null,
    val toAmount: Int? = null,
    val search: String? = null,
    val month: Int? = null,
    val year: Int? = null,
    val week: Int? = null
)
