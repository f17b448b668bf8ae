/*
 * Contract for the rating screen that RatingPresenter calls. It covers a loading toggle, the
 * header texts with a support link, the criteria list, the disclaimer and the onboarding button
 * URL.
 */
package it.hype.app.mvp.creditboost.v2.rating

import it.hype.core.model.vo.DisclaimerPage
import it.hype.app.mvp.model.creditboost.v2.FieldChecked

interface RatingView {
    fun loader(loading : Boolean)
    fun showRating(list: List<FieldChecked>?)
    fun showTitleSubtitle(
        title: String,
        subtitle: String,
        supportTitle: String,
        supportContent: String
    )
    fun showDisclaimer(disclaimerPage: DisclaimerPage?)
    fun showButton(url: String? = null)
}
