/*
 * Backs a transfer summary screen using the shared SessionBonifico state. It lists that state as
 * display fields, turns it into an ordinary or subsidized payment request, and can save the payee
 * as a contact. Payments run on the IO dispatcher; loader, result and error handling go to
 * separate callable helper objects that receive this presenter. subscribe must run first, because
 * both pay methods launch on a scope that only subscribe creates. unsubscribe cancels pending work
 * and drops the view.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import android.content.Context
import it.hype.app.R
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.util.toEurFormat
import it.hype.core.generics.OTPStorage
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.network.requestbody.fundtransfer.PaySubsidizedRequestBody
import it.hype.core.model.network.requestbody.fundtransfer.PaymentRequestBody
import it.hype.core.model.vo.bonifico.BonificoContact
import it.hype.core.model.vo.bonifico.RiepilogoField
import it.hype.core.repository.bonifico.FundTransferContactRepository
import it.hype.core.repository.bonifico.FundTransferRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RiepilogoPresenter(
    private val fundTransferContactRepository: FundTransferContactRepository,
    private val fundTransferRepository: FundTransferRepository,
    internal val errorRepository: ErrorManagementRepository,
    private val context: Context
) {

    /**
     * Set to a new scope by subscribe and cleared by unsubscribe. While it is null, the safe-call
     * launch in payOrdinary and paySubsidized starts nothing, so payments requested outside a
     * subscription are silently dropped.
     */
    private var coroutineScope: CoroutineScope? = null

    internal val dispatcherMain: MainCoroutineDispatcher = Dispatchers.Main
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO

    internal var view: RiepilogoView? = null

    /**
     * Switches to IO and adds a contact only when the session flag isContactToSave is set. The
     * session identificativo becomes the contact's taxCode.
     */
    internal suspend fun addContactJustAction() = withContext(dispatcherIO) {
        if (SessionBonifico.isContactToSave)
            fundTransferContactRepository.addContact(
                SessionBonifico.run {
                    BonificoContact(firstName = name, iban = iban, taxCode = identificativo, alias = alias)
                }
            )
    }

    /**
     * Null session values fall back to 0.0 or an empty string. The IBAN is trimmed and every space
     * is removed, so "IT60 X054" is sent as "IT60X054". The OTP and the stored request ID are sent
     * only when OTPStorage has a request ID; otherwise both are null.
     */
    private fun checkOrdinaryRequestBody(requestOTP: String?) =
        with(SessionBonifico) {
            PaymentRequestBody(
                amount?.toDouble() ?: 0.0,
                dateBean?.date ?: "",
                iban?.trim()?.replace(" ", "") ?: "",
                isInstant,
                name ?: "",
                causal ?: "",
                if (OTPStorage.hasRequestID()) requestOTP else null,
                if (OTPStorage.hasRequestID()) OTPStorage.requestID else null
            )
        }

    /**
     * Instant payment is always false here. The admin and building tax codes are filled only when
     * typeFruitore is a condominio, and the person tax-code list only when it is not. If
     * typeFruitore is null, all three fall back to empty values.
     */
    private fun checkSubsidizedRequestBody(requestOTP: String?) =
        with(SessionBonifico) {
            PaySubsidizedRequestBody(
                amount?.toDouble() ?: 0.0,
                identificativo ?: "",
                dateBean?.date ?: "",
                iban?.trim()?.replace(" ", "") ?: "",
                isInstantPayment = false,
                name = name ?: "",
                orderBuildingAdminTaxCode = (if (typeFruitore?.isCondominio() == true) buildingFruitore?.adminTaxCode else null) ?: "",
                orderBuildingTaxCode = (if (typeFruitore?.isCondominio() == true) buildingFruitore?.beneficiaryTaxCode else null) ?: "",
                orderTaxCodeList = (if (typeFruitore?.isCondominio() == false) listOfPerson?.map { person -> person.taxCode } else null) ?: listOf(),
                reason = causal ?: "",
                otp = if (OTPStorage.hasRequestID()) requestOTP else null,
                requestId = if (OTPStorage.hasRequestID()) OTPStorage.requestID else null,
                subsidizedId = subsidizedType?.id ?: ""
            )
        }

    /**
     * Runs in the subscribed scope on IO. It starts the loader, awaits payWithTimeout and passes
     * each outcome to its matching handler. The stop-loader launch is issued only after the
     * callback chain has returned.
     */
    fun payOrdinary(requestOTP: String? = null) {
        coroutineScope?.launch(dispatcherIO) {
            // Launched as a child coroutine on Main, so the loader starts alongside the request
            // without blocking it, and it is cancelled together with the scope.
            launch(dispatcherMain) { PayOrdinaryButtonLoader(this@RiepilogoPresenter)(this) }
            fundTransferRepository.payWithTimeout(
                requestBody = checkOrdinaryRequestBody(requestOTP)
            ).onSuccess {
                PayOrdinaryPaymentResult(this@RiepilogoPresenter, this)(it)
            }.onError { code, message, errorBody ->
                PayOrdinaryErrorHandler(this, this@RiepilogoPresenter)(code, message, errorBody)
            }.onAppException {
                PayOrdinaryErrorHandler(this, this@RiepilogoPresenter)(it)
            }.onException {
                PayOrdinaryNetworkErrorLauncher(this, this@RiepilogoPresenter)(it)
            }
            launch(dispatcherMain) { PayOrdinaryStopLoader(this@RiepilogoPresenter)() }
        }
    }

    /**
     * Follows the same sequence as payOrdinary. Here the handler objects are passed directly as
     * the onError, onAppException and onException callbacks, so each one must match that
     * callback's signature.
     */
    fun paySubsidized(requestOTP: String? = null) {
        coroutineScope?.launch(dispatcherIO) {
            launch(dispatcherMain) { PaySubsidizedStartLoader(this@RiepilogoPresenter)() }
            fundTransferRepository.paySubsidized(
                requestBody = checkSubsidizedRequestBody(requestOTP)
            ).onSuccess {
                PaySubsidizedPaymentSuccess(this, this@RiepilogoPresenter)(it)
            }.onError(PaySubsidizedRetry(this, this@RiepilogoPresenter))
                .onAppException(PaySubsidizedErrorHandler(this, this@RiepilogoPresenter))
                .onException(PaySubsidizedNetworkErrorHandler(this, this@RiepilogoPresenter))
            launch(dispatcherMain) { PaySubsidizedLoaderReset(this@RiepilogoPresenter)(this) }
        }
    }

    /**
     * Builds seven fields in a fixed order: amount, beneficiary, IBAN, reason, execution date, fee
     * and type. Only the amount uses the "big" style. A field's value is null whenever its session
     * value is null.
     */
    fun populateOrdinary(): List<RiepilogoField> {
        val fields = mutableListOf<RiepilogoField>()
        val importo =
            RiepilogoField(context.getString(R.string.importo), null, "big", SessionBonifico.amount?.toEurFormat())
        val beneficiario =
            RiepilogoField(context.getString(R.string.beneficiario_bonifico), null, "small", SessionBonifico.name)
        val iban =
            RiepilogoField(context.getString(R.string.iban2), null, "small", SessionBonifico.iban)
        val casuale =
            RiepilogoField(context.getString(R.string.casuale), null, "small", SessionBonifico.causal)
        val dataEsecuzione =
            RiepilogoField(
                context.getString(R.string.data_esecuzione), null, "small", when {
                    // An instant transfer has no chosen date, so the localized "in a few minutes"
                    // text is shown instead of the date's prettyDate.
                    SessionBonifico.isInstant -> context.getString(R.string.in_a_few_minutes)
                    else -> SessionBonifico.dateBean?.prettyDate
                }
            )
        val commissione =
            RiepilogoField(context.getString(R.string.commissione), null, "small", SessionBonifico.fees?.toEurFormat())
        // This label is a literal, not a string resource, so it is not localized like the other
        // values.
        val tipologia =
            RiepilogoField(context.getString(R.string.tipologia), null, "small", "Ordinario")
        fields.also {
            it.add(importo)
            it.add(beneficiario)
            it.add(iban)
            it.add(casuale)
            it.add(dataEsecuzione)
            it.add(commissione)
            it.add(tipologia)
        }
        return fields
    }

    /**
     * The SupervisorJob keeps one failing payment coroutine from cancelling the other children of
     * the scope.
     */
    fun subscribe(view: RiepilogoView) { this.view = view; coroutineScope = CoroutineScope(SupervisorJob()) }

    /**
     * Cancelling the scope also stops any pending loader or result launches, so none of them reach
     * the cleared view.
     */
    fun unsubscribe() { this.view = null; coroutineScope?.cancel(); coroutineScope = null }
}
