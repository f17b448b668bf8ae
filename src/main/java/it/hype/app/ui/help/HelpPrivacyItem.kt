/*
 * Draws the help screen's privacy footer as a centred column with up to three parts. First comes a
 * tappable privacy line that runs PrivacyLinkClick, then the supplied message. Last, only when the
 * view model reports isToUpdate, comes a tappable two-colour sentence that runs HelpLinkClick. The
 * activity goes to both click handlers and the view model to the second, while the fragment
 * supplies the strings of the update sentence.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import it.hype.app.R
import it.hype.app.components.compose.HypeTextSmall
import it.hype.app.components.compose.HypeTextSmallMedium
import it.hype.app.components.compose.getThemeColors
import it.hype.app.components.compose.gorditaFamily

internal class HelpPrivacyItem(
    private val message: String,
    private val model: HelpViewModel,
    private val activity: FragmentActivity,
    private val fragment: Fragment
) {
    @Composable
    operator fun invoke(scrollScope: LazyItemScope) {
        // Fills the available space and keeps 24dp below its last child, so the footer always ends
        // with that gap.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .clickable(onClick = PrivacyLinkClick(activity))
            ) {
                // The top and bottom padding sit inside the clickable box, so they widen the tap
                // area around the privacy text.
                HypeTextSmall(
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 16.dp),
                    text = stringResource(id = R.string.privacy_text),
                    color = getThemeColors().blueSpyro
                )
            }
            HypeTextSmallMedium(
                color = getThemeColors().stoneBase,
                text = message
            )
            // When isToUpdate is false, both the update sentence and its click target are left
            // out.
            if (model.isToUpdate) {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.clickable(onClick = HelpLinkClick(activity, model))
                ) {
                    // Joins two resource strings into one text, the first in stoneBase and the
                    // second in blueApp. Only the second part takes the link colour, while a tap
                    // anywhere in the box runs HelpLinkClick.
                    val string = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = getThemeColors().stoneBase)) {
                            // Fragment.getString needs the fragment to be attached to a context
                            // and throws IllegalStateException otherwise.
                            append(fragment.getString(R.string.this_is_last_version_available))
                        }
                        withStyle(style = SpanStyle(color = getThemeColors().blueApp)) {
                            append(fragment.getString(R.string.set_auto_updates))
                        }
                    }
                    Text(
                        text = string,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = gorditaFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp
                    )
                }
            }
        }
    }
}
