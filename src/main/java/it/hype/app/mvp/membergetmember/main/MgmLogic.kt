/*
 * Maps the contest record returned by getContestRxMethod into a MainModel. The presenter splits
 * that model into card, main-screen data and walkthrough slides. The result is delivered on the
 * Android main thread, so the view callbacks can touch views.
 */
package it.hype.app.mvp.membergetmember.main

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import it.hype.app.mvp.membergetmember.getContestRxMethod
import it.hype.app.mvp.model.membergetmember.MainModel
import it.hype.app.mvp.model.membergetmember.MgmCard
import it.hype.app.mvp.model.membergetmember.MgmMain

@Deprecated("Replaced by new Loyalty")
class MgmLogic() {
    fun contestActive(): Single<MainModel> {
        // The same title and description feed both MgmCard and MgmMain. A missing popup, or a
        // popup without a cta, becomes an empty string. observeOn moves the mapped value and any
        // error onto the main thread.
        return getContestRxMethod().map { x ->
                            MainModel(
                                    MgmCard(
                                            x.icon,
                                            x.title,
                                            x.description,
                                            x.popup?.cta?:"",
                                    ),
                                    MgmMain(
                                            x.title,
                                            x.description,
                                            x.active,
                                            x.canInvite
                                    ),
                                    x.walkthrough
                            )
                        }
                        .observeOn(AndroidSchedulers.mainThread())
    }
}
