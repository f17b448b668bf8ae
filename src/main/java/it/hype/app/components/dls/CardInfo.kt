/*
 * Holds one card's type, badge look, texts, optional media, click action and backend action.
 * Mutable fields such as position and action can be set after construction, and equality compares
 * all fields, including the action lambda.
 */
package it.hype.app.components.dls

import android.view.View
import it.hype.core.model.vo.dashboard.UpgradeBundle
import it.hype.core.model.vo.movement.Action

@Deprecated("Sostituiti dalle tiny cards")
data class CardInfo(
    val cardType: CardType,
    val background: CardBadgeType,
    val imageId: Int? = null,
    val title: String,
    val body: String,
    val isFullScreen: Boolean = false,
    var action: ((View) -> Unit)? = null,
    var position: Int = 0,
    var upgradeBundle: UpgradeBundle? = null,
    var imageCode: String? = null,
    val BEAction: Action? = null,
    var imageUrl: String? = null,
    var imageBackgroundUrl: String? = null,
    var videoUrl: String? = null
)
