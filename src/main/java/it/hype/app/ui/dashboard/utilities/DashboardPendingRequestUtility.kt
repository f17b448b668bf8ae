/*
 * Fills one dashboard money-request row from a RequestDataBundle. The first request supplies the
 * memo, title and amount, and it is the target of the accept, reject and delete buttons. The list
 * size and moneyRequestType choose the heading, and whether a "more" label replaces the amount.
 * The row takes no action itself: clicks are handed to the two callbacks. Views are shown here but
 * mostly not hidden again, so a binding reused for another bundle keeps panels and buttons that an
 * earlier call made visible.
 */
package it.hype.app.ui.dashboard.utilities

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import it.hype.app.R
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.databinding.RequestRowLayoutBinding
import it.hype.app.util.setVisible
import it.hype.app.util.toDp
import it.hype.core.model.vo.dashboard.MoneyRequestAcceptanceType
import it.hype.core.model.vo.dashboard.MoneyRequestType
import it.hype.core.model.vo.dashboard.Request2
import it.hype.core.model.vo.dashboard.RequestDataBundle
import org.apache.commons.text.StringEscapeUtils

/**
 * Expects at least one request. With an empty list the heading is still set, but reading
 * requests[0] for titleRequest throws.
 */
internal fun RequestRowLayoutBinding.showPendingRequest(
    requestDataBundle: RequestDataBundle,
    toMoneyRequestFragmentAction: (view: View) -> Unit,
    toAcceptanceDialogAction: (
        request: Request2,
        type: MoneyRequestAcceptanceType
    ) -> Unit
) {
    // With no requests the subtitle keeps whatever text it already had.
    if (requestDataBundle.requests.isNotEmpty()) {
        // Java-style escape sequences in the memo are turned into real characters. If unescapeJava
        // throws IllegalArgumentException, the raw memo is shown unchanged.
        subtitleRequest.text = try {
            StringEscapeUtils.unescapeJava(requestDataBundle.requests[0].memo)
        } catch (e: IllegalArgumentException) {
            requestDataBundle.requests[0].memo
        }
    }

    when {
        // single request sent by the user
        (requestDataBundle.requests.size == 1 &&
                requestDataBundle.moneyRequestType.isIncome()) -> {
            titleRow.setText(R.string.hai_inviato_richiesta_denaro)
        }

        // request is in a loading state ---> show spinner, if it's in pendingHyper state split up in two
        (requestDataBundle.requests.size == 1 &&
                requestDataBundle.moneyRequestType.isNotIncome()) -> {
            // The spinner is only ever started here; a request that is not loading does not hide
            // or stop it.
            if (requestDataBundle.requests[0].isLoading) {
                loaderPanelRequest.setVisible(true)
                progressView.startAnimation()
            }

            // A pendingHyper request offers only the delete action, while a normal received
            // request gets the accept/reject buttons and their divider.
            if (requestDataBundle.requests[0].pendingHyper) {
                titleRow.setText(R.string.in_attesa_diventi_hyper)
                deleteButtonContainer.setVisible(true)
            } else {
                titleRow.setText(R.string.hai_ricevuto_richiesta_denaro)
                buttonsContainer.setVisible(true)
                buttonsDividerLine.setVisible(true)
            }
        }

        // 2 or more request being displayed ---> show how many of each type
        else -> {
            // Reached whenever the list does not hold exactly one request. For example, 3 INCOME
            // requests format hai_inviato_piu_richieste_denaro with 3.
            when (requestDataBundle.moneyRequestType) {
                MoneyRequestType.MIXED -> {
                    titleRow.setText(R.string.hai_richieste_denaro)
                }

                MoneyRequestType.INCOME -> {
                    titleRow.text = root
                        .context
                        .getString(
                            R.string.hai_inviato_piu_richieste_denaro,
                            requestDataBundle.requests.size
                        )
                }

                MoneyRequestType.OUTCOME -> {
                    titleRow.text = root
                        .context
                        .getString(
                            R.string.hai_ricevuto_piu_richieste_denaro,
                            requestDataBundle.requests.size
                        )
                }
            }
        }
    }

    // Both the whole row and its title open the money-request screen, passing the clicked view.
    containerRequest.setOnClickListener {
        toMoneyRequestFragmentAction(it)
    }

    titleRow.setOnClickListener {
        toMoneyRequestFragmentAction(it)
    }

    // All three buttons act only on requests[0], read from the captured bundle when the click
    // happens.
    acceptRequest.setOnClickListener {
        toAcceptanceDialogAction(
            requestDataBundle.requests[0],
            MoneyRequestAcceptanceType.ACCEPT
        )
    }

    rejectRequest.setOnClickListener {
        toAcceptanceDialogAction(
            requestDataBundle.requests[0],
            MoneyRequestAcceptanceType.REJECT
        )
    }

    deleteRequest.setOnClickListener {
        toAcceptanceDialogAction(
            requestDataBundle.requests[0],
            MoneyRequestAcceptanceType.DELETE
        )
    }

    titleRequest.text = requestDataBundle.requests[0].titleFormatted

    val context = root.context
    // The toDp() value of 8 is truncated to Int. The multi-request layouts use twice it as the
    // subtitle's end margin and 22 times it as the title's max width: a value of 16 gives 32 and
    // 352.
    val subtitleMarginDp = 8.toDp().toInt()

    // Two requests use the fixed "one more" string. The amount is hidden because the row stands
    // for several requests.
    if (requestDataBundle.requests.size == 2) {
        piuAltri.apply {
            setText(R.string.piu_altro_1)
            setVisible(true)
        }

        amountText.setVisible(false)

        subtitleRequest.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = subtitleMarginDp * 2
        }

        titleRequest.maxWidth = subtitleMarginDp * 22
    } else if (requestDataBundle.requests.size > 2) {
        // For more than two, the count excludes the request shown, so 5 requests format piu_altri
        // with 4.
        piuAltri.apply {
            text = context.getString(
                R.string.piu_altri,
                requestDataBundle.requests.size - 1
            )
            setVisible(true)
        }

        amountText.setVisible(false)

        subtitleRequest.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = subtitleMarginDp * 2
        }

        titleRequest.maxWidth = subtitleMarginDp * 22
    } else {
        // A single request only hides piuAltri. It does not re-show amountText or reset the margin
        // and maxWidth a multi-request bind may have set.
        piuAltri.setVisible(false)
    }

    // Set even when amountText was hidden above. A null amountFormatted sets null text, leaving
    // the view empty.
    amountText.text = requestDataBundle
        .requests[0]
        .amountFormatted
        ?.formatCurrencyMultiSource()
}
