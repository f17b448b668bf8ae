/*
 * Draws a full-screen prompt asking the user to update the app. A centered column holds an image,
 * a title and body text on a themed surface. A button opens the store page in a browser through
 * the given activity. The preview passes no activity, so its button does nothing.
 */
@file:JvmName("DeprecatedAppFragmentKt")

package it.hype.app.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import it.hype.app.R
import it.hype.app.components.compose.HypeBlueButton
import it.hype.app.components.compose.HypeTextBody
import it.hype.app.components.compose.HypeTextSubtitle
import it.hype.app.components.compose.getThemeColors
import it.hype.app.util.browser

@Preview
@Composable
fun ComposablePreview() {
	MainDeprecatedApp(null)
}

@Composable
fun MainDeprecatedApp(activity: FragmentActivity?) {
	// Fills the whole screen with the theme's secondary background. The Column and the button are
	// both direct children of this Surface, not of each other.
	Surface(
		Modifier.fillMaxWidth().fillMaxHeight(),
		color = getThemeColors().backgroundSecondary
	) {
		Column(
			Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 64.dp),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Image(
				painter = painterResource(id = R.drawable.aggiorna_app),
				contentDescription = "aggiorna app"
			)
			HypeTextSubtitle(text = stringResource(R.string.aggiorna_app))
			HypeTextBody(
				Modifier.padding(top = 24.dp),
				text = stringResource(R.string.aggiorna_app2),
				color = getThemeColors().stoneBase,
				textAlign = TextAlign.Center
			)
		}
		// The button sits outside the Column, so the column's centering and padding do not apply
		// to it. Its click handler uses a safe call, so a null activity opens nothing.
		HypeBlueButton("Aggiorna", {
			activity?.browser("https://play.google.com/store/apps/details?id=it.hype.app&hl=it&gl=US")
		})
	}
}
