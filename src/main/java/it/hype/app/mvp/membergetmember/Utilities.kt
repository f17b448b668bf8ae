/*
 * Fetches the active contest and uses it to share the user's invitation link. getContestRxMethod
 * runs the request on the io scheduler, stores the chosen contest id in ContestCache and emits the
 * contest. shareRxInvitationUrl maps the contest to an (inviteUrl, canInvite) pair and switches to
 * fallbackRxInvitationUrl on any error. On the main thread it then either shares the link or
 * navigates to becomeAmbassador. The loader shown on MainActivity at the start is hidden in the
 * subscribe callback on both success and error.
 */
package it.hype.app.mvp.membergetmember

import android.app.Activity
import androidx.navigation.findNavController
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.model.membergetmember.ContestBean
import it.hype.app.preferences.UrlStatic
import it.hype.app.util.share
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.oldcore.multihypeservices.StatisURLOfTheUserServices

/**
 * [Deprecated(message = "Replaced by new Loyalty")]
 */
@Deprecated(message = "Replaced by new Loyalty")
fun getContestRxMethod(): Single<ContestBean> {
    // defer postpones the blocking request until subscription, so it runs on the io scheduler
    // rather than on the caller's thread.
    return Single
        .defer {
            val hypeWsResponse =
                HypeDataManager.get(
                    "/contests/active/v2",
                    ContestBean::class.java
                )

            if (hypeWsResponse.exception != null) {
                hypeWsResponse.exception?.printStackTrace()
                return@defer Single.error(hypeWsResponse.exception)
            } else {
                // The first active contest wins; if none is active, the first entry is used. For
                // example, [A inactive, B active] yields B, and [A inactive, C inactive] yields A.
                var contest: ContestBean? = hypeWsResponse.resultList?.firstOrNull { it.active }

                // On an empty list, get(0) throws inside defer, and the Single then fails with
                // that exception.
                if (contest == null) contest = hypeWsResponse.resultList?.get(0)
                // Each successful fetch overwrites the cached id, leaving it null when no contest
                // was found.
                ContestCache.idSelectedContest = contest?.id

                return@defer Single.just(contest)
            }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}

/**
 * [Deprecated(message = "Replaced by new Loyalty")]
 */
@Deprecated(message = "Replaced by new Loyalty")
fun shareRxInvitationUrl(activity: Activity) : Disposable {
    (activity as MainActivity).showLoader(true)

    // The caller owns the returned Disposable.
    return getContestRxMethod()
        // Get url from service call
        .map { it.inviteUrl to it.canInvite }

        // Fallback to static url cache
        .onErrorResumeNext {
            it.printStackTrace()
            fallbackRxInvitationUrl(activity)
        }

        .observeOn(AndroidSchedulers.mainThread())

        // Share invitation url
        .subscribe { result, error ->
            (activity as MainActivity).showLoader(false)

            // Branch order matters: an error is handled first, so result is only read on success.
            when {
                error != null -> {
                    error.printStackTrace()
                }
                result.second -> {
                    activity.share(
                        activity.getString(R.string.how_share),
                        activity.getString(R.string.how_share_subject),
                        activity.getString(R.string.how_share_text, result.first)
                    )
                }
                else -> {
                    // Requires the activity layout to contain nav_host_fragment.
                    activity.findNavController(R.id.nav_host_fragment).navigate(R.id.becomeAmbassador)
                }
            }
        }
}

/**
 * [Deprecated(message = "Replaced by new Loyalty")]
 */
@Deprecated(message = "Replaced by new Loyalty")
private fun fallbackRxInvitationUrl(activity : Activity) : Single<Pair<String, Boolean>> {
    // An empty or missing cached URL makes the Maybe empty, and toSingle turns that into an error,
    // which triggers the service lookup below.
    return Maybe
        .defer {
            val inviteDynUrl = UrlStatic.getPreference(activity).inviteUrl

            if (!inviteDynUrl.isNullOrEmpty()) {
                Maybe.just(inviteDynUrl to true)
            } else Maybe.empty()
        }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .toSingle()
        .onErrorResumeNext {
            it.printStackTrace()
            // The returned map is saved through addMap, and inviteUrl is then read back from the
            // preferences. singleOrError fails unless exactly one item is emitted. Both fallback
            // paths report canInvite as true.
            StatisURLOfTheUserServices.getUrlAsObservable()
                .map {
                    UrlStatic.getPreference(activity).addMap(it)
                    UrlStatic.getPreference(activity).inviteUrl to true
                }
                .singleOrError()
        }
        .observeOn(AndroidSchedulers.mainThread())
}
