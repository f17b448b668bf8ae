/*
 * Wraps three blocking `HypeDataManager` calls in `Single.defer`, so each request runs only when
 * subscribed to. The work runs on the IO scheduler and results are delivered on the Android main
 * thread. Results go into shared storage objects: `getTypeGuide` fills
 * `DriveTypeInsuranceStorage`, and `submitData` fills `AutoInsuranceOptionStorage`. `getTypeGuide`
 * builds its path from `fastQuoteToSend` and `VehicleInsuranceStorage.vehicleType`, so those
 * should be set before it is called. An exception in the response becomes an error in the
 * `Single`.
 */
package it.hype.app.mvp.insurance.auto.fastquote.privacy

import android.annotation.SuppressLint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.insurance.auto.AutoInsuranceOptionStorage
import it.hype.app.mvp.insurance.auto.DriveTypeInsuranceStorage
import it.hype.app.mvp.insurance.auto.VehicleInsuranceStorage
import it.hype.app.mvp.insurance.auto.fastQuoteToSend
import it.hype.app.mvp.insurance.auto.fastquote.userdata.checkAge
import it.hype.app.mvp.insurance.auto.parseException
import it.hype.core.model.vo.insurance.auto.FastQuoteBean
import it.hype.core.model.vo.insurance.auto.FastQuoteBeanSend
import it.hype.core.model.vo.insurance.auto.InsuranceDisclaimer
import it.hype.core.model.vo.insurance.auto.InsuranceQuoteBean
import it.hype.core.model.vo.insurance.auto.ProviderType
import it.hype.core.model.vo.insurance.auto.TypeOfGuide
import it.hype.core.model.vo.insurance.auto.TypeOfGuideBean
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.core.HypeDataManager
import java.text.SimpleDateFormat
import java.util.Date

class PrivacyDisclaimerLogic {

    fun getDisclaimer(type: ProviderType): Single<InsuranceDisclaimer> {
        return Single.defer {
            // Only `ZURICH` gets the zurich path. Every other `ProviderType` falls through to the
            // prima path.
            val pathString = if(type == ProviderType.ZURICH){
                "/insurance/zurich/privacy"
            }else{
                "/insurance/prima/privacy"
            }
            val disclaimerData = HypeDataManager.get(pathString, InsuranceDisclaimer::class.java) { false }
            if (disclaimerData.exception == null) {
                // If the exception is null but the result is also null, `!!` throws inside
                // `defer`, and the `Single` fails with `NullPointerException`.
                Single.just(disclaimerData.result!!)
            } else {
                Single.error(disclaimerData.exception)
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getTypeGuide(data: String): Single<List<TypeOfGuide>> {
        return Single.defer {
            // Kotlin string concatenation turns a null `partnerName` or `vehicleType` into the
            // text `"null"` inside the path.
            val typeGuideData = HypeDataManager.get("/v2/insurance/fastquote/" + fastQuoteToSend?.partnerName + "/drivetype/" + VehicleInsuranceStorage.vehicleType?.name, TypeOfGuideBean::class.java) { false }
            if (typeGuideData.exception == null) {
                // When `checkAge(-26)` returns true, the response is dropped. The caller gets an
                // empty list, and `DriveTypeInsuranceStorage` is left unchanged.
                if (!data.checkAge(-26)) {
                    val list = typeGuideData.resultList?.map {
                        TypeOfGuide(
                                it?.key ?: "",
                                it?.title ?: "",
                                it?.body ?: "",
                                false
                        )
                    }
                    // The first guide type is preselected. An empty response leaves nothing
                    // selected.
                    list?.firstOrNull()?.selected = true
                    // Maps key to title, with null entries or fields becoming `""`. If two entries
                    // share a key, `toMap` keeps the last one.
                    DriveTypeInsuranceStorage.listOfDriveType = typeGuideData.resultList.orEmpty().map { Pair(it?.key ?: "", it?.title ?: "") }.toMap()
                    DriveTypeInsuranceStorage.setDriveType()
                    Single.just(list ?: emptyList())
                } else {
                    Single.just(emptyList())
                }
            } else {
                Single.error(typeGuideData.exception)
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    @SuppressLint("SimpleDateFormat")
    fun submitData(userData: FastQuoteBean): Single<InsuranceQuoteBean> {
        return Single.defer {
            // The birth date is converted from `dd/MM/yyyy` to `yyyy-MM-dd`. For example,
            // `"05/03/1990"` becomes `"1990-03-05"`. The default parsing is lenient, so
            // `"31/02/1990"` becomes `"1990-03-03"`.
            val myDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val myFormat = SimpleDateFormat("dd/MM/yyyy")
            // A null `dateOfBirth` becomes `""`. `parse` throws `ParseException` for that, rather
            // than returning null, so the `Single` fails and the `Date()` fallback is not used.
            val birthDate = myDateFormat.format(myFormat.parse(userData.dateOfBirth ?: "") ?: Date())
            val fastQuoteSend = FastQuoteBeanSend(userData.plate, userData.type, userData.licenseYear, userData.occupation, userData.civilStatus,
                    birthDate, userData.email, userData.phone, userData.owner, userData.driveType?.key, userData.partnerName, userData.sessionId)

            val userDataResult = HypeDataManager.post("/insurance/vehicle/fastquote", Bundle(fastQuoteSend), InsuranceQuoteBean::class.java)
            if (userDataResult.exception == null) {
                // Storage is only updated when a `quoteId` is present. The result is still emitted
                // either way.
                if (userDataResult.result?.quoteId != null) {
                    AutoInsuranceOptionStorage.populateListOfGuarantee(userDataResult.result!!)
                    AutoInsuranceOptionStorage.insuranceQuoteBean = userDataResult.result
                }
                Single.just(userDataResult.result!!)
            } else {
                // Only this method passes its error through `parseException`. The other two emit
                // the raw exception.
                Single.error(parseException(userDataResult.exception!!))
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
