/*
 * Extension helpers for the money request rows on the dashboard. animateRequestRow swaps a row's
 * normal content for a result banner that matches the acceptance type and fades it in.
 * getSeparatedRequests flattens the three request lists of a DataRequestBean into one list of
 * cells, each non-empty section headed by a title cell. moneyRequestRowLoader shows or hides the
 * row's loader panel and starts or stops its progress animation to match.
 */
package it.hype.app.ui.dashboard.utilities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import androidx.core.content.ContextCompat
import it.hype.app.R
import it.hype.app.databinding.RequestRowLayoutBinding
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.core.model.vo.dashboard.DataRequestBean
import it.hype.core.model.vo.dashboard.MoneyRequestAcceptanceType
import it.hype.core.model.vo.dashboard.MoneyRequestType
import it.hype.core.model.vo.dashboard.Request2
import it.hype.core.model.vo.dashboard.RequestCell

fun RequestRowLayoutBinding.animateRequestRow(
    type: MoneyRequestAcceptanceType?,
    keepHidden: Boolean = false
) {

    // The title, request body and both button areas are hidden only for a non-null type, so a null
    // type leaves them as they were.
    type?.let {
        this.titleRow.setVisible(false)
        this.containerRequest.setVisible(false)
        this.buttonsContainer.setVisible(false)
        this.deleteButtonContainer.setVisible(false)
    }

    // ACCEPT uses a blue check on a blue background, while REJECT and DELETE share the grey
    // background and the cancel icon and differ only in their text.
    when (type) {
        MoneyRequestAcceptanceType.ACCEPT -> {
            resultText.setText(R.string.hai_accettato_richiesta)
            resultText.setTextColor(ContextCompat.getColor(root.context, R.color.blue_app))
            requestResultContainer.setBackgroundResource(R.drawable.background_blue_accettato)
            resultImage.setImageDrawable(
                getHypeDrawable(
                    R.drawable.icon_check_ok,
                    R.attr.blueAppIcon,
                    root.context
                )
            )
        }

        MoneyRequestAcceptanceType.REJECT -> {
            resultText.setText(R.string.hai_rifiutato_richiesta)
            requestResultContainer.setBackgroundResource(R.drawable.background_grey_rifiutato)
            resultImage.setImageDrawable(
                getHypeDrawable(
                    R.drawable.ic_annulla,
                    R.attr.whiteIcon,
                    root.context
                )
            )
        }

        MoneyRequestAcceptanceType.DELETE -> {
            resultText.setText(R.string.hai_annullato_richiesta)
            requestResultContainer.setBackgroundResource(R.drawable.background_grey_rifiutato)
            resultImage.setImageDrawable(
                getHypeDrawable(
                    R.drawable.ic_annulla,
                    R.attr.whiteIcon,
                    root.context
                )
            )
        }

        else -> {
            // A null type hides the result banner, and the animation block below is skipped as
            // well.
            requestResultContainer.setVisible(false)
        }
    }
    type?.let {
        // The fade runs over 500 ms. When it starts, alpha is reset to 0 before the banner is made
        // visible, so the fade always rises from transparent, and the loader panel is hidden at
        // that moment.
        requestResultContainer.animate().alpha(1f).setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    requestResultContainer.alpha = 0f
                    requestResultContainer.setVisible(true)
                    loaderPanelRequest.setVisible(false)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Once the fade ends, keepHidden set to true hides the whole row, while the
                    // default false shows it.
                    this@animateRequestRow.root.setVisible(!keepHidden)
                }

            }).start()
    }
}

/**
 * The result order is outcome title and cells, then income title and cells, then movements title
 * and cells; null lists count as empty.
 */
fun DataRequestBean.getSeparatedRequests(context: Context): List<RequestCell> {
    val incomeCellList = this.incomeMovements?.map { Request2(it) }.orEmpty().getCellList()
    val outcomeCellList = this.outcomeMovements?.map { Request2(it) }.orEmpty().getCellList()
    val movementsList = this.movements?.map { Request2(it) }.orEmpty().getCellList()

    return buildList {
        add(
            when (outcomeCellList.size) {
                // The title wording depends on the count. With 1 outcome request the singular
                // string is used, and with 3 the plural string is formatted with 3. With 0 the
                // title is null.
                1 -> RequestCell.TitleRequestCell(
                    title = context.getString(R.string.hai_1_richiesta_denaro),
                    moneyRequestType = MoneyRequestType.OUTCOME
                )

                in 2..Int.MAX_VALUE -> RequestCell.TitleRequestCell(
                    title = context.getString(R.string.hai_piu_richiesta_denaro, outcomeCellList.size),
                    moneyRequestType = MoneyRequestType.OUTCOME
                )

                else -> null
            }
        )
        addAll(outcomeCellList)
        // Income and movements titles are added only when their list is non-empty; otherwise null
        // is added.
        add(
            incomeCellList.takeIf { it.isNotEmpty() }?.let {
                RequestCell.TitleRequestCell(
                    title = context.getString(R.string.richieste_inviate),
                    moneyRequestType = MoneyRequestType.INCOME
                )
            }
        )
        addAll(incomeCellList)
        add(
            movementsList.takeIf { it.isNotEmpty() }?.let {
                // This title sets pendingHyper to false and leaves moneyRequestType unset, unlike
                // the other two titles.
                RequestCell.TitleRequestCell(
                    title = context.getString(R.string.invii_in_attesa_contatto),
                    pendingHyper = false
                )
            }
        )
        addAll(movementsList)
    }.filterNotNull()
}

/**
 * Wraps each request in a content cell, keeping the list order.
 */
private fun List<Request2>.getCellList() = map { RequestCell.ContentRequestCell(it) }

fun RequestRowLayoutBinding.moneyRequestRowLoader(loading: Boolean) {
    this.loaderPanelRequest.setVisible(loading)
    if (loading) {
        progressView.startAnimation()
    } else {
        progressView.stopAnimation()
    }
}
