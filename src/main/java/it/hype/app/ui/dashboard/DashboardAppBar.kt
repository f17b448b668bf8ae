package it.hype.app.ui.dashboard

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import it.hype.app.R
import it.hype.app.components.compose.HypeIcon
import it.hype.app.components.compose.HypeImage

// Shows the user's profile picture, or the default avatar icon when none is available
private val AppBarProfileIcon: @Composable (Bitmap?) -> Unit = { bitmap: Bitmap? ->
    if (bitmap != null) HypeImage(bitmap) else HypeIcon(icon = R.drawable.ic_profile_avatar)
}
