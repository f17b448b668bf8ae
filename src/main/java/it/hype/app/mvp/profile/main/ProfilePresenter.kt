/*
 * Connects ProfileLogic's reactive calls to an attached ProfileView. Each fetch method subscribes
 * to one logic call, forwards the result or error to the view, and adds the disposable to one
 * shared CompositeDisposable. Call subscribe first: before it, and after unsubscribe, every view
 * call is skipped because view is null.
 */
package it.hype.app.mvp.profile.main

import android.net.Uri

import io.reactivex.disposables.CompositeDisposable

class ProfilePresenter(private val logic: ProfileLogic) {

    private var view: ProfileView? = null

    private val subscriptions = CompositeDisposable()

    fun areDocumentsAvailable() {
        subscriptions.add(logic.areDocumentsAvailable().subscribe({ view?.enableDocuments(it) }, {
            it.printStackTrace()
            // On failure, documents are explicitly disabled rather than left in their previous
            // state.
            view?.enableDocuments(false)
        }))
    }

    fun getCounters() {
        subscriptions.add(logic.getCounters().subscribe({
            // The pair's first item is the counter list and the second is the limits.
            view?.showCounters(it.first, it.second)
        }, {
            it.printStackTrace()
        }))
    }

    fun getLimits() {
        subscriptions.add(logic.getLimits().subscribe({
            view?.showLimits(it)
        }, {
            it.printStackTrace()
        }))
    }

    fun getPlan() {
        subscriptions.add(logic.getPlan().subscribe({
            view?.showPlan(it)
        }, {
            it.printStackTrace()
        }))
    }

    fun getProfileData() {
        view?.loading(true)
        subscriptions.add(logic.getProfileData().subscribe({
            view?.showProfileData(it)
            view?.loading(false)
        }, {
            it.printStackTrace()
            view?.loading(false)
            view?.showError(it)
        }))
    }

    fun subscribe(view: ProfileView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
        // clear disposes pending work but keeps the composite reusable, so a later subscribe can
        // fetch again.
        this.subscriptions.clear()
    }

    fun updateProfilePic(mImageCaptureUri: Uri) {
        view?.loading()

        subscriptions.add(logic.cropImage(mImageCaptureUri).subscribe({
            view?.updateImage(it)

            // The upload starts only after cropping succeeds, once the cropped bitmap is already
            // shown, and it joins the same composite.
            subscriptions.add(logic.updateImage(it).subscribe({
                view?.loading(false)
            }, {
                view?.loading(false)
                view?.showError(it)
            }))
        }, {
            view?.loading(false)
            view?.showError(it)
        }))
    }
}
