package it.hype.app.ui.accreditastipendio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import it.hype.app.components.compose.HypeLoader

@Composable
internal fun AnimatedVisibilityScope.AddSalaryLoader() {
    HypeLoader()
}
