/*
 * Reads viewModel.data and, when it is present, draws one rounded column with four parts: the
 * on-air header, the feed slider, the market header and the market slider. Both sliders use the
 * private WolfSlide card. Every click goes through the local open lambda, which tracks the event
 * with operationalPoint and passes the parsed Uri to onClick, so navigation is left to the caller.
 */
package it.hype.app.ui.wolf.entrypoint

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import it.hype.app.R
import it.hype.app.components.compose.HypeIcon
import it.hype.app.components.compose.HypeTextBody
import it.hype.app.components.compose.HypeTextSmall
import it.hype.app.components.compose.HypeTextSubtitle
import it.hype.app.components.compose.getThemeColors
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.wolf.WOLF_BASE_URI
import it.hype.app.ui.wolf.WOLF_MARKET_BASE_URI
import it.hype.app.ui.wolf.getWolfEntryPointUri

/**
 * The premium content entry point: the "on air" feed and the market offers of the CMS contents, each
 * item opening its page; nothing while there are no contents. The click gets the page's uri.
 */
@Composable
fun WolfEntryPoint(
    modifier: Modifier = Modifier,
    viewModel: WolfEntryPointViewModel,
    showIcon: Boolean,
    onClick: (Uri) -> Unit,
    operationalPoint: String,
) {
    // Returns before emitting anything, so no data means the entry point takes no space.
    val data = viewModel.data ?: return
    // Each click is tracked with the same event name. Only the point_of_engagement value differs
    // between callers.
    val open = { uri: String ->
        HypeMixPanel.track("WOLF_ENTRY_POINT", mapOf("point_of_engagement" to operationalPoint))
        onClick(Uri.parse(uri))
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(getThemeColors().greyscale400)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The whole header row opens WOLF_BASE_URI. The logo appears only when showIcon is true.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { open(WOLF_BASE_URI) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showIcon) HypeIcon(R.drawable.wolf_logo)
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                HypeTextSubtitle(text = data.onAirTitle)
                HypeTextSmall(text = data.onAirSubtitle, color = getThemeColors().stoneBase)
            }
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Slides are built by index. Each element becomes its page uri through
            // getWolfEntryPointUri.
            items(data.feedSlider.size) { index ->
                val content = data.feedSlider[index]
                WolfSlide(content.title, content.subtitle) { open(getWolfEntryPointUri(content.element)) }
            }
        }
        // The market header opens WOLF_MARKET_BASE_URI, not a single offer.
        Column(modifier = Modifier.fillMaxWidth().clickable { open(WOLF_MARKET_BASE_URI) }) {
            HypeTextSubtitle(text = data.marketTitle)
            HypeTextSmall(text = data.marketSubtitle, color = getThemeColors().stoneBase)
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(data.marketSlider.size) { index ->
                val offer = data.marketSlider[index]
                // Offers pass no subtitle, so only their title shows.
                WolfSlide(offer.title, null) { open(getWolfEntryPointUri(offer.element)) }
            }
        }
    }
}

/**
 * Each card is 160dp wide. Clipping comes before background and clickable, so both follow the
 * rounded corners. clickable comes before padding, so the padded area responds to taps too.
 */
@Composable
private fun WolfSlide(title: String, subtitle: String?, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .width(160.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(getThemeColors().backgroundSecondary)
            .clickable(onClick = onClick)
            .padding(12.dp),
    ) {
        // Titles and subtitles are each cut to two lines to keep the cards the same height.
        HypeTextBody(text = title, maxLines = 2)
        subtitle?.let { HypeTextSmall(text = it, color = getThemeColors().stoneBase, maxLines = 2) }
    }
}
