/*
 * Validates a bill payment locally and through the backend check endpoints, and returns a new
 * Bollettino filled from the server's reply. `check` is the main entry point. PA and CBILL types
 * go straight to `checkPaCbill`. Other types run five local validations in parallel through `zip`,
 * fill the payer fields from the stored profile, then call the MAV/RAV check or the generic bill
 * check. Every step is wrapped in `Observable.defer`, so its work runs only on subscription, off
 * the main thread, with results delivered on the main thread; anything thrown inside becomes the
 * Observable's error. `checkAmount`, `checkMatrixCode` and `getProfileInfo` are separate entry
 * points used on their own.
 */
package it.hype.app.mvp.bollettini.compilebollettino

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.addSpace
import it.hype.app.util.checkAmountGreaterThanZero
import it.hype.app.util.checkAmountGreaterThanZeroAsObservable
import it.hype.app.util.checkCausale
import it.hype.app.util.checkDataAsObservable
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.bollettini.BillBean
import it.hype.core.model.vo.bollettini.BillBeanToCheck
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.bollettini.MAVRAVBean
import it.hype.core.model.vo.bollettini.PaCbillBody
import it.hype.core.model.vo.bollettini.PrettyUserData
import it.hype.core.model.vo.exceptions.AddressException
import it.hype.core.model.vo.exceptions.AlreadyPaidException
import it.hype.core.model.vo.exceptions.AmountException
import it.hype.core.model.vo.exceptions.BalanceNotSufficientException
import it.hype.core.model.vo.exceptions.BollettinoCodiceIdentificativoException
import it.hype.core.model.vo.exceptions.CapException
import it.hype.core.model.vo.exceptions.CityException
import it.hype.core.model.vo.exceptions.ContoCorrenteException
import it.hype.core.model.vo.exceptions.GeneralException
import it.hype.core.model.vo.exceptions.IntestatarioException
import it.hype.core.model.vo.exceptions.MixedException
import it.hype.core.model.vo.exceptions.NameException
import it.hype.core.model.vo.exceptions.ProvinceException
import it.hype.core.model.vo.exceptions.SpendableNotSufficientException
import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.DataStorage
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices
import it.hype.core.oldcore.multihypeservices.UserServices
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds no mutable state between calls; it implements KoinComponent only so that the Android
 * Context can be injected.
 */
class CompileBollettinoLogic : KoinComponent {

    /**
     * Used only by checkAmount to build the localized shortfall message.
     */
    private val context: Context by inject()

