/*
 * Runs the two network calls of the guide-selection step: the fast-quote submission and the
 * drive-type help lookup. Each is wrapped in Single.defer, so the blocking HypeDataManager request
 * runs only on subscription, on the io scheduler, and its result is delivered on the Android main
 * thread. A returned quote with an id is also written into AutoInsuranceOptionStorage.
 */
package it.hype.app.mvp.insurance.auto.fastquote.selectGuide

import android.annotation.SuppressLint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.insurance.auto.AutoInsuranceOptionStorage
import it.hype.app.mvp.insurance.auto.VehicleInsuranceStorage
import it.hype.app.mvp.insurance.auto.fastQuoteToSend
import it.hype.app.mvp.insurance.auto.parseException
import it.hype.core.model.vo.insurance.auto.FastQuoteBean
import it.hype.core.model.vo.insurance.auto.FastQuoteBeanSend
import it.hype.core.model.vo.insurance.auto.HelpDriveTypeBean
import it.hype.core.model.vo.insurance.auto.InsuranceQuoteBean
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.core.HypeDataManager
import java.text.SimpleDateFormat
import java.util.Date

class SelectGuideLogic {
    @SuppressLint("SimpleDateFormat")
    fun submitData(userData: FastQuoteBean): Single<InsuranceQuoteBean> {
        return Single.defer {
            // Birth date is entered as dd/MM/yyyy and sent as yyyy-MM-dd
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val dateFromPicker = SimpleDateFormat("dd/MM/yyyy")
            // For example "25/12/1990" is parsed and sent as "1990-12-25"; a parse failure throws
            // inside defer and so reaches the subscriber as an error.
            val dateSend =
                dateFormat.format(dateFromPicker.parse(userData.dateOfBirth ?: "") ?: Date())
            // The request body copies userData field by field, except that the birth date is the
            // reformatted one and the drive type is reduced to its key, or null when none is set.
            val sendData = FastQuoteBeanSend(
                userData.plate,
                userData.type,
                userData.licenseYear,
                userData.occupation,
                userData.civilStatus,
                dateSend,
                userData.email,
                userData.phone,
                userData.owner,
                userData.driveType?.key,
                userData.partnerName,
                userData.sessionId
            )
            val result = HypeDataManager.post(
                "/insurance/vehicle/fastquote",
                Bundle(sendData),
                InsuranceQuoteBean::class.java)
            when (result.exception) {
                null -> {
                    // The quote is stored, and its guarantee list populated, only when a body with
                    // a quoteId came back; the value is emitted to the subscriber either way.
                    if (result.result as InsuranceQuoteBean? != null && result.result?.quoteId != null) {
                        AutoInsuranceOptionStorage.populateListOfGuarantee(result.result as InsuranceQuoteBean)
                        AutoInsuranceOptionStorage.insuranceQuoteBean =
                            result.result as InsuranceQuoteBean
                    }
                    Single.just(result.result as InsuranceQuoteBean)
                }
                else -> {
                    // Failures reported by the data manager are converted by parseException before
                    // reaching the subscriber.
                    Single.error(parseException(result.exception!!))
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getDriveTypeHelp(): Single<String> {
        return Single.defer {
            val result = HypeDataManager.get(
                "/v2/insurance/fastquote/${fastQuoteToSend?.partnerName}/drivetype/help/${VehicleInsuranceStorage.vehicleType?.name}",
                HelpDriveTypeBean::class.java
            ) { false }

            when (result.exception) {
                null -> {
                    var totalValue = ""
                    // Values are joined with a blank line after each, so values "A" and "B" give
                    // "A\n\nB\n\n"; a null or empty list yields an empty string.
                    result.resultList?.filterNotNull()?.forEach { totalValue += "${it.value}\n\n" }
                    Single.just(totalValue)
                }
                else -> Single.error(result.exception)
            }
        }.subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
    }

}
