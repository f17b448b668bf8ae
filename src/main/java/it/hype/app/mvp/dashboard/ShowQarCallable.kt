/*
 * Fetches the user profile through UserServices on the calling thread and emits two flags from its
 * additional infos, or an error Single with the call's exception.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.Single
import io.reactivex.SingleSource
import it.hype.core.model.vo.UserProfileBean
import it.hype.core.oldcore.multihypeservices.UserServices
import java.util.concurrent.Callable

object ShowQarCallable: Callable<SingleSource<out Pair<Boolean, Boolean>>> {

    override fun call(): SingleSource<Pair<Boolean, Boolean>> {
        val resultCall = UserServices.getUserProfile(true)

        return when {
            resultCall.exception != null -> {
                resultCall.exception?.printStackTrace()
                Single.error(resultCall.exception)
            }
            else -> {
                // First: the user has no valid ACOL; second: the acquisition is forced
                val result = (resultCall.result as UserProfileBean?)?.additionalInfos?.hasValidACOL != true
                // Null anywhere in this chain yields false.
                val forcedQar = (resultCall.result as UserProfileBean?)?.additionalInfos?.forceAcquireAcol ?: false

                Single.just(Pair(result, forcedQar))
            }
        }
    }
}
