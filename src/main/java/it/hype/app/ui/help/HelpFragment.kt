/*
 * Builds the help screen with Compose inside a fragment. onCreateView returns a ComposeView that
 * draws MainHelpFragment under the app theme. MainHelpFragment stacks a loading animation, an app
 * bar with a back action, and a lazy list filled by HelpListContent, which receives the view
 * model, a version label, the fragment and the activity. Separately, onViewCreated watches the
 * view model's walkthrough data and opens a walkthrough dialog for each non-null value.
 * QuestionRow and SupportRow are the row layouts for FAQ entries and contact cards.
 */
package it.hype.app.ui.help

import android.os.Bundle
import androidx.compose.animation.ExperimentalAnimationApi
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import it.hype.app.R
import it.hype.app.components.compose.HypeAppBar
import it.hype.app.components.compose.HypeIcon
import it.hype.app.components.compose.HypeTextBody
import it.hype.app.components.compose.HypeTextSmall
import it.hype.app.components.compose.HypeTheme
import it.hype.app.components.compose.getThemeColors
import it.hype.app.components.isDarkTheme
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.newwalkthrough.NewWalkthroughFragment
import it.hype.app.util.getImageFromCode
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.help.ContactType
import it.hype.core.model.vo.help.HelpArticle
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey
import it.hype.core.oldcore.deviceinfo.getBuildCode
import it.hype.core.oldcore.deviceinfo.getVersionApp

class HelpFragment : Fragment() {

    /**
     * This is scoped to this fragment. The same instance is handed to the composable tree and
     * observed for walkthroughs in onViewCreated.
     */
    internal val viewModel: HelpViewModel by viewModels()
    /**
     * This is scoped to the hosting activity, so it is the instance that other fragments of that
     * activity also get.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * A ComposeView is returned instead of an inflated layout. The dark or light theme is read
     * from the activity whenever this content is composed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        setContent {
            HypeTheme(isDarkTheme(requireActivity())) {
                MainHelpFragment(this@HelpFragment, viewModel, requireActivity())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation is tied to the view lifecycle, so it stops when the view is destroyed. Null
        // values are ignored. Each non-null value shows a new dialog on the activity's fragment
        // manager, keyed to the chatbot section with poe "DASHBOARD", so emitting the same
        // walkthrough twice shows it twice.
        viewModel.walkthrough.observe(viewLifecycleOwner) {
            if (it != null)
                NewWalkthroughFragment.getInstance(
                    walkthrough = it,
                    walkthroughKey = NewWalkthroughKey.SectionAccessKey.ChatbotSection(),
                    poe = "DASHBOARD"
                ).show(requireActivity().supportFragmentManager)
        }
    }

}


@Composable
@Preview
fun HelpPreview() {

}

/**
 * Pagina principale dell'Help con tutte le rows
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun MainHelpFragment(
    fragment: Fragment,
    viewModel: HelpViewModel,
    activity: FragmentActivity
) {
    // The 24dp padding is applied only horizontally, so the app bar and the list reach the top and
    // bottom edges while staying inset from the sides.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp),
        color = getThemeColors().backgroundSecondary
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The loading animation sits above the app bar and is visible only while
            // liveDataLoading is true.
            AnimatedVisibility(visible = viewModel.liveDataLoading, content = ComposableSingletons.HelpFragmentKt.lambda_1)
            HypeAppBar(
                onBackClick = NavigateUpAction(fragment)
            )
            // The version label depends on the environment. Production builds show only the app
            // version, while other environments use the second string, which also includes the
            // build code.
            LazyColumn(content = HelpListContent(viewModel, if (UrlEnvironment.isProduction()) stringResource(R.string.vesione_n, getVersionApp())
            else stringResource(R.string.vesione_n_and_build, getVersionApp(), getBuildCode()), fragment, activity))
        }
    }
}

/**
 * Row per la domanda della FAQ
 */
@Composable
fun QuestionRow(helpArticle: HelpArticle) {
    // The Column only has a minimum height, but the Box inside it is fixed at 72dp. The title is
    // therefore centred vertically within those 72dp, and the divider follows below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 72.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                .height(72.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            HypeTextBody(text = helpArticle.title)
        }
        // The divider uses the same colour as the screen background, so it reads as a 1dp gap
        // between rows.
        Divider(thickness = 1.dp, color = getThemeColors().backgroundSecondary)
    }
}

/**
 * Row per le card di contatto
 * Caso particolare, se il contatto è un chatbot, appare una tag con scritto il titolo del chatbot contattato
 */
@Composable
fun SupportRow(imageCode: String?, title: String?, subtitle: String?, contactType: ContactType?, bean: CrmGenericBean?) {
    // Each contact card is a fixed 72dp main row. For chatbot contacts, an optional tag row is
    // added below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 72.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon is resolved from the image code. The middle column takes all the
            // remaining width through weight(1f), which keeps the trailing arrow at the right
            // edge.
            HypeIcon(icon = imageCode.getImageFromCode())
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title or subtitle is shown as empty text. The subtitle is limited to two
                // lines and ends with an ellipsis when it is longer.
                HypeTextBody(text = title ?: "")
                HypeTextSmall(
                    text = subtitle ?: "",
                    color = getThemeColors().stoneBase,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // This arrow is decorative, so it has no content description.
            Icon(
                painter = painterResource(id = R.drawable.ic_semi_arrowdx),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = getThemeColors().stoneLight
            )
        }
        // The tag row appears only when the contact type is CHATBOT and a bean is present. Any
        // other contact type, or a missing bean, renders just the main row and the divider.
        if (contactType == ContactType.CHATBOT && bean != null) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .height(28.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(color = getThemeColors().skyLight20A),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is optional. Without it, the title starts at the tag's left edge with
                // no icon padding.
                bean.icon?.let {
                    Icon(
                        painter = painterResource(id = it.getImageFromCode()),
                        contentDescription = null,
                        tint = getThemeColors().skyWinter,
                        modifier = Modifier.padding(
                            horizontal = 8.dp,
                            vertical = 0.dp
                        )
                    )
                }
                // The title is drawn only when both colour and title are set. The colour string
                // goes through android.graphics.Color.parseColor, which accepts forms such as
                // "#RRGGBB" and throws IllegalArgumentException for text it cannot parse.
                bean.color?.let {
                    bean.title?.let { title ->
                        Text(text = title, color = Color(android.graphics.Color.parseColor(it)))
                    }
                }
            }
        }
        // The divider closes the card in both cases, below the tag row when it is shown.
        Divider(thickness = 1.dp, color = getThemeColors().backgroundSecondary)
    }
}