    /**
     * Sends the generic bill to the bill-transfers check endpoint and rebuilds it from the
     * server's BillBean. The original type and display date are kept; every other field comes from
     * the reply.
     */
    private fun checkBollettinoAsObservable(bollettino: Bollettino): Observable<Bollettino> {
        return Observable.defer {
            try {
                val billBean: BillBean

                // Formatters are created on each subscription, so no SimpleDateFormat instance is
                // shared between threads. The UI date text ("dd MMMM yyyy") is converted to the
                // "yyyy-MM-dd" form that the request body carries.
                val incomingDateSdf = SimpleDateFormat("dd MMMM yyyy", hypeLocale)
                val newDateSdf = SimpleDateFormat("yyyy-MM-dd", hypeLocale)

                // A null date becomes "", which SimpleDateFormat.parse rejects with a
                // ParseException; the catch below turns that into the stream's error.
                val date = incomingDateSdf.parse(bollettino.date ?: "")
                val formattedDate = newDateSdf.format(date ?: Date())
                val body = BillBeanToCheck(bollettino).apply {
                    this.date = formattedDate
                }
                // The call blocks and returns a holder with either a result or an exception; it
                // runs on the io scheduler set below.
                val rbr = HypeDataManager.post("/payments/bill-transfers/check", Bundle(body), BillBean::class.java)

                // Server errors are passed through unchanged here, unlike the MAV/RAV path, which
                // maps status codes.
                if (rbr.exception != null) { return@defer Observable.error(rbr.exception!!) }
                // If the reply has neither a result nor an exception, the NullPointerException is
                // caught below and emitted as the error.
                billBean = rbr.result!!

                val intNewBollettino = Bollettino(
                    type = bollettino.type,
                    date = bollettino.date,
                    codiceIdentificativo = billBean.identifier,
                    importo = billBean.amount?.toString(),
                    fee = billBean.fee?.toString(),
                    contoCorrente = billBean.bankAccount,
                    intestatario = billBean.recipient,
                    causale = billBean.causal,
                    billType = billBean.documentTypeCode,
                    esecutoreName = billBean.name,
                    esecutoreAddress = billBean.address,
                    esecutoreCap = billBean.zipCode,
                    esecutoreProvince = billBean.district,
                    esecutoreCity = billBean.city,
                    alreadyPay = billBean.alreadyPay
                )

                // Tracked only after a successful reply, with a separate event name for PREMARCATO
                // bills.
                HypeMixPanel.track(if (bollettino.type == BollettinoType.PREMARCATO) "PAYMENT_BILL_PRECOMPILED_CHECK" else "PAYMENT_BILL_CHECK")
                Observable.just(intNewBollettino)
            } catch (ee: Exception) {
                // Any failure in parsing, the request or mapping ends up here and is emitted as an
                // error rather than thrown.
                ee.printStackTrace()
                Observable.error(ee)
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Checks the causale only for types other than PREMARCATO. The return value of checkCausale is
     * ignored; any exception it throws becomes this Observable's error through defer.
     */
    private fun checkCausaleAsObservable(billBean: Bollettino): Observable<Boolean> {
        return Observable.defer {
            if (billBean.type != BollettinoType.PREMARCATO)
                checkCausale(billBean.causale)
            Observable.just(true)
        }.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Checks the destination fields according to bill type. VUOTO needs conto corrente and
     * intestatario. PREMARCATO needs the identification code and conto corrente. Every other type,
     * including a null bollettino, needs only the identification code.
     */
    private fun checkCodiceDestAsObservable(bollettino: Bollettino?): Observable<Boolean> {
        return Observable.defer {
            if (bollettino?.type == BollettinoType.VUOTO) {
                // Only an empty string fails: a null field makes the safe call yield null, so `==
                // true` is false and the check passes.
                if (bollettino.contoCorrente?.isEmpty() == true) throw ContoCorrenteException()
                if (bollettino.intestatario?.isEmpty() == true) throw IntestatarioException()
            } else if (bollettino?.type == BollettinoType.PREMARCATO) {
                checkCodiceIdentificativo(bollettino.codiceIdentificativo)
                if (bollettino.contoCorrente?.isEmpty() == true) throw ContoCorrenteException()
            } else {
                checkCodiceIdentificativo(bollettino?.codiceIdentificativo)
            }
            Observable.just(true)
        }.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Null and "" both throw; the null argument means the exception carries no server message.
     */
    internal fun checkCodiceIdentificativo(codiceIdentificativo: String?) {
        if (codiceIdentificativo.isNullOrEmpty())
            throw BollettinoCodiceIdentificativoException(null)
    }

    /**
     * Validates payer fields only for a VUOTO bill paid on behalf of someone else. The order of
     * checks decides which single exception is reported: address, then CAP, city, name, province.
     * As above, null fields pass and only empty strings fail.
     */
    private fun checkEsecutoreAsObservable(bollettino: Bollettino?, esecutoreDifferenteIntestatario: Boolean): Observable<Boolean> {
        return Observable.defer {
            if (bollettino?.type == BollettinoType.VUOTO && esecutoreDifferenteIntestatario) {
                if (bollettino.esecutoreAddress?.isEmpty() == true) throw AddressException()
                if (bollettino.esecutoreCap?.isEmpty() == true) throw CapException()
                if (bollettino.esecutoreCity?.isEmpty() == true) throw CityException()
                if (bollettino.esecutoreName?.isEmpty() == true) throw NameException()
                if (bollettino.esecutoreProvince?.isEmpty() == true) throw ProvinceException()
            }
            Observable.just(true)
        }.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Posts to the MAV or RAV check endpoint, chosen by type, and maps known backend status codes
     * to domain exceptions. It returns a bill whose date comes from the server, formatted back to
     * the UI pattern, while the causale is kept from the input.
     */
    private fun checkMAvRavAsObservable(bollettino: Bollettino): Observable<Bollettino> {

        return Observable.defer {
            var returnBollettino: Bollettino? = null
            try {
                val incomingDateSdf = SimpleDateFormat("dd MMMM yyyy", hypeLocale)
                val newDateSdf = SimpleDateFormat("yyyy-MM-dd", hypeLocale)

                val inputDate: Date? = incomingDateSdf.parse(bollettino.date ?: "")
                val formattedDate = newDateSdf.format(inputDate ?: Date())
                val body = MAVRAVBean(bollettino).apply {
                    this.date = formattedDate
                }

                //effettuo la richiesta
                val rbr = HypeDataManager.post(if (bollettino.type == BollettinoType.MAV) "/payments/mav-transfers/check"
                else "/payments/rav-transfers/check", Bundle(body), BillBean::class.java)

                // Only GeneralException is remapped. MARA-0006 becomes a MixedException holding
                // both a code error and an amount error. MARA-0007 becomes a code error carrying
                // the server's motivation. MARA-0026 becomes AlreadyPaidException. Any other
                // status is emitted unchanged.
                if (rbr.exception != null) {
                    var e: Exception = rbr.exception!!
                    if (e is GeneralException) {
                        when (e.generalError.status) {
                            "MARA-0006" -> {
                                e = MixedException(listOf(BollettinoCodiceIdentificativoException(null), AmountException("wrong_import")))
                            }
                            "MARA-0007" -> {
                                e = BollettinoCodiceIdentificativoException(e.generalError.motivation)
                                return@defer Observable.error(e)
                            }
                            "MARA-0026" -> {
                                e = AlreadyPaidException()
                            }
                        }
                    }
                    return@defer Observable.error(e)
                }
                // From here on, a missing result throws inside the try and reaches the catch
                // below.
                val billBean = rbr.result!!

                // The server date is taken as milliseconds for Date(long); a missing value falls
                // back to 0, which formats as the epoch origin.
                returnBollettino = Bollettino(
                        type = bollettino.type,
                        codiceIdentificativo = billBean.identifier,
                        importo = billBean.amount.toString(),
                        date = SimpleDateFormat("dd MMMM yyyy", hypeLocale).format(Date(billBean.date ?: 0)),
                        causale = bollettino.causale,
                        fee = billBean.fee.toString()
                )
                // The analytics event name depends on MAV versus RAV and is sent only after
                // success.
                HypeMixPanel.track(if (bollettino.type == BollettinoType.MAV) "PAYMENT_MAV_CHECK" else "PAYMENT_RAV_CHECK")

                Observable.just(returnBollettino)
            } catch (e: Exception) {
                // Applies the same status mapping to exceptions thrown during the call itself.
                // ParseException, NullPointerException and other exception types pass through as
                // they are.
                var ee:Exception = e
                if (ee is GeneralException) {
                    when (ee.generalError.status) {
                        "MARA-0006" -> {
                            ee = MixedException(listOf(BollettinoCodiceIdentificativoException(null), AmountException("wrong_import")))
                        }
                        "MARA-0007" -> {
                            ee = BollettinoCodiceIdentificativoException(ee.generalError.motivation)
                        }
                        "MARA-0026" -> {
                            ee = AlreadyPaidException()
                        }
                    }
                }
                Observable.error(ee)
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Handles PagoPA and CBILL. For CBILL it first requires a positive amount, then picks the
     * endpoint. Tracking happens before the request, so the event is sent even when the check
     * later fails. There is no try/catch: a null code or conto corrente (`!!`), non-numeric
     * importo (BigDecimal) or unparsable date throws, and defer emits that as the error.
     */
    private fun checkPaCbill(bollettino: Bollettino): Observable<Bollettino> {
        return Observable.defer {
            var billBean: BillBean?
            var ret: Bollettino? = null

            val urlApi: String
            if (bollettino.type == BollettinoType.CBILL) {
                checkAmountGreaterThanZero(bollettino.importo)
                urlApi = "/payments/cbill-transfers/check"
                HypeMixPanel.track("PAYMENT_CBILL_CHECK")
            } else {
                urlApi = "/payments/pagopa-transfers/check"
                HypeMixPanel.track("PAYMENT_PAGOPA_CHECK")
            }
            val incomingDateSdf = SimpleDateFormat("dd MMMM yyyy", hypeLocale)
            val newDateSdf = SimpleDateFormat("yyyy-MM-dd", hypeLocale)

            val inputDate: Date? = incomingDateSdf.parse(bollettino.date ?: "")
            val formattedDate = newDateSdf.format(inputDate ?: Date())

            val body = PaCbillBody(bollettino.codiceIdentificativo!!,
                    bollettino.contoCorrente!!, bollettino.importo?.let { BigDecimal(it) }, formattedDate)

            // effettuo la richiesta
            val rbr = HypeDataManager.post(urlApi, Bundle(body), BillBean::class.java)
            // The exception is logged, then emitted unchanged with no status mapping.
            if (rbr.exception != null) {
                rbr.exception!!.printStackTrace()
                return@defer Observable.error(rbr.exception!!)
            }
            // A null result is tolerated: alreadyPay falls back to false, importo and fee to "",
            // and code, conto and billType stay null.
            billBean = rbr.result as BillBean?

            ret = Bollettino(
                    type = bollettino.type,
                    codiceIdentificativo = billBean?.identifier,
                    date = bollettino.date,
                    contoCorrente = billBean?.bankAccount,
                    alreadyPay = billBean?.alreadyPay ?: false,
                    importo = billBean?.amount?.toString() ?: "",
                    fee = billBean?.fee?.toString() ?: "",
                    billType = billBean?.billType
            )
            Observable.just(ret)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits "" if the amount is covered by both the balance and the spendable amount; otherwise it
     * emits an error with a localized message holding the shortfall. For example, amount 50 with
     * saldo 30 gives BalanceNotSufficientException for 20. With saldo 80 and spendibile 40 it
     * gives SpendableNotSufficientException for 10. Equal values pass, because only strictly
     * smaller ones fail.
     */
    fun checkAmount(amount: String): Observable<Any> {
        return Observable.defer {
            // A non-numeric amount throws NumberFormatException here, which defer turns into the
            // error.
            val camount = BigDecimal(amount)

            // recupero il saldo ed il valore spendibile
            val rbr = FinancialSituationServices.getBalance()
            if (rbr.exception != null) { return@defer Observable.error(rbr.exception!!) }
            val balance = Balance(rbr.result!!)

            // Both values go through their text form so that BigDecimal compares them exactly
            // against the parsed amount.
            val saldo = BigDecimal(balance.balance?.toString())
            val spendibile = BigDecimal(balance.spendable?.toString())
            // The balance is checked before the spendable amount, so when both are short only the
            // balance error is reported.
            if (saldo < camount) {
                return@defer Observable.error(BalanceNotSufficientException(context.getString(
                    R.string.devi_recuperare_tot, getSum(camount.subtract(saldo), hypeLocale)
                )))
            }
            if (spendibile < camount) {
                return@defer Observable.error(SpendableNotSufficientException(context.getString(
                    R.string.devi_recuperare_tot, getSum(camount.subtract(spendibile), hypeLocale)
                )))
            }
            Observable.just("")
        }.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the scanned data matrix text under the "dataMatrix" key and returns a PREMARCATO bill
     * prefilled from the reply. Date, intestatario and causale are left unset for the user or
     * later checks to supply.
     */
    fun checkMatrixCode(matrixCode: String): Observable<Bollettino> {
        return Observable.defer{
            try {
                val inputData = mapOf(Pair("dataMatrix", matrixCode))
                val rbr = HypeDataManager.post("/payments/bill-transfers/data", Bundle(result = inputData), BillBean::class.java)
                if (rbr.exception != null) { return@defer Observable.error(rbr.exception!!) }
                val billBean = rbr.result!!
                val intBollettino = Bollettino(
                        type = BollettinoType.PREMARCATO,
                        codiceIdentificativo = billBean.identifier,
                        contoCorrente = billBean.bankAccount,
                        importo = billBean.amount?.toString(),
                        fee = billBean.fee?.toString(),
                        billType = billBean.documentTypeCode,
                        esecutoreName = billBean.name,
                        esecutoreAddress = billBean.address,
                        esecutoreCap = billBean.zipCode,
                        esecutoreProvince = billBean.district,
                        esecutoreCity = billBean.city
                )
                Observable.just(intBollettino)
            } catch (e: Exception) {
                Observable.error(e)
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds display data from the user profile. The name and the city are each lower-cased and
     * then capitalized, so an all-caps name shows with only its first letter upper-case. The
     * address line is "address,\nzip,City,districtCode". No subscribeOn is applied, so the
     * upstream call keeps its own scheduling.
     */
    fun getProfileInfo(): Observable<PrettyUserData> {
        return UserServices.getUserProfileAsObservable()
                .flatMap {
                    Observable.just(PrettyUserData(
                        "${it.firstname?.toLowerCase(hypeLocale)?.capitalize(hypeLocale)} ${it.lastname?.toLowerCase(hypeLocale)?.capitalize(hypeLocale)}",
                        it.nickname,
                        "${it.address?.toLowerCase(hypeLocale)?.capitalize(hypeLocale)},\n${it.zipCode},${it.city?.toLowerCase(hypeLocale)?.capitalize(hypeLocale)},${it.districtCode}",
                        null,
                        it.imageUri))
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The stored profile is read when check is called, not when the result is subscribed. Any
     * error in the five zipped checks ends the chain before a server call. On success, the
     * combiner fills the payer fields and flatMap picks the server check by type. When
     * anotherPerson is false, checkEsecutoreAsObservable validates nothing, and the profile
     * supplies the payer fields instead.
     */
    fun check(bollettino: Bollettino, anotherPerson: Boolean = false): Observable<Bollettino> {
        val userProfile = DataStorage.getUserProfile()
        return if (bollettino.type.isPaOrCbill()) {
            checkPaCbill(bollettino)
        } else {
            Observable.zip(
                    checkAmountGreaterThanZeroAsObservable(bollettino.importo),
                    checkCausaleAsObservable(bollettino),
                    checkDataAsObservable(bollettino.date),
                    checkCodiceDestAsObservable(bollettino),
                    checkEsecutoreAsObservable(bollettino, anotherPerson),
                    Function5<Boolean, Boolean, Boolean, Boolean, Boolean, Bollettino>
                        { _, _, _, _, _ ->
                            if (!anotherPerson) {
                                // Mutates the caller's Bollettino in place, overwriting any payer
                                // fields it already had; null profile fields become null.
                                bollettino.esecutoreAddress = userProfile?.address
                                bollettino.esecutoreCap = userProfile?.zipCode
                                bollettino.esecutoreCity = userProfile?.city
                                // First name and last name are joined with addSpace.
                                bollettino.esecutoreName = userProfile?.firstname addSpace userProfile?.lastname
                                bollettino.esecutoreProvince = userProfile?.districtCode
                            }
                            bollettino
                        })
                    .flatMap{
                        // MAV and RAV use their own endpoints and error mapping; every other
                        // non-PA/CBILL type goes to the generic bill check.
                        if (it.type.isMavOrRav()) {
                            checkMAvRavAsObservable(it)
                        } else {
                            checkBollettinoAsObservable(it)
                        }
                    }
        }
    }
}
