/*
 * Shows HypeLoader through a composable extension on AnimatedVisibilityScope, so it can be called
 * only inside animated visibility content.
 */
package it.hype.app.ui.accreditastipendio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import it.hype.app.components.compose.HypeLoader

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun AnimatedVisibilityScope.AddSalaryLoader() {
    HypeLoader()
}
