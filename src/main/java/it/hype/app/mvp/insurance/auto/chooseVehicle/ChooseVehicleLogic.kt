/*
 * Loads the description for the vehicle choice screen and the list of vehicle types. Each is a
 * deferred Single that runs on the io scheduler and is observed on the Android main thread. A
 * request's exception is emitted as an error. Loading the vehicle list also refreshes the shared
 * VehicleInsuranceStorage list.
 */
package it.hype.app.mvp.insurance.auto.chooseVehicle

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.insurance.auto.VehicleInsuranceStorage
import it.hype.core.model.vo.insurance.auto.DescVehicleBean
import it.hype.core.model.vo.insurance.auto.VehicleType
import it.hype.core.oldcore.data.core.HypeDataManager

class ChooseVehicleLogic {

    fun getDesc(): Single<String> {

        return Single.defer {
            val result =
                HypeDataManager.get(
                    "/insurance/fastquote/drivetype/desc",
                    DescVehicleBean::class.java) { false }

            when (result.exception) {
                // A missing result or value yields an empty string instead of an error.
                null ->  Single.just(result.result?.value ?: "")
                else -> Single.error(result.exception)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getListOfVehicle(): Single<List<VehicleType>> {

        return Single.defer {
            val result =
                HypeDataManager.get(
                    "/insurance/category/vehicle",
                    VehicleType::class.java) { false }

            when (result.exception) {
                null -> {
                    // Clearing before adding leaves the storage holding only the latest response,
                    // not duplicates of earlier ones.
                    VehicleInsuranceStorage.listOfVehicleType.clear()
                    // A null resultList throws here and, because this runs inside defer, reaches
                    // the subscriber as an error. Null elements are dropped.
                    VehicleInsuranceStorage.listOfVehicleType.addAll(result.resultList!!.filterNotNull())
                    // toList emits a copy, so later changes to the storage do not alter the
                    // emitted list.
                    Single.just(VehicleInsuranceStorage.listOfVehicleType.toList())
                }

                else -> Single.error(result.exception)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
