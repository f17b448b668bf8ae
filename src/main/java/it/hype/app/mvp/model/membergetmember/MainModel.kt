/*
 * Bundles an MgmCard, an MgmMain and a list of walkthrough slides into one value.
 */
package it.hype.app.mvp.model.membergetmember

import it.hype.core.model.vo.WalkThroughSlide

@Deprecated(message = "Replaced by new Loyalty")
data class MainModel constructor(
        val card: MgmCard,
        val main: MgmMain,
        val wt: List<WalkThroughSlide>
)
