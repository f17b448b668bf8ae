/*
 * Keeps a loader and section headings for two list-based screens as composable lambdas stored in
 * vals of nested objects. Each lambda is built once, when its object is first used, and the same
 * instance is reused on every composition. The loader lambdas take an AnimatedVisibilityScope
 * receiver, so they fit as the content of an animated visibility block. The heading lambdas take a
 * LazyItemScope receiver, so they fit as item content in a lazy list. Their texts are resolved
 * from string resources at composition time.
 */
package it.hype.app.ui.help

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.hype.app.R
import it.hype.app.components.compose.HypeLoader
import it.hype.app.components.compose.HypeTextHeadingLarge
import it.hype.app.components.compose.HypeTextSubtitle
import it.hype.app.components.compose.themeColors

@OptIn(ExperimentalAnimationApi::class)
object ComposableSingletons {

    // Shared composable lambdas used by the help screen
    object HelpFragmentKt {

        internal val lambda_1: @Composable (AnimatedVisibilityScope.() -> Unit) = {
            HypeLoader()
        }

        internal val lambda_2: @Composable (LazyItemScope.() -> Unit) = {
            HypeTextHeadingLarge(text = stringResource(id = R.string.help_title))
        }

        /**
         * Vertical padding of 16.dp puts equal space above and below the subtitle. The explicit
         * zero horizontal value adds no side spacing.
         */
        internal val lambda_3: @Composable (LazyItemScope.() -> Unit) = {
            HypeTextSubtitle(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                text = stringResource(id = R.string.la_tua_applicazione),
                color = themeColors.stoneBase
            )
        }

        /**
         * Gives the same 16.dp above and below as the vertical padding in lambda_3, written as
         * separate top and bottom values.
         */
        internal val lambda_4: @Composable (LazyItemScope.() -> Unit) = {
            HypeTextSubtitle(
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                text = stringResource(id = R.string.contatti),
                color = themeColors.stoneBase
            )
        }

        /**
         * Only top padding is set, so this subtitle has no space between it and the item that
         * follows.
         */
        internal val lambda_5: @Composable (LazyItemScope.() -> Unit) = {
            HypeTextSubtitle(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(id = R.string.how_can_we_help_you),
                color = themeColors.stoneBase
            )
        }
    }

    // Shared composable lambdas used by the legacy help screen
    object HelpFragmentOldKt {

        /**
         * Shows the same loader as the first group's lambda_1, but as a separate instance, so
         * either group can change without touching the other.
         */
        internal val lambda_1: @Composable (AnimatedVisibilityScope.() -> Unit) = {
            HypeLoader()
        }

        internal val lambda_2: @Composable (LazyItemScope.() -> Unit) = {
            HypeTextHeadingLarge(text = stringResource(id = R.string.aiuto_e_supporto))
        }

        internal val lambda_3: @Composable (LazyItemScope.() -> Unit) = {
            HypeTextSubtitle(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                text = stringResource(id = R.string.la_tua_applicazione),
                color = themeColors.stoneBase
            )
        }

        internal val lambda_4: @Composable (LazyItemScope.() -> Unit) = {
            HypeTextSubtitle(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                text = stringResource(id = R.string.risolvi_al_volo),
                color = themeColors.stoneBase
            )
        }

        /**
         * Gives 16.dp on top and bottom, matching lambda_4 of the first group.
         */
        internal val lambda_5: @Composable (LazyItemScope.() -> Unit) = {
            HypeTextSubtitle(
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                text = stringResource(id = R.string.contattaci),
                color = themeColors.stoneBase
            )
        }
    }
}
