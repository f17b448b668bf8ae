/*
 * Renders a flat, rounded information card that shows an icon, a centered title and subtitle, and
 * an optional tappable call-to-action row. InfoCardComponent applies HypeTheme and a Card, then
 * stacks InfoCardBody and, when a cta is supplied, the private InfoCardCta composable in a Column.
 * The preview builds one card from app resources with a toast as its action.
 */
package it.hype.app.ui.dashboard

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.hype.app.R
import it.hype.app.components.compose.HypeTextBody
import it.hype.app.components.compose.HypeTextSmallMedium
import it.hype.app.components.compose.HypeTextSubtitle
import it.hype.app.components.compose.HypeTheme
import it.hype.app.components.compose.getThemeColors
import it.hype.app.util.showToast

@Composable
fun InfoCardComponent(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: String,
    subtitle: String,
    cta: InfoCardCta? = null,
) {
    HypeTheme {
        // Zero elevation leaves no shadow, so only the greyscale400 background separates the card
        // from its surroundings.
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            backgroundColor = getThemeColors().greyscale400,
            elevation = 0.dp,
        ) {
            Column {
                InfoCardBody(
                    icon = icon,
                    title = title,
                    subtitle = subtitle,
                )
                // A null cta emits no row, so the card ends at the body's 16dp padding. The named
                // argument cta selects the private composable, not the constructor that takes text
                // and action.
                cta?.let { InfoCardCta(cta = it) }
            }
        }
    }
}

@Composable
private fun InfoCardBody(
    @DrawableRes icon: Int,
    title: String,
    subtitle: String,
) {
    // spacedBy puts 8dp only between icon, title and subtitle, while the padding adds the 16dp
    // margin around them.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative, leaving the title and subtitle
        // to carry the meaning.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
        )
        HypeTextSubtitle(
            text = title,
            textAlign = TextAlign.Center,
        )
        HypeTextBody(
            text = subtitle,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun InfoCardCta(cta: InfoCardCta) {
    // Padding comes before clickable, so the 16dp and 8dp margins are not part of the tap area.
    HypeTextSmallMedium(
        text = cta.text,
        color = getThemeColors().blueApp,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clickable(onClick = cta.action),
    )
}

@Preview
@Composable
fun InfoCardComponentPreview() {
    // LocalContext can only be read during composition, so it is captured here for the click
    // lambda, which runs later.
    val ctx = LocalContext.current
    InfoCardComponent(
        icon = R.drawable.celebration,
        title = stringResource(R.string.inizia_usare_hype),
        subtitle = stringResource(R.string.initial_subtitle3),
        cta = InfoCardCta(
            text = stringResource(R.string.recharge_account),
            action = { ctx.showToast("Cta clicked") },
        ),
    )
}
