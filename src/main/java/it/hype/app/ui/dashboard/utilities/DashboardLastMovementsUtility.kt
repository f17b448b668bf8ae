/*
 * Fills the dashboard movements section. It swaps a shimmer for the cards while loading, binds the
 * last-movements list, and drives the shared future-and-boost card. The future-movements row and
 * the credit boost row are each shown by their own function. Both functions give the movements
 * card the same 16 dp margin.
 */
package it.hype.app.ui.dashboard.utilities

import android.content.Context
import android.content.ContextWrapper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import it.hype.app.R
import it.hype.app.components.show
import it.hype.app.databinding.DashboardMovementsSectionBinding
import it.hype.app.ui.dashboard.adapters.DashboardLastMovementAdapter
import it.hype.app.util.setMargins
import it.hype.app.util.setVisible
import it.hype.app.util.toDp
import it.hype.app.util.toEurFormat
import it.hype.components.views.isDarkTheme
import it.hype.core.model.vo.dashboard.CreditBoostBadge

fun DashboardMovementsSectionBinding.showDashboardLastMovementShimmer(isLoading: Boolean) {
    shimmerView.show(isLoading)
    cardViewMovements.setVisible(!isLoading)
    cardViewFutureAndBoost.setVisible(!isLoading)
}

fun DashboardMovementsSectionBinding.setDashboardLastMovementAdapter(adapter: DashboardLastMovementAdapter) {
    sectionTitle.setText(R.string.movimenti)
    movementsList.adapter = adapter
}

/**
 * A null futureMovs leaves the section untouched. A count of zero hides the shared card, including
 * a credit boost row shown earlier, though the click listener is still set.
 */
fun DashboardMovementsSectionBinding.showFutureMovementsRow(
    context: Context,
    futureMovs: Int?,
    toAllMovementsAndFutureFragmentAction: (View) -> Unit
) {
    futureMovs?.apply {
        // Counts above 1 use the plural string with the number, while 1 and 0 use the singular
        // one.
        val futureMovsString = if (this > 1)
            context.getString(R.string.hai_n_movimenti_futuri_hl, futureMovs)
        else
            context.getString(R.string.hai_1_movimento_futuri_hl)
        // The builder gets one color span, from just after the first word to just before the last.
        // For "ab cd ef" it starts at 2+1=3 and ends at 8-2-1=5, coloring "cd". The context must
        // be a ContextWrapper, or the cast throws.
        val spannable =
            SpannableStringBuilder(futureMovsString)

        // Split futureMovsString in its words
        val regex = "\\s+".toRegex()
        val futureMovsWords = futureMovsString.split(regex)

        // Strips one leading and one trailing comma or period from each word, so the first and
        // last word lengths count only the word itself.
        val regex2 = Regex("^[,\\.]|[,\\.]$")
        val refinedwords = futureMovsWords.map {
            regex2.replace(it, "")
        }

        cardViewFutureAndBoost.setVisible(this > 0)
        // Adapting margins for Future movements card
        if (this > 0) {
            cardViewMovements.setMargins( 16.toDp().toInt())
        }

        rowFutureMovements.setVisible(this > 0)

        cardViewFutureAndBoost.setOnClickListener(toAllMovementsAndFutureFragmentAction)

        // Color only the words in the middle
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    when {
                        (context as ContextWrapper).isDarkTheme() -> R.color.blue_app_dark
                        else -> R.color.blue_app
                    }
                )
            ),
            refinedwords.first().length + 1,
            futureMovsString.length - refinedwords.last().length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        futureMovRowText.text = spannable
    }
}

fun DashboardMovementsSectionBinding.setCreditBoostContent (
    creditBoostBadge:CreditBoostBadge,
    toCreditBoostAction: (View) -> Unit
) {
    cardViewFutureAndBoost.isVisible = true
    cardViewMovements.setMargins(
        16.toDp().toInt()
    )

    rowCreditBoost.isVisible = true
    rowCreditBoost.setOnClickListener(toCreditBoostAction)

    creditBoostRowText.text = root.context.getString(
        R.string.rata_in_scadenza,
        creditBoostBadge.expiringDate
    )
    creditBoostRowAmount.text = creditBoostBadge.totalInstallmentAmount.toEurFormat()
}
