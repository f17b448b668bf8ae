/*
 * A process-wide mutable holder for the selected contest, its walkthrough slides and two URLs.
 */
package it.hype.app.mvp.membergetmember

import it.hype.core.model.vo.WalkThroughSlide

@Deprecated("Replaced by new Loyalty")
object ContestCache {
    var idSelectedContest: String? = null
    var walkth: List<WalkThroughSlide>? = null
    var rulesUrl = ""
    var supportUrl = ""
}
