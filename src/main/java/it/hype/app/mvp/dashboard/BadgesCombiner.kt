/*
 * Merges the six dashboard badge sources into the ordered badge list. Each optional badge becomes
 * null when its condition fails, and filterNotNull then removes it. The current stats and total
 * goal badges are non-null parameters, so the list always holds between two and five badges.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.functions.Function6
import it.hype.app.mvp.model.WrapperResultObservable
import it.hype.app.mvp.model.creditboost.v2.Installment
import it.hype.app.mvp.model.dashboard.PrettyBadge

class BadgesCombiner(
    private val logic: DashboardLogic
) : Function6<
        PrettyBadge,
        PrettyBadge,
        PrettyBadge,
        WrapperResultObservable<Installment>,
        WrapperResultObservable<Boolean>,
        WrapperResultObservable<PrettyBadge>,
        List<PrettyBadge>
    > {

    /**
     * The installment badge comes first, and only when the wrapper has a result. The last movement
     * badge is kept only when showBadge is true. The cash back badge is hidden when the service
     * check result is null or false.
     */
    override fun apply(
        currentStatsBadge: PrettyBadge,
        cashBackBadge: PrettyBadge,
        totalGoalBadge: PrettyBadge,
        cbAvailableInstallment: WrapperResultObservable<Installment>,
        isBuyOnActive: WrapperResultObservable<Boolean>,
        lastMovementBadge: WrapperResultObservable<PrettyBadge>
    ): List<PrettyBadge> =
        listOf(
            cbAvailableInstallment.result?.let(logic::getBadgeCBExpired),
            currentStatsBadge,
            lastMovementBadge.result.takeIf { it?.showBadge == true },
            cashBackBadge.takeIf{ isBuyOnActive.result == true },
            totalGoalBadge
        ).filterNotNull()
}
