/*
 * Fetches the cash recharge providers as a Single that runs on the io scheduler and delivers on
 * the Android main thread. The work is deferred, so the service check and the request happen again
 * on each subscription. Every failure is thrown inside defer and reaches the subscriber as an
 * error.
 */
package it.hype.app.mvp.incassa.v2.selectProvider

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.incassa.CashRechargeUnavailableException
import it.hype.core.model.vo.incassa.IncassaProviderBean
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.oldcore.multihypeservices.AvailableServicesManager

class SelectProviderLogic {

    fun getProviders(): Single<List<IncassaProviderBean>?> {
        return Single.defer {

            // Both services must pass the check. If they don't, no request is made and the Single
            // fails with the unavailable exception's text.
            val isServiceOk =
                AvailableServicesManager.checkListServices(
                    EnumAvailableServices.INCASSA_DEPOSIT,
                    EnumAvailableServices.SISAL_DEPOSIT
                )

            return@defer if (!isServiceOk) {
                throw IllegalStateException(CashRechargeUnavailableException().toString())
            } else {
                val result =
                    HypeDataManager.get(
                        "/system/available/cashrecharge",
                        IncassaProviderBean::class.java
                    )

                // The exception is wrapped by its toString text, so the subscriber sees an
                // IllegalStateException rather than the original exception type.
                return@defer if (result.exception != null) {
                    throw IllegalStateException(result.exception.toString())
                } else {
                    val resultList = result.resultList

                    // only an empty list is rejected, a missing one is passed on
                    when (resultList?.isEmpty() == true) {
                        true -> throw IllegalStateException(CashRechargeUnavailableException().toString())
                        else -> Single.just(resultList?.requireNoNulls())
                    }
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
