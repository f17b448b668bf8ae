/*
 * Dashboard request list rows: either a title header with optional type and pending flag, or one
 * request's content.
 */
package it.hype.core.model.vo.dashboard

sealed interface RequestCell {
    data class TitleRequestCell(
        val title: String,
        val moneyRequestType: MoneyRequestType? = null,
        val pendingHyper: Boolean = false,
    ) : RequestCell

    data class ContentRequestCell(
        val request: Request2,
    ) : RequestCell
}
