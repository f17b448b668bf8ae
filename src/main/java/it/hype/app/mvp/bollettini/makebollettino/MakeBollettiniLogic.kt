/*
 * Pays a bill-type payment ("bollettino") through a reactive pipeline. A request body and an
 * endpoint path are chosen by BollettinoType, and the body is sent through HypeDataManager.post
 * off the main thread. Results are delivered on the Android main thread. OTPStorage carries state
 * between calls: a PIN-request error stores a request ID, a later call with a PIN appends that ID
 * and the PIN to the path, and a successful payment clears the storage and records an analytics
 * event.
 */
package it.hype.app.mvp.bollettini.makebollettino

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.core.generics.OTPStorage
import it.hype.core.generics.getHypeLocale
import it.hype.core.model.vo.bollettini.BillBeanToCheck
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoOKResult
import it.hype.core.model.vo.bollettini.BollettinoResult
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.bollettini.MAVRAVBean
import it.hype.core.model.vo.bollettini.PaCbillBean
import it.hype.core.model.vo.exceptions.GeneraleBollettinoException
import it.hype.core.model.vo.exceptions.PinRequestException
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.core.HypeDataManager

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

class MakeBollettiniLogic {

    /**
     * Picks the body class by type, and every branch gets the same reformatted date.
     */
    private fun getBody(bollettino: Bollettino): Any {
        val sdf1 = SimpleDateFormat("dd MMMM yyyy", getHypeLocale())
        val sdf2 = SimpleDateFormat("yyyy-MM-dd", getHypeLocale())
        // Reads a day, a full month name and a year in the Hype locale and rewrites the value as
        // year-month-day. If the date is null it is parsed as an empty string; that or any
        // unparsable text throws, and pay reports the throw as an error.
        val date = sdf2.format(sdf1.parse(bollettino.date ?: "") ?: Date())

        return when (bollettino.type) {
            BollettinoType.MAV,
            BollettinoType.RAV -> {
                MAVRAVBean(bollettino).apply {
                    this.date = date
                }
            }
            BollettinoType.PAGO_PA,
            BollettinoType.CBILL -> {
                // A null codiceIdentificativo or contoCorrente throws here, and pay turns that
                // into an error emission. A null importo is passed on as a null amount.
                PaCbillBean(
                    bollettino.codiceIdentificativo!!,
                    bollettino.contoCorrente!!,
                    bollettino.importo?.let { BigDecimal(it) },
                    date
                )
            }
            else -> {
                BillBeanToCheck(bollettino).apply {
                    this.date = date
                    // This runs after the bean is built from the bollettino, so it trims whatever
                    // bank account the constructor set.
                    this.bankAccount = this.bankAccount?.trim()
                }
            }
        }
    }

    /**
     * Any type not listed, PREMARCATO included, uses the generic bill-transfers endpoint.
     */
    private fun getBollBasePath(type: BollettinoType): String {
        return when (type) {
            BollettinoType.MAV -> "/payments/mav-transfers"
            BollettinoType.RAV -> "/payments/rav-transfers"
            BollettinoType.PAGO_PA -> "/payments/pagopa-transfers"
            BollettinoType.CBILL -> "/payments/cbill-transfers"
            else -> "/payments/bill-transfers"
        }
    }

    private fun parseException(e: GeneraleBollettinoException): Throwable {
        return e
    }

    /**
     * Called only on a successful response, so failed or PIN-pending attempts are never tracked.
     */
    private fun track(type: BollettinoType) {
        val msg = when (type) {
            BollettinoType.MAV -> "PAYMENT_MAV_PAY"
            BollettinoType.RAV -> "PAYMENT_RAV_PAY"
            BollettinoType.PAGO_PA -> "PAYMENT_PAGOPA_PAY"
            BollettinoType.CBILL -> "PAYMENT_CBILL_PAY"
            BollettinoType.PREMARCATO -> "PAYMENT_BILL_PRECOMPILED_PAY"
            else -> "PAYMENT_BILL_PAY"
        }
        HypeMixPanel.track(msg)
    }

    fun pay(bollettino: Bollettino, pin: String? = null): Observable<BollettinoResult> {
        // defer rebuilds the body and repeats the request on every subscription. The work is
        // placed on the IO scheduler and emissions come back on the main thread.
        return Observable.defer {
            try {
                val body = getBody(bollettino)
                var basePath = getBollBasePath(bollettino.type)

                // Both branches post the same body. The only difference is that, with a PIN and a
                // stored request ID, the path becomes for example
                // "/payments/rav-transfers?requestId=<stored id>&otp=<pin>".
                val response = if (pin != null) {
                    if (OTPStorage.hasRequestID())
                        basePath += "?requestId=${OTPStorage.getRequestID()}&otp=$pin"
                    HypeDataManager.post(
                        basePath,
                        Bundle(body),
                        BillBeanToCheck::class.java
                    )
                } else
                    HypeDataManager.post(
                        basePath,
                        Bundle(body),
                        BillBeanToCheck::class.java
                    )

                if (response.exception != null) {
                    var ex: Throwable = response.exception!!
                    ex.printStackTrace()

                    when (ex) {
                        is PinRequestException -> {
                            // The request ID is saved so a retry of pay with the PIN can attach it
                            // to the path.
                            ex.otpRequestID?.let { OTPStorage.saveRequestID(it.requestId) }
                        }
                        is GeneraleBollettinoException -> {
                            ex = parseException(ex)
                        }
                    }

                    Observable.error<BollettinoResult>(ex)
                } else {
                    // Clearing here stops a stale request ID from being attached to the next
                    // payment.
                    OTPStorage.clear()
                    val result: BollettinoResult = BollettinoOKResult()
                    track(bollettino.type)
                    Observable.just(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Observable.error<BollettinoResult>(e)
            }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    }
}
