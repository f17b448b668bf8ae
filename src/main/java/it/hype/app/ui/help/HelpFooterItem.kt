/*
 * Draws the help list's footer: a tappable privacy-policy label, then the given version string,
 * then, only while the view model's isToUpdate flag is set, a notice about a newer version whose
 * tap opens the view model's link. Taps are handled by PrivacyPolicyAction and UpdateLinkAction.
 * Both receive the activity so they can open the browser from it.
 */
package it.hype.app.ui.help

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import it.hype.app.R
import it.hype.app.components.compose.HypeTextSmall
import it.hype.app.components.compose.HypeTextSmallMedium
import it.hype.app.components.compose.getGorditaFamily
import it.hype.app.components.compose.getThemeColors

@Composable
fun LazyItemScope.HelpFooterItem(version: String, old: HelpViewModelOld, activity: FragmentActivity) {
    Column(Modifier
        .fillMaxSize()
        .padding(bottom = 24.dp), Arrangement.Top, Alignment.CenterHorizontally) {
        // The Box makes the whole padded label one tap target. PrivacyPolicyAction picks the URL
        // when tapped, not when composed.
        Box(modifier = Modifier
            .clickable(onClick = PrivacyPolicyAction(activity)),
            contentAlignment = Alignment.TopStart,
        ) {
            HypeTextSmall(Modifier.padding(top = 24.dp, bottom = 16.dp), stringResource(id = R.string.privacy_text), getThemeColors().blueSpyro)
        }
        HypeTextSmallMedium(text = version, color = getThemeColors().stoneBase)
        // When false, the column ends at the version line plus its 24 dp bottom padding.
        if (old.isToUpdate) {
            Box(modifier = Modifier.clickable(onClick = UpdateLinkAction(activity, old)),
                contentAlignment = Alignment.TopStart,
            ) {
                // Two spans in one Text: the explanation in stoneBase and the call to action in
                // blueApp. The whole block is one tap target, but only the last phrase is colored
                // like a link.
                val text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = getThemeColors().stoneBase)) { append("Questa non è l’ultima versione disponibile.\nPer evitare malfunzionamenti\naggiornala e ") }
                    withStyle(style = SpanStyle(color = getThemeColors().blueApp)) { append("imposta gli aggiornamenti automatici") }
                }
                // Centered with a 16 sp line height so the lines split by the manual breaks in the
                // first span stay aligned under the version text.
                Text(text = text, fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = getGorditaFamily(),
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp
                )
            }
        }
    }
}
