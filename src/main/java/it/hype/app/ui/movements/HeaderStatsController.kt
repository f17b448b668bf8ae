/*
 * Fills the right-hand side of a HypeRow header from a coroutine launched in the caller's scope.
 * When a transaction type is given and the list is filtered, it fetches totals from the injected
 * statistics repository and shows a label plus either the outcome or the income amount. In every
 * other case it shows a download-movements text next to an icon. The repository and the Android
 * context are resolved through Koin.
 */
package it.hype.app.ui.movements

import android.content.Context

import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.core.model.util.formatCurrency
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.IconView
import it.hype.core.model.vo.bed.Value
import it.hype.core.model.vo.movement.TransactionType
import it.hype.core.repository.statistiche.StatisticsRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each inflateHeader call launches a new coroutine in this caller-owned scope, so cancelling the
 * scope drops any header update still pending.
 */
class HeaderStatsController(private val scope: CoroutineScope) : KoinComponent {
    private val repository: StatisticsRepository by inject()
    private val context: Context by inject()

    fun inflateHeader(
        hypeRow: HypeRow,
        from: String? = null,
        to: String? = null,
        type: TransactionType? = null,
        filtered: Boolean
    ) {
        scope.launch {
            // Both conditions must hold: a non-null type with filtered false still shows the
            // download text.
            if (type != null && filtered) {
                // The type is not sent to the repository, so one result carries both totals and
                // the type only picks which one is shown; from and to may be null.
                val dataValue = repository.getTotalStats(from, to, filtered)

                val bedTitle = Value(
                    identifier = BEDIdentifierType.VALUE,
                    value = when (type) {
                        // Every type other than OUTCOME gets the earned label.
                        TransactionType.OUTCOME -> context.getString(R.string.you_spent)
                        else -> context.getString(R.string.you_earned)
                    },
                    foregroundColor = "#736D91"
                )

                val bedSubtitle = Value(
                    identifier = BEDIdentifierType.VALUE,
                    value = when (type) {
                        // A null result or a null field falls back to the placeholder, giving " -
                        // €"; the leading space is added in both cases.
                        TransactionType.OUTCOME -> " " + (dataValue?.outcome?.formatCurrency() ?: "- €")
                        else -> " " + (dataValue?.income?.formatCurrency() ?: "- €")
                    },
                    foregroundColor = "#201849"
                )

                // The row is updated from inside the coroutine, so it runs on whatever dispatcher
                // the scope uses.
                hypeRow.right(
                    type = HypeRow.Type.AMOUNT,
                    list = listOf(
                        bedTitle,
                        bedSubtitle
                    )
                )
            } else {
                val text = Value(
                    identifier = BEDIdentifierType.VALUE,
                    value = context.getString(R.string.download_movements_list),
                    foregroundColor = "#284BFF"
                )
                // The icon's background uses the same blue as the text colour.
                val icon = IconView(
                    identifier = BEDIdentifierType.ICONVIEW,
                    value = "e95d",
                    foregroundColor = "#FFFFFF",
                    backgroundColor = "#284BFF"
                )

                hypeRow.right(HypeRow.Type.TEXT_ICON, listOf(
                    text, icon
                ))
            }
        }
    }


}
