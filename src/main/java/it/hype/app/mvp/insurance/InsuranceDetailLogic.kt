/*
 * Loads insurance details through HypeDataManager and maps each response into a
 * GenericInsuranceDetail subtype. Both methods wrap the blocking request in Observable.defer, so
 * nothing is fetched until subscription. The request runs on the io scheduler, and results are
 * delivered on the Android main thread. A request exception becomes an error emission; otherwise
 * the bean is converted, with defaults for missing fields, into InsuranceDetailAuto or
 * InsuranceDetailPlan.
 */
package it.hype.app.mvp.insurance

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.mvp.insurance.auto.PreventiveStorage
import it.hype.core.generics.DateFormatParser
import it.hype.core.model.vo.insurance.GenericInsuranceDetail
import it.hype.core.model.vo.insurance.InsuranceDetailAuto
import it.hype.core.model.vo.insurance.InsuranceDetailPlan
import it.hype.core.model.vo.insurance.InsurancePlanType
import it.hype.core.model.vo.insurance.auto.ActionBean
import it.hype.core.model.vo.insurance.auto.AutoDetailBean
import it.hype.core.model.vo.insurance.premium.PlanInsuranceBean
import it.hype.core.oldcore.data.core.HypeDataManager

/**
 * classe in cui vengono fatte le chiamate al server per avere i dati relativi all'assicurazione
 * e restituire un oggetto observable che contiene il generico dettaglio dell'assicurazione
 */
class InsuranceDetailLogic
{

    /**
     * carica le info relative all'assicurazione selezionata dall'assicurato prendendo a disposizione solo il suo id
     */
    fun loadInfoAuto(insuranceId : String):Observable<GenericInsuranceDetail>
    {
        // Because the request sits inside the defer supplier, every subscription triggers a fresh
        // request.
        return Observable.defer<GenericInsuranceDetail> {
            // Cerco su server l'assicurazione con quell'id
            val loadInfoAuto = HypeDataManager.get("/insurance/fastquote/u/buy/$insuranceId", AutoDetailBean::class.java) { false }

            // The stack trace is printed, and the same exception is then emitted to the
            // subscriber's error path.
            if (loadInfoAuto.exception != null)
            {
                loadInfoAuto.exception?.printStackTrace()
                Observable.error(loadInfoAuto.exception)
            }
            else
            {
                try
                {
                    // A null bean is tolerated, since the text fields fall back to defaults such
                    // as "Auto" for the title and "0 €" for the amount.
                    val insurance: AutoDetailBean? = loadInfoAuto.result as AutoDetailBean?
                    //costruisco e restituisco observable con i dati relativi all'assicurazione con quell'id
                    var phone = ""
                    // Digits are grouped in pairs by adding a space after every second character,
                    // so "3331234567" becomes "33 31 23 45 67 ", with a trailing space when the
                    // length is even.
                    insurance?.phoneNumber?.forEachIndexed {  index, it  -> phone += if((index+1)%2 == 0)"$it " else "$it" }
                    Observable.just(
                        InsuranceDetailAuto(
                            insurance?.vehicle?.description ?: "Auto",
                            insurance?.amount?.toString() ?: "0 €",
                            DateFormatParser.parseFullSimpleDateFormat(insurance?.expiredAt),
                            DateFormatParser.getMonthDifferenceWithZone(insurance?.expiredAt),
                            insurance?.productId ?: "",
                            insurance?.insuranceId ?: "",
                            insurance?.guarantees?.let { with(PreventiveStorage) { it.getSimpleGuarantee() } },
                            insurance?.redirect?.get(0),
                            insurance?.action?.map {
                                // Each action is copied with its logo taken from the first
                                // redirect entry.
                                it.copy(logo = insurance.redirect[0]?.logoImageUri) as ActionBean
                            } as ArrayList<ActionBean>?,
                            phone
                        )
                    )
                }
                catch (e:Exception)
                {
                    // Any exception thrown while building the detail is emitted as an error rather
                    // than escaping the supplier.
                    return@defer Observable.error(e)
                }

            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * carica le info relative al piano che può essere premium o next e lo restituisce singolo
     */
    fun loadInfoInsurancePlan(plan: InsurancePlanType):Observable<GenericInsuranceDetail>
    {
        return Observable.defer<GenericInsuranceDetail> {

            val loadInfo = HypeDataManager.get("/cms/json/insurance/${plan.string}/details", PlanInsuranceBean::class.java)

            if (loadInfo.exception != null) {
                Observable.error(loadInfo.exception)
            } else {
                // Title and icon are picked by plan: PREMIUM gets the travel ones, and any other
                // plan gets the Next ones. A null result fails the !!, and defer turns that into
                // an error emission.
                Observable.just(
                        InsuranceDetailPlan(if (plan == InsurancePlanType.PREMIUM) "Viaggi Premium" else "Acquisti e prelievi Next"
                                , if (plan == InsurancePlanType.PREMIUM) R.drawable.icon_viaggi else R.drawable.icon_upgrade,
                                loadInfo.result!! as PlanInsuranceBean)
                )
            }


        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
