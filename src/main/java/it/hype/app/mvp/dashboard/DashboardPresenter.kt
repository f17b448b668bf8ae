/*
 * Drives the dashboard screen: a view attaches through subscribe, then loadAll, loadBalance and
 * the request actions start RxJava calls on DashboardLogic and hand the results to the view.
 * Dashboard sections all flow through one PublishSubject, so the view gets each one through
 * showElement in whatever order the streams emit. Every subscription goes into one
 * CompositeDisposable, and unsubscribe clears it along with the view reference. Sections emitted
 * before subscribe are lost, so subscribe must come before loadAll.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import it.hype.app.components.dls.CardInfo
import it.hype.app.components.dls.CardType
import it.hype.app.mvp.model.dashboard.DashboardSection
import it.hype.app.mvp.model.dashboard.ListPrettyCardInfo
import it.hype.app.mvp.model.dashboard.ListaPrettyBadges
import it.hype.app.mvp.model.dashboard.PrettyBundleRequest
import it.hype.app.mvp.model.dashboard.PrettyMovementsBundle
import it.hype.app.util.plusAssign
import it.hype.core.model.vo.dashboard.Request
import timber.log.Timber

class DashboardPresenter(private val logic: DashboardLogic) {
    private val disposables = CompositeDisposable()

    /**
     * A hot stream with no replay: each section reaches only the observer attached at the moment
     * it is emitted.
     */
    private val dashboardSectionSubject = PublishSubject.create<DashboardSection>()

    /**
     * Null while detached; callbacks go through view?. so any result that arrives then is dropped.
     */
    private var view: DashboardView? = null

    /**
     * Success leaves accepted as the only true flag, while failure clears just loading and keeps
     * the earlier flags. The passed request object is changed in place and redrawn.
     */
    fun acceptRequest(request: Request, otp: String? = null) {
        view?.apply {
            // Loading is only set while a view is attached, since it sits inside view?.apply.
            request.loading = true
            updateRequest(request)
        }
        disposables.add(
            logic.acceptRequest(request.id.toString(), otp)
                .subscribe(
                    {
                        view?.apply {
                            request.rejected = false
                            request.accepted = true
                            request.deleted = false
                            request.loading = false
                            updateRequest(request)
                        }
                    },
                    {
                        view?.showError(it)
                        view?.apply {
                            request.loading = false
                            updateRequest(request)
                        }
                    }
                )
        )
    }

    /**
     * Follows the same pattern as acceptRequest, but success leaves deleted as the only true flag.
     */
    fun deleteRequest(request: Request) {

        view?.apply {
            request.loading = true
            updateRequest(request)
        }
        disposables.add(
            logic.deleteRequest(request.id.toString())
                .subscribe(
                    {
                        view?.apply {
                            request.rejected = false
                            request.accepted = false
                            request.deleted = true
                            request.loading = false
                            updateRequest(request)
                        }
                    },
                    {
                        view?.showError(it)
                        view?.apply {
                            request.loading = false
                            updateRequest(request)
                        }
                    }
                )
        )
    }

    /**
     * Passes each emitted value straight to the view.
     */
    fun hasToShowPopupAfterStrongLogin() {

        disposables.add(logic.hasToShowPopupAfterStrongLogin()
            .subscribe {
                view?.showPopUpAfterStrongLogin(it)
            })

    }

    /**
     * Shared by the loadAll streams: one failing stream hides the loader and shows its error,
     * while the other streams keep running.
     */
    private val errorAction: (Throwable) -> Unit = {
        it.printStackTrace()
        view?.showLoader(false)
        view?.showError(it)
    }

    fun loadAll(isRefresh: Boolean = false) {

        // These two fixed cards are emitted at once, before any network result, so an attached
        // view shows them first.
        dashboardSectionSubject.onNext(
            ListPrettyCardInfo(
                mutableListOf<CardInfo>().apply {
                    add(logic.getCardInfo(CardType.INVITE_FRIENDS))
                    add(logic.getCardInfo(CardType.RISPARMI))
                }
            )
        )

        disposables.add(
            logic.getBalance(isRefresh)
                .subscribe(
                    {
                        view?.showBalance(it)
                    }, errorAction
                )
        )

        disposables.add(
            logic.getFavouritesHypers(isRefresh)
                .subscribe(
                    {
                        dashboardSectionSubject.onNext(it)
                    }, errorAction
                )
        )
        disposables.add(
            logic.getBadges(isRefresh)
                .subscribe(
                    {
                        dashboardSectionSubject.onNext(ListaPrettyBadges(it))
                    }, errorAction
                )
        )
        disposables.add(logic.getMovements(isRefresh)
            .subscribe({
                // Example: zero movements and two requests still take this branch, which emits an
                // empty movements bundle and then the requests bundle. The reward lookup runs only
                // when both lists are empty.
                if (it.movements.isNotEmpty() || it.requests.requests.isNotEmpty()) {
                    dashboardSectionSubject.onNext(PrettyMovementsBundle(it.movements))
                    if (it.requests.requests.isNotEmpty())
                        dashboardSectionSubject.onNext(
                            PrettyBundleRequest(
                                it.requests.requests,
                                it.requests.type
                            )
                        )
                } else {
                    // No movements and no requests: show the initial status with the bonus amount
                    disposables.add(
                        logic.getRewardDataLogic().subscribe({ rewardData ->
                            view?.showInitialStatus(rewardData?.bonusAmount ?: 0)
                        }, { error ->
                            Timber.e(error)
                            // Called with no amount, so the view's default applies.
                            view?.showInitialStatus()
                        }))
                }
            }, errorAction)
        )
    }

    /**
     * Always forces a refresh, and on error it leaves the loader as it is.
     */
    fun loadBalance() {
        disposables += logic.getBalance(true).subscribe({
            view?.showBalance(it)
        }, {
            view?.showError(it)
        })
    }

    /**
     * Success leaves rejected as the only true flag.
     */
    fun rejectRequest(request: Request) {

        view?.apply {
            request.loading = true
            updateRequest(request)
        }
        disposables.add(
            logic.rejectRequest(request.id.toString())
                .subscribe(
                    {
                        view?.apply {
                            request.rejected = true
                            request.accepted = false
                            request.deleted = false
                            request.loading = false
                            updateRequest(request)
                        }
                    },
                    {
                        view?.showError(it)
                        view?.apply {
                            request.loading = false
                            updateRequest(request)
                        }
                    }
                )
        )


    }

    /**
     * Each section also hides the loader. The lambda captures the view parameter rather than the
     * field, and the subscription lasts until unsubscribe clears it.
     */
    fun subscribe(view: DashboardView) {
        this.view = view
        disposables.add(dashboardSectionSubject.subscribe({
            view.showLoader(false)
            view.showElement(it)
        }, {
            view.showLoader(false)
            it.printStackTrace()
        }))
    }

    /**
     * Nothing opens when qarShown is false, and errors are only printed.
     */
    fun showQar() {
        disposables += logic.showQar()
            .subscribe({ (qarShown, isStrongAuthNeeded) ->
                if (qarShown) {
                    view?.openQar(isStrongAuthNeeded)
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * clear rather than dispose keeps the container usable, so the presenter can be subscribed
     * again.
     */
    fun unsubscribe() {
        this.view = null
        disposables.clear()
    }

}
