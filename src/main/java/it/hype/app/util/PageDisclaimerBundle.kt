/*
 * Immutable holder for a disclaimer page's content. Title and description are required, while the
 * images, actions, footer disclaimer, skipMax and CRM id default to null.
 */
package it.hype.app.util

import it.hype.core.model.vo.Action
import it.hype.core.model.vo.FooterDisclaimer

data class PageDisclaimerBundle(
    val title: String,
    val description: String,
    val imageUrl: String?,
    val footerImageUrl: String? = null,
    val action: Action? = null,
    val secondaryAction: Action? = null,
    val footerDisclaimer: FooterDisclaimer? = null,
    val skipMax: Int? = null,
    val idContentCrm: String? = null
)
