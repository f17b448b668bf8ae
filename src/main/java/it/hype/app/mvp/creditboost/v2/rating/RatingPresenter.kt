/*
 * Loads the rating data and drives a RatingView. subscribe attaches the view, and getData shows a
 * loader and then, on success, hides it and passes on the texts, criteria, disclaimer and button
 * URL. unsubscribe detaches the view and drops any pending request. If getData runs before
 * subscribe, the null-safe view calls simply do nothing.
 */
package it.hype.app.mvp.creditboost.v2.rating

import io.reactivex.disposables.CompositeDisposable

class RatingPresenter {
    private var view: RatingView? = null
    private val subscription = CompositeDisposable()
    private val logic = RatingLogic()

    fun getData() {
        view?.loader(true)
        subscription.add(
            logic.getData().subscribe({
                view?.loader(false)
                // A missing title, description or support link becomes an empty string, so the
                // view never receives null text.
                view?.showTitleSubtitle(
                    it.title ?: "",
                    it.description ?: "",
                    it.supportUrl?.title ?: "",
                    it.supportUrl?.content ?: ""
                )
                view?.showRating(it.fieldChecked)
                view?.showDisclaimer(it.disclaimerPage)
                view?.showButton(it.onboardingUrl)
            }, {
                // On failure, the loader is hidden and the error is only printed; the view is
                // given no error state.
                view?.loader(false)
                it.printStackTrace()
            }))
    }

    fun subscribe(view: RatingView?) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        // clear disposes pending requests but leaves the container usable, so the presenter can be
        // subscribed again.
        subscription.clear()
    }
}
