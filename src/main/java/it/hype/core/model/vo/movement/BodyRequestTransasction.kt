/*
 * Paged transaction query parameters: every filter defaults to null, paging starts at page zero
 * with RX_PAGE_SIZE entries per page.
 */
package it.hype.core.model.vo.movement

/**
 * Default page size used by BodyRequestTransasction.
 */
const val RX_PAGE_SIZE = 30

data class BodyRequestTransasction(
    val psd2AccountIds: List<String>? = null,
    val type: String? = null,
    val fromDate: String? = null,
    val toDate: String? = null,
    val future: Boolean? = null,
    val page: Int = 0,
    val pageSize: Int = RX_PAGE_SIZE,
    val categories: List<String>? = null,
    val operationType: List<String>? = null,
    val fromAmount: Int? = null,
    val toAmount: Int? = null,
    val search: String? = null,
    val month: Int? = null,
    val year: Int? = null,
    val week: Int? = null
)
