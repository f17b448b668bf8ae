/*
 * Presenter for the amount step of a bank transfer: between subscribe and unsubscribe it owns a
 * view and a coroutine scope, runs repository checks on the IO dispatcher and posts view updates
 * on Main. Work is split into helper callables that take this presenter and share its view,
 * repositories, dispatchers and fundTransferData. subscribe must come first, because every other
 * public method launches only through the scope that subscribe creates. Each network check shows a
 * loader, hands the result to one of the onSuccess, onError, onAppException or onException
 * handlers, and then hides the loader.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.network.requestbody.fundtransfer.CheckInstantAvailableRequestBody
import it.hype.core.model.network.requestbody.fundtransfer.CheckSubsidizedRequestBody
import it.hype.core.model.network.requestbody.fundtransfer.PaymentRequestBody
import it.hype.core.model.vo.paymentresource.FundTransfer
import it.hype.core.repository.bonifico.FundTransferRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.payment_resource.PaymentResourceRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BonificoAmountPresenter(
    internal val fundTransferRepository: FundTransferRepository,
    internal val errorRepository: ErrorManagementRepository,
    internal val contentRepository: PaymentResourceRepository
) {

    /**
     * Null until subscribe and again after unsubscribe; every public method launches through
     * ?.launch, so a call made outside that window does nothing at all.
     */
    private var coroutineScope: CoroutineScope? = null
    internal var view: BonificoAmountView? = null

    /**
     * Shared with the helper callables; it is filled by subscribe, or by getTipologie when it is
     * still null.
     */
    internal var fundTransferData: FundTransfer? = null

    //--DISPATCHERS
    internal val dispMain: MainCoroutineDispatcher = Dispatchers.Main
    private val dispIO: CoroutineDispatcher = Dispatchers.IO

    fun subscribe(view: BonificoAmountView) {
        this.view = view
        // A SupervisorJob keeps one failed child coroutine from cancelling its siblings or the
        // whole scope.
        coroutineScope = CoroutineScope(SupervisorJob())
        coroutineScope!!.launch(dispIO) {

            val deferredFundTransfer = async {
                BonificoAmountPresenterSubscribeFundTransfer(this@BonificoAmountPresenter)(this)
            }

            // Awaited before the Main step is launched, so that step already sees fundTransferData
            // set.
            fundTransferData = deferredFundTransfer.await()

            launch(dispMain) {
                BonificoAmountPresenterSubscribe(this@BonificoAmountPresenter)(this)
            }

        }
    }

    fun unsubscribe() {
        // The view is cleared before cancelling, so any Main block that still runs meets a null
        // view and its view?. calls do nothing.
        view = null
        coroutineScope?.cancel("View Detached")
        coroutineScope = null
    }

    //Populate initial data
    fun getTipologie() {
        coroutineScope?.launch(dispIO) {
            val deferredLoadLocal = async {
                BonificoAmountPresenterGetTipologieFundTransfer(this@BonificoAmountPresenter)(this)
            }

            // async starts at once, so the load may already be running here; when data was loaded
            // earlier, the new load is cancelled and the existing value is kept.
            if (fundTransferData != null) {
                deferredLoadLocal.cancel()
            } else {
                fundTransferData = deferredLoadLocal.await()
            }

            launch(dispMain) {
                BonificoAmountPresenterGetTipologie(this@BonificoAmountPresenter)(this)
            }
        }
    }

    fun getDate(beneficiaryName: String?) {
        coroutineScope?.launch(dispIO) {
            BonificoAmountPresenterGetDate(beneficiaryName, this@BonificoAmountPresenter)(this)
        }
    }


    //CheckOrdinario
    fun checkOrdinario(
        iban: String,
        importo: Double,
        causal: String,
        date: String,
        name: String,
        emailNotifyAmount: Boolean
    ) {
        // Built on the calling thread, before any coroutine starts; the argument order here must
        // match the constructor of PaymentRequestBody.
        val body = PaymentRequestBody(
            importo,
            date,
            iban,
            emailNotifyAmount,
            name,
            causal
        )
        coroutineScope?.launch(dispIO) {

            // Launched as a child, so showing the loader runs alongside the check rather than
            // before it.
            launch(dispMain) {
                view?.showLoading(true)
            }

            // The local load runs in parallel with checkPayment, and only the success path
            // receives this deferred.
            val deferredLocalData = async {
                BonificoAmountPresenterSubscribeFundTransfer(this@BonificoAmountPresenter)(this)
            }

            fundTransferRepository.checkPayment(body)
                .onSuccess {
                    checkOrdinarioSession(this@BonificoAmountPresenter, deferredLocalData, emailNotifyAmount, importo, iban, name, causal, this)
                }
                .onError { code, message, errorBody ->
                    checkOrdinarioError(this, this@BonificoAmountPresenter, message, errorBody)
                }
                .onAppException {
                    handleNetworkError(this, this@BonificoAmountPresenter, it)
                }
                .onException {
                    handleNetworkError(this, this@BonificoAmountPresenter, it)
                }

            // Posted once the result handlers return, whichever outcome occurred; work the
            // handlers launch themselves can still finish after the loader is hidden.
            launch(dispMain) {
                view?.showLoading(false)
            }
        }
    }

    fun checkSubsidized(
        importo: Double,
        date: String,
        iban: String,
        reason: String,
    ) {
        coroutineScope?.launch(dispIO) {

            launch(dispMain) {
                view?.showLoading(true)
            }

            val body = CheckSubsidizedRequestBody(
                importo,
                date,
                iban,
                reason
            )

            fundTransferRepository.checkSubsidized(body)
                .onSuccess {
                    launch(dispMain) {
                        checkSubsidizedToFruitoreView(this@BonificoAmountPresenter)
                    }
                }
                .onError { code, message, errorBody ->
                    checkSubsidizedErrorHandler(this, this@BonificoAmountPresenter, message, errorBody)
                }
                .onAppException(checkSubsidizedFailure(this, this@BonificoAmountPresenter))
                .onException(checkSubsidizedFallbackFailure(this, this@BonificoAmountPresenter))

            launch(dispMain) {
                view?.showLoading(false)
            }
        }
    }

    fun checkInstantTransfer(beneficiario: String?, importo: Double?) {
        coroutineScope?.launch(dispIO) {
            launch(dispMain) {
                view?.instantLoader(true)
            }

            // For example, a beneficiary of "  " or a null amount reports instant transfer as
            // unavailable without any network call; the loader is still switched off further down.
            if (beneficiario.isNullOrBlank() || importo == null) {
                launch(dispMain) {
                    view?.isInstantTransferAvailable(false, null)
                }
            } else {

                // The local load is started before checkInstant and is handed, still pending, to
                // checkInstantTransferResponse only on success.
                val deferredLocalData = async {
                    BonificoAmountPresenterSubscribeFundTransfer(this@BonificoAmountPresenter)(this)
                }

                val body = CheckInstantAvailableRequestBody(
                    importo,
                    beneficiario
                )

                fundTransferRepository.checkInstant(body)
                    .onSuccess {
                        checkInstantTransferResponse(this@BonificoAmountPresenter, deferredLocalData, this, it)
                    }
                    .onError { code, message, errorBody ->
                        checkInstantTransferError(this, this@BonificoAmountPresenter, message, errorBody)
                    }
                    .onAppException {
                        reportInstantTransferError(this@BonificoAmountPresenter, it)
                    }
                    .onException {
                        reportInstantTransferError(this@BonificoAmountPresenter, it)
                    }

            }

            launch(dispMain) {
                view?.instantLoader(false)
            }
        }
    }
}
