/*
 * Loads the detail of the currently selected contest and reshapes it into the bundle the invite
 * screen shows. getAll wraps a blocking fetch, keyed by ContestCache.idSelectedContest, in defer.
 * It runs the fetch on the IO scheduler and turns a stored exception into an error signal. It then
 * maps the bean into a YourInviteBundle through the two private extension helpers and delivers the
 * result on the Android main thread. The contest id is read at subscription time, so it must be
 * set before the returned Single is subscribed.
 */
package it.hype.app.mvp.membergetmember.yourinvite

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.mvp.membergetmember.ContestCache
import it.hype.app.mvp.model.membergetmember.DetailContestBean
import it.hype.app.mvp.model.membergetmember.InvitationCell
import it.hype.app.mvp.model.membergetmember.MgmBadge
import it.hype.app.mvp.model.membergetmember.MgmBadgeType
import it.hype.app.mvp.model.membergetmember.StatusRecap
import it.hype.app.mvp.model.membergetmember.YourInviteBundle
import it.hype.app.mvp.model.membergetmember.YourInviteFooter
import it.hype.app.mvp.model.membergetmember.YourInvitedPoints
import it.hype.app.util.getHypeDrawable
import it.hype.core.oldcore.data.core.HypeDataManager

@Suppress("MemberVisibilityCanBePrivate")
@Deprecated("Replaced by new Loyalty")
class YourInviteLogic {

    /**
     * Turns each status recap into a badge, tinting its icon with the azure color and mapping the
     * raw type through MgmBadgeType.cast. The output keeps the input order and size, so an empty
     * list gives no badges.
     */
    private fun List<StatusRecap>.convertInBadges(): List<MgmBadge> {
        return map { recap ->
            MgmBadge(
                getHypeDrawable(recap.icon, R.color.azure),
                recap.title,
                recap.description,
                MgmBadgeType.cast(recap.type)
            )
        }
    }

    private fun DetailContestBean.getInvitationCells(): List<InvitationCell> {
        // Builds one cell per latest invitation in list order. The explicit InvitationCell type
        // argument widens the list so that a ShowAllCell can be appended.
        val l = latestInvitations.map {
            InvitationCell.YourInvitedCell(
                it
            )
        }.toMutableList<InvitationCell>()
        // When viewAll is set, a single trailing ShowAllCell follows the invitations; for example,
        // two invitations give three cells.
        if (viewAll) {
            l.add(InvitationCell.ShowAllCell)
        }
        return l
    }

    fun getAll(): Single<YourInviteBundle> {
        return Single
            .defer {
                // The fetch sits inside defer, so each subscription makes its own request on the
                // subscribeOn scheduler instead of calling it when getAll is invoked.
                val result = HypeDataManager.get(
                    "/contests/v2/${ContestCache.idSelectedContest}",
                    DetailContestBean::class.java
                )

                // A null exception means success, and the result is emitted as is. Otherwise the
                // exception is printed and becomes the error passed to the subscriber's error
                // handler.
                with(result.exception) {
                    if (this == null)
                        Single.just(result.result)
                    else {
                        printStackTrace()
                        Single.error(this)
                    }
                }
            }
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .map { detailContestBean ->
                with(detailContestBean) {
                    // A null support URL becomes an empty string. The footer text is the
                    // description with a fixed domain string replaced case-insensitively, followed
                    // by a space and the rule URLs, which are also passed on unchanged.
                    YourInviteBundle(
                        active,
                        YourInvitedPoints(pointsThreshold, points),
                        statusRecapList.convertInBadges(),
                        getInvitationCells(),
                        supportUrl ?: "",
                        YourInviteFooter(
                            "${
                                description.replace(
                                    "amazon.it",
                                    "Amazon",
                                    true
                                )
                            } $ruleUrls",
                            ruleUrls
                        )
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
