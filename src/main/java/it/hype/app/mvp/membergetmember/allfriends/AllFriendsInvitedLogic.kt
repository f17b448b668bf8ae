/*
 * Fetches the latest invitations of the selected contest as a Single. The HypeDataManager request
 * runs on the io scheduler, each Invitation is mapped to a YourInvitedCell, and the list is
 * emitted on the main thread.
 */
package it.hype.app.mvp.membergetmember.allfriends

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.membergetmember.ContestCache
import it.hype.app.mvp.model.membergetmember.Invitation
import it.hype.app.mvp.model.membergetmember.InvitationCell
import it.hype.core.oldcore.data.core.HypeDataManager

@Deprecated("Replaced by new Loyalty")
class AllFriendsInvitedLogic {

    /**
     * Retrieve the list of invitations from the backend or from caches.
     */
    fun getFriends(refresh: Boolean): Single<List<InvitationCell.YourInvitedCell>> =
        Single.defer {
            // Because this runs inside defer, the request and the read of
            // ContestCache.idSelectedContest happen on each subscription, not when getFriends is
            // called.
            val response = HypeDataManager.get(
                "/v2/contests/latestInvitations/${ContestCache.idSelectedContest}",
                Invitation::class.java
            ) { !refresh }

            // A failed response becomes an error Single, which the presenter turns into
            // fetchFailed.
            if (response.exception != null) {
                response.exception?.printStackTrace()
                Single.error<List<Invitation>>(response.exception)
            } else {
                Single.just(response.resultList)
            }
        }
            .map { list -> list.map { InvitationCell.YourInvitedCell(it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
