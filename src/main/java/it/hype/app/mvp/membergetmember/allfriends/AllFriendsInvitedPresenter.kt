/*
 * Sits between the fragment and AllFriendsInvitedLogic, holding the attached view and every fetch
 * subscription until unsubscribe.
 */
package it.hype.app.mvp.membergetmember.allfriends

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign

@Deprecated("Replaced by new Loyalty")
class AllFriendsInvitedPresenter(private val logic: AllFriendsInvitedLogic) {

    private var view: AllFriendsInvitedView? = null
    private val disposables = CompositeDisposable()

    fun getFriends(refresh: Boolean) {
        // The loader is shown only when refresh is true; either outcome hides it before delivering
        // the result.
        view?.loading(refresh)
        disposables += logic.getFriends(refresh).subscribe({ result ->
            view?.loading(false)
            view?.showFriends(result)
        }, {
            view?.loading(false)
            view?.fetchFailed()
        })
    }

    fun subscribe(view: AllFriendsInvitedView) {
        this.view = view
    }

    /**
     * Detaches the view and clears the pending subscriptions.
     */
    fun unsubscribe() {
        view = null
        // Unlike dispose, clear leaves the container usable, so a later subscribe and getFriends
        // still work.
        disposables.clear()
    }
}
