/*
 * Renders the dashboard card that shows the spendable balance, fed by two LiveData streams from
 * DashboardViewModel that are observed as Compose state. The public composable stacks a header, a
 * body and, only when isHype is true, a divider and a footer. Each section receives just the
 * callbacks it can trigger. The footer's two tiles are XML layouts inflated through
 * AndroidViewBinding and coloured from theme attributes, and the preview wires every callback to a
 * toast.
 */
package it.hype.app.ui.dashboard.availability

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.viewmodel.compose.viewModel
import it.hype.app.R
import it.hype.app.components.compose.HypeSmallIcon
import it.hype.app.components.compose.HypeTextBodyMedium
import it.hype.app.components.compose.HypeTextHeadingLarge
import it.hype.app.components.compose.HypeTextSmallMedium
import it.hype.app.components.compose.HypeTheme
import it.hype.app.components.compose.getThemeColors
import it.hype.app.databinding.LayoutBalanceAvailabilitySubCardBinding
import it.hype.app.ui.dashboard.DashboardViewModel
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.showToast

/**
 * The model defaults to viewModel(), which returns the instance scoped to the nearest
 * ViewModelStoreOwner, so a caller that passes nothing shares the dashboard's existing model.
 */
@Composable
fun BalanceAvailabilityCompose(
    modifier: Modifier = Modifier,
    model: DashboardViewModel = viewModel(),
    isHype: Boolean = true,
    rechargeAccountAction: () -> Unit,
    infoAction: () -> Unit,
    bankCoordinatesAction: () -> Unit,
    cardAction: () -> Unit
) {
    // With an initial value of false, the balance stays visible until blurLiveData first emits.
    val blur by model.blurLiveData.observeAsState(initial = false)
    val balance by model.balanceLiveData.observeAsState()

    HypeTheme {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            backgroundColor = getThemeColors().greyscale400,
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Header(isHype, rechargeAccountAction)
                // Falls back to the hint_euro string whenever balance, or its spendable value, is
                // null, for example before any balance has arrived.
                val spendable = balance?.spendable ?: stringResource(id = R.string.hint_euro)
                // Comparing with true makes a null blur count as not blurred.
                Body(spendable, blur == true, infoAction)
                if(isHype) {
                    Divider(
                        color = getThemeColors().greyscale300
                    )
                    Footer(
                        bankCoordinatesAction,
                        cardAction
                    )
                } else {
                    // In the non-Hype variant the card ends after the body, and this zero-sized
                    // Box draws nothing.
                    Box(
                        modifier = Modifier.size(0.dp)
                    )
                }
            }
        }
    }
}

@Composable
private fun Header(
    isHype: Boolean,
    onRechargeClick: () -> Unit
) {
    // SpaceBetween places the title at the start and the recharge link at the end, with 16dp
    // padding on every side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                all = 16.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Only the title changes with isHype, so the recharge link appears in both variants.
        val text = stringResource(
            id = if (isHype) R.string.hype_availability else R.string.availability
        )
        HypeTextBodyMedium(
            modifier = Modifier.wrapContentSize(),
            text = text,
            maxLines = 1
        )
        // Only the recharge text itself is clickable, not the whole header row.
        HypeTextSmallMedium(
            modifier = Modifier
                .wrapContentSize()
                .clickable {
                    onRechargeClick.invoke()
                },
            text = stringResource(id = R.string.recharge_account),
            color = getThemeColors().blueApp
        )
    }
}

@Composable
private fun Body(
    balance: String,
    isBlurred: Boolean,
    onInfoClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When blurred, the hint_oscurato string replaces the amount, so the balance value never
        // reaches the displayed text.
        val balanceText = if (isBlurred) {
            stringResource(id = R.string.hint_oscurato)
        } else {
            balance
        }
        HypeTextHeadingLarge(
            modifier = Modifier.wrapContentSize(),
            text = balanceText
        )
        // The click target is limited to the box around the info icon.
        Box(
            modifier = Modifier.clickable { onInfoClick.invoke() },
            contentAlignment = Alignment.TopStart
        ) {
            HypeSmallIcon(
                icon = R.drawable.icon_info_with_circle
            )
        }
    }
}

@Composable
private fun Footer(
    onBankCoordinatesClick: () -> Unit,
    onCardClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both boxes take weight 1f, so the two tiles split the width left after the 1dp divider
        // equally.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            SubCard(
                iconRes = R.drawable.icon_coordinate_bancarie,
                title = stringResource(id = R.string.il_tuo_iban),
                modifier = Modifier.clickable {
                    onBankCoordinatesClick.invoke()
                },
                colorAttr = R.attr.stoneText
            )
        }
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp),
            color = getThemeColors().greyscale300
        )
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            SubCard(
                iconRes = R.drawable.ic_attiva_carta,
                title = stringResource(id = R.string.la_tua_carta),
                modifier = Modifier.clickable {
                    onCardClick.invoke()
                },
                colorAttr = R.attr.stoneText
            )
        }
    }
}

/**
 * The binding is inflated once, and its update block runs again on each recomposition, reapplying
 * the icons, the title and the text colour.
 */
@Composable
private fun SubCard(
    @DrawableRes iconRes: Int,
    title: String,
    modifier: Modifier,
    colorAttr: Int
) {
    // The context is read here because the AndroidViewBinding update lambda is not composable and
    // cannot read LocalContext itself.
    val context = LocalContext.current
    AndroidViewBinding(
        factory = LayoutBalanceAvailabilitySubCardBinding::inflate,
        modifier = modifier
    ) {
        // The main icon always uses the spyroIcon attribute, while the arrow and the title colour
        // both follow colorAttr.
        imageView.apply {
            setImageDrawable(getHypeDrawable(iconRes, R.attr.spyroIcon, context))
        }
        arrowImageView.apply {
            setImageDrawable(getHypeDrawable(R.drawable.ic_semi_arrowdx, colorAttr, context))
        }
        titleTextView.apply {
            setText(title)
            setTextColor(getColorFromAttr(colorAttr, context))
        }
    }
}

/**
 * Relies on the default model argument, and each action only shows a toast that names the click.
 */
@Preview(showBackground = true, backgroundColor = 0xFFE5E5E5)
@Composable
fun BalanceAvailabilityConsumerPreview() {
    val context = LocalContext.current
    BalanceAvailabilityCompose(
        modifier = Modifier.wrapContentSize(),
        rechargeAccountAction = {
            showToast(
                context = context,
                message = "Recharge Account click"
            )
        },
        infoAction = {
            showToast(
                context = context,
                message = "Info click"
            )
        },
        bankCoordinatesAction = {
            showToast(
                context = context,
                message = "Bank Coordinates Account click"
            )
        },
        cardAction = {
            showToast(
                context = context,
                message = "Card Account click"
            )
        }
    )
}
