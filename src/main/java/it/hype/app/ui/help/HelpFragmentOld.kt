/*
 * Shows a help screen built with Jetpack Compose. HelpFragmentOld returns a ComposeView whose
 * content is MainHelpFragmentOld, themed dark or light to match the hosting activity.
 * MainHelpFragmentOld stacks a loading block, an app bar and a lazy list. The list's items come
 * from MainHelpFragmentOldLazyColumn, which receives the view model, a version label, the activity
 * and the fragment. QuestionRow and SupportRowOld are 72dp rows that end in a divider, and they
 * show null text as empty.
 */
package it.hype.app.ui.help

import android.os.Bundle
import androidx.compose.animation.ExperimentalAnimationApi
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.compose.HypeAppBar
import it.hype.app.components.compose.HypeIcon
import it.hype.app.components.compose.HypeTextBody
import it.hype.app.components.compose.HypeTextSmall
import it.hype.app.components.compose.HypeTheme
import it.hype.app.components.compose.getThemeColors
import it.hype.app.components.isDarkTheme
import it.hype.app.model.firebase.storage.Info
import it.hype.app.util.getImageFromCode
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.oldcore.deviceinfo.getBuildCode
import it.hype.core.oldcore.deviceinfo.getVersionApp

/**
 * Hosts the help screen built by MainHelpFragmentOld inside the Hype theme.
 */

class HelpFragmentOld : Fragment() {

    /**
     * viewModels() scopes this to the fragment, so it is created on first access inside setContent
     * and is shared for the fragment's lifetime.
     */
    private val viewModel: HelpViewModelOld by viewModels()

    /**
     * The ComposeView becomes the fragment's root view, and requireContext is valid because
     * onCreateView runs while the fragment is attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // The theme flag is read from the activity each time this content composes.
            HypeTheme(isDarkTheme(requireActivity())) {
                // Passing the fragment itself lets the screen navigate up and gives the list
                // builder the non-null fragment it requires.
                MainHelpFragmentOld(this@HelpFragmentOld, viewModel, requireActivity())
            }
        }
    }
}


/**
 * The opt-in covers the AnimatedVisibility call below.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun MainHelpFragmentOld(
    fragment: Fragment?,
    viewModel: HelpViewModelOld,
    activity: FragmentActivity,
) {
    // The 24dp horizontal padding applies to everything inside, the app bar included.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = 24.dp,
                vertical = 0.dp
            ),
        color = getThemeColors().backgroundSecondary
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While liveDataLoading is true, this content animates in above the app bar and takes
            // space there, pushing the bar down.
            AnimatedVisibility(visible = viewModel.liveDataLoading, content = ComposableSingletons.HelpFragmentOldKt.lambda_1)
            // If fragment is null, the back click does nothing.
            HypeAppBar(
                onBackClick = {
                    fragment?.findNavController()?.navigateUp()
                }
            )
            // Production builds label the version alone, and other environments add the build
            // code. Fragment must be non-null here, or the !! throws during composition.
            LazyColumn(
                content = MainHelpFragmentOldLazyColumn(
                    viewModel,
                    if (UrlEnvironment.isProduction()) stringResource(
                        id = R.string.vesione_n,
                        getVersionApp()
                    ) else stringResource(
                        id = R.string.vesione_n_and_build,
                        getVersionApp(),
                        getBuildCode()
                    ),
                    activity,
                    fragment!!
                )
            )
        }
    }
}

@Composable
fun QuestionRow(info: Info) {
    // The minimum height of 72dp is the 71dp box plus the 1dp divider.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 72.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp
                )
                .height(71.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            HypeTextBody(text = info.title ?: "")
        }
        Divider(
            color = getThemeColors().backgroundSecondary,
            thickness = 1.dp
        )
    }
}

@Composable
fun SupportRowOld(code: String?, title: String?, subtitle: String?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 72.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 16dp padding on every side leaves 39dp of the 71dp height for the icon and text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(71.dp)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon is chosen from code by getImageFromCode.
            HypeIcon(getImageFromCode(code))
            Column(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 0.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HypeTextBody(text = title ?: "")
                HypeTextSmall(
                    text = subtitle ?: "",
                    color = getThemeColors().stoneBase
                )
            }
            // Filling the remaining width pushes the arrow to the row's end edge.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_semi_arrowdx), contentDescription = null,
                    tint = getThemeColors().stoneLight
                )
            }
        }
        // The divider uses the same colour as the screen background, so it reads as a gap between
        // rows.
        Divider(
            color = getThemeColors().backgroundSecondary,
            thickness = 1.dp
        )
    }
}
