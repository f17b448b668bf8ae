/*
 * Maps a disclaimer record, whose fields may all be null, into a DisclaimerPage. Empty strings
 * become null, and an action is built only when its title is present.
 */
package it.hype.core.model.vo.disclaimer

import it.hype.core.model.vo.Action
import it.hype.core.model.vo.ActionType
import it.hype.core.model.vo.DisclaimerPage

//Il disclaimer descritto sul CMS
data class DisclaimerCms(
    val actionTitle: String? = null,
    val actionTrackingEvent: String? = null,
    val description: String? = null,
    val footerImage: String? = null,
    val id: String? = null,
    val mainImageUrl: String? = null,
    val key: String? = null,
    val secondaryActionTitle: String? = null,
    val secondaryActionTrackingEvent: String? = null,
    val title: String? = null
) {
    /**
     * Null and empty text both become null, so the page sees a single absent case. The id and key
     * fields are not carried over.
     */
    fun toDisclaimerPage() =
        DisclaimerPage(
            description = description.takeIf { !it.isNullOrEmpty() },
            footerImage = footerImage.takeIf { !it.isNullOrEmpty() },
            image = mainImageUrl.takeIf { !it.isNullOrEmpty() },
            title = title.takeIf { !it.isNullOrEmpty() },
            action = actionTitle.takeIf { !it.isNullOrEmpty() }?.let {
                // A primary action exists only when actionTitle is non-empty; its tracking event
                // may still be null or empty.
                Action(
                    title = it,
                    type = ActionType.CUSTOM.type,
                    trackEvent = actionTrackingEvent
                )
            },
            secondaryAction = secondaryActionTitle.takeIf { !it.isNullOrEmpty() }?.let {
                // The secondary action follows the same rule: a blank secondaryActionTitle gives
                // no action even when secondaryActionTrackingEvent is set.
                Action(
                    title = it,
                    type = ActionType.CUSTOM.type,
                    trackEvent = secondaryActionTrackingEvent
                )
            }
        )
}
