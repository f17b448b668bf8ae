/*
 * Drives the screen where a user fills in a bill payment: it validates the form locally, then
 * sends a type-specific check request and reports the outcome through LiveData fields the screen
 * observes. A call to checkBollettino resets and re-runs every field check and, if all pass,
 * stores the bill in cacheBollettino. It then maps the bill to the request body for its
 * BollettinoType and launches a repository call whose success, error and exception branches go to
 * dedicated handler objects or to the shared exception lambdas. Search for payees goes through a
 * debounced state flow, and partially entered form values survive process death through
 * SavedStateHandle keys.
 */
package it.hype.app.ui.bollettini.compilebollettino

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.ValidationUtil
import it.hype.app.util.addSpace
import it.hype.app.util.isBusinessFlavor
import it.hype.core.generics.capitalize
import it.hype.core.generics.hypeLocale
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.mapper.bollettino.CheckRequestCbillMapper
import it.hype.core.model.mapper.bollettino.CheckRequestInBiancoMapper
import it.hype.core.model.mapper.bollettino.CheckRequestMavRavMapper
import it.hype.core.model.mapper.bollettino.CheckRequestPagoPaMapper
import it.hype.core.model.mapper.bollettino.CheckRequestPostabillMapper
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.network.requestbody.bollettino.CbillRequestBody
import it.hype.core.model.network.requestbody.bollettino.InBiancoPostabillRequestBody
import it.hype.core.model.network.requestbody.bollettino.MatrixDataScanRequestBody
import it.hype.core.model.network.requestbody.bollettino.MavRavRequestBody
import it.hype.core.model.network.requestbody.bollettino.PagoPaRequestBody
import it.hype.core.model.network.requestbody.bollettino.PostaBillRequestBody
import it.hype.core.model.util.exception.BollettinoCodIdException
import it.hype.core.model.util.exception.NewAlreadyPaidException
import it.hype.core.model.util.exception.WrongAmountException
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.bollettini.Ente
import it.hype.core.model.vo.bollettini.PrettyUserData
import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices
import it.hype.core.repository.UserRepository
import it.hype.core.repository.bollettino.BollettinoRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.math.BigDecimal

/**
 * Repositories are injected lazily through Koin; the SavedStateHandle is only read and written by
 * saveState and resumeState, under the keys in the companion object.
 */
class CompileBollettinoViewModel(private val state: SavedStateHandle) :
    ViewModel(), KoinComponent {

    /**
     * Set by checkBollettino only after validation passes, and read by the already-paid exception
     * paths, which show it again with a "pay again" prompt; stays null until the first valid
     * check.
     */
    internal var cacheBollettino: Bollettino? = null

    private val bollettinoRepository: BollettinoRepository by inject()
    private val userRepository: UserRepository by inject()
    /**
     * Internal, so classes in the same module, such as the handlers built with this ViewModel, can
     * use it to turn an error code into a displayable message.
     */
    internal val errorRepo: ErrorManagementRepository by inject()

    //MUTABLE STATE FLOW
    private val searchFlow = MutableStateFlow(Pair<String?, BollettinoType?>("", null))

    //Bollettini
    val eventBollettinoCheck: SingleLiveEvent<Bollettino> = SingleLiveEvent()
    val liveBollettinoMatrix: MutableLiveData<Bollettino> = MutableLiveData()

    val liveUserData: MutableLiveData<PrettyUserData> = MutableLiveData()
    /**
     * Receives the cached bill when the backend reports it was already paid; in the blocking flow
     * the bill's errorMessage is filled in first.
     */
    val liveDoYouWantToPayAgain: MutableLiveData<Bollettino?> = MutableLiveData()
    val liveCantPayAgain: MutableLiveData<String?> = MutableLiveData()
    val liveSearchBolletino: MutableLiveData<List<Ente>?> = MutableLiveData()
    val apiError: MutableLiveData<String> = MutableLiveData()

    val genericError: SingleLiveEvent<Int> = SingleLiveEvent()
    val liveLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Each field error below holds a string resource id, and null means the field is valid;
     * validation decides its result purely from these values.
     */
    val liveAmountError: SingleLiveEvent<Int?> = SingleLiveEvent()
    val liveAmountErrorString: SingleLiveEvent<String> = SingleLiveEvent()
    val liveCausalError: SingleLiveEvent<Int?> = SingleLiveEvent()
    val liveDateError: SingleLiveEvent<Int?> = SingleLiveEvent()
    val liveContoCorrenteError: SingleLiveEvent<Int?> = SingleLiveEvent()
    val liveIntestatarioError: SingleLiveEvent<Int?> = SingleLiveEvent()
    val liveCodIdentificativoError: SingleLiveEvent<Int?> = SingleLiveEvent()
    val liveCodIdentificativoErrorString: SingleLiveEvent<String> = SingleLiveEvent()
    val liveEnteBeneficiarioError: SingleLiveEvent<Int> = SingleLiveEvent()
    val liveCityError: SingleLiveEvent<Int?> = SingleLiveEvent()
    val liveAddressError: SingleLiveEvent<Int?> = SingleLiveEvent()
    val liveNameError: SingleLiveEvent<Int?> = SingleLiveEvent()
    val liveCapError: SingleLiveEvent<Int?> = SingleLiveEvent()
    val liveProvinceError: SingleLiveEvent<Int?> = SingleLiveEvent()

    /**
     * Shared by the in-bianco and precompiled postabill checks. An already-paid exception posts
     * the cached bill at once, without looking up any message. A code or amount exception whose
     * code is null posts nothing at all. Any other exception resolves its message through
     * errorRepo and falls back to the generic network error only when the message itself is null.
     */
    private val appExceptionHandling: suspend (Throwable) -> Unit = { exception ->
        when (exception) {
            is NewAlreadyPaidException -> liveDoYouWantToPayAgain.postValue(cacheBollettino)

            is BollettinoCodIdException -> {
                exception.code?.let {
                    errorRepo.getSingleError(it).collect(::onCodIdFlow)
                }
            }

            is WrongAmountException -> {
                exception.code?.let {
                    errorRepo.getSingleError(it).collect(::onWrongAmountFlow)
                }
            }

            else -> {
                exception.message?.let {
                    errorRepo.getSingleError(it).collect(::onMessageFlow)
                } ?: genericError.postValue(R.string.errore_rete)
            }
        }
    }

    /**
     * Used by the MAV, RAV and PagoPa checks; it differs from appExceptionHandling only for
     * NewAlreadyPaidException, where the error text is first resolved from the exception code and
     * attached to the cached bill.
     */
    private val appBlockingExceptionHandling: suspend (Throwable) -> Unit = { exception ->
        when (exception) {
            is NewAlreadyPaidException -> {
                // If the code is null nothing is posted, so the screen gets neither the prompt nor
                // a generic error.
                exception.code?.let {
                    errorRepo.getSingleError(it).collect(::onNewAlreadyPaidFlow)
                }
            }

            is BollettinoCodIdException -> {
                exception.code?.let {
                    errorRepo.getSingleError(it).collect(::onCodIdFlow)
                }
            }

            is WrongAmountException -> {
                exception.code?.let {
                    errorRepo.getSingleError(it).collect(::onWrongAmountFlow)
                }
            }

            else -> {
                exception.message?.let {
                    errorRepo.getSingleError(it).collect(::onMessageFlow)
                } ?: genericError.postValue(R.string.errore_rete)
            }
        }
    }

    /**
     * Mutates the cached bill in place, so the same instance observed by the screen carries the
     * server message; with no cached bill it falls back to the generic network error.
     */
    private suspend fun onNewAlreadyPaidFlow(msg: String?) {
        cacheBollettino?.let { bollettino ->
            bollettino.errorMessage = msg
            liveDoYouWantToPayAgain.postValue(bollettino)
        } ?: genericError.postValue(R.string.errore_rete)
    }

    /**
     * Clears the resource-based error before posting the text, so the field shows only the
     * server-provided message.
     */
    private suspend fun onCodIdFlow(msg: String?) {
        msg?.let {
            liveCodIdentificativoError.postValue(null)
            liveCodIdentificativoErrorString.postValue(it)
        } ?: genericError.postValue(R.string.errore_rete)
    }

    private suspend fun onWrongAmountFlow(msg: String?) {
        msg?.let {
            liveAmountErrorString.postValue(it)
        } ?: genericError.postValue(R.string.errore_rete)
    }

    private suspend fun onMessageFlow(msg: String?) {
        msg?.let {
            apiError.postValue(it)
        } ?: genericError.postValue(R.string.errore_rete)
    }

    /**
     * Must run on the main thread, since it uses setValue and then reads the values back
     * synchronously to compute the result. Returns true only if all eleven field errors end up
     * null.
     */
    private suspend fun validation(b: Bollettino, checkAnotherPerson: Boolean): Boolean {
        // Resets every error first so a field fixed since the last attempt no longer blocks the
        // new one.
        liveAmountError.value = null
        liveCausalError.value = null
        liveDateError.value = null
        liveContoCorrenteError.value = null
        liveIntestatarioError.value = null
        liveCodIdentificativoError.value = null
        liveCityError.value = null
        liveAddressError.value = null
        liveNameError.value = null
        liveCapError.value = null
        liveProvinceError.value = null

        // Runs before the other checks and suspends on the balance call; it sets liveAmountError
        // directly, which the final expression reads.
        checkAmountSuspendable(b.importo)

        // For PagoPa and CBILL only the amount is checked here, so every other field error stays
        // null from the reset above.
        if (!b.type.isPaOrCbill()) {
            // Precompiled bills skip the causal check; for other types an empty causal is reported
            // before special characters, so only one message shows at a time.
            if (b.type != BollettinoType.PREMARCATO) {
                if (ValidationUtil.checkCausaleVuotaBollettino(b.causale)) {
                    liveCausalError.setValue(R.string.inserimento_casuale)
                } else if (ValidationUtil.checkCusaleBollettinoCaratteri(b.causale)) {
                    liveCausalError.setValue(R.string.check_special_chars)
                } else {
                    liveCausalError.setValue(null)
                }
            }

            if (ValidationUtil.checkDataBolletino(b.date)) {
                liveDateError.setValue(null)
            } else {
                liveDateError.setValue(R.string.data_non_valida)
            }

            checkCodiceDestinatario(b)

            // Payer fields are required only for a blank bill paid on behalf of another person;
            // otherwise checkAnotherPerson fills them later from the user profile, after this
            // validation.
            if (b.type == BollettinoType.VUOTO && checkAnotherPerson) {
                liveAddressError.setValue(
                    b.esecutoreAddress.isNullOrEmpty().takeIf { it }?.let { R.string.address_error }
                )

                liveCapError.setValue(
                    b.esecutoreCap.isNullOrEmpty().takeIf { it }?.let { R.string.cap_error }
                )

                liveCityError.setValue(
                    b.esecutoreCity.isNullOrEmpty().takeIf { it }?.let { R.string.inseriscicity }
                )

                liveNameError.setValue(
                    b.esecutoreName.isNullOrEmpty().takeIf { it }?.let { R.string.intestatario_error }
                )

                liveProvinceError.setValue(
                    b.esecutoreProvince.isNullOrEmpty().takeIf { it }?.let { R.string.provincia_error }
                )
            }
        }

        // Example: amount valid but date invalid leaves liveDateError non-null, so the result is
        // false and no request is sent.
        return !(liveAmountError.value != null ||
                liveCausalError.value != null ||
                liveDateError.value != null ||
                liveContoCorrenteError.value != null ||
                liveIntestatarioError.value != null ||
                liveCodIdentificativoError.value != null ||
                liveCityError.value != null ||
                liveAddressError.value != null ||
                liveNameError.value != null ||
                liveCapError.value != null ||
                liveProvinceError.value != null)
    }

    /**
     * Mutates and returns the same bill instance. When the payer is the user, the executor fields
     * are overwritten with profile data. When paying for someone else they are left as entered. A
     * null profile sets them all to null.
     */
    private suspend fun checkAnotherPerson(bollettino: Bollettino, checkAnotherPerson: Boolean): Bollettino {
        val p = userRepository.getUserProfile()
        return bollettino.apply {
            if (!checkAnotherPerson) {
                esecutoreAddress = p?.address
                esecutoreCap = p?.zipCode
                esecutoreCity = p?.city
                // Business builds use the company name from additionalInfos; otherwise first and
                // last name are joined with addSpace.
                esecutoreName =
                    if (isBusinessFlavor) p?.additionalInfos?.ragioneSociale else addSpace(
                        p?.firstname, p?.lastname
                    )
                esecutoreProvince = p?.districtCode
            }
        }
    }

    private fun checkCbillRequestBody(b: Bollettino) {
        val innerObject = CheckRequestCbillMapper().toRemote(b)
        innerObject?.let { checkCbill(it) } ?: genericError.postValue(R.string.errore_rete)
    }

    /**
     * Shows loading before the length check, so the early return must also clear it.
     */
    private fun checkCbill(b: CbillRequestBody) = viewModelScope.launch {
        liveLoading.postValue(true)
        // Example: "12345" passes; "1234", "123456" or a null bankAccount, whose length is null
        // and so not 5, posts the SIA length error without calling the backend.
        if (b.bankAccount?.length != 5) {
            liveEnteBeneficiarioError.postValue(R.string.sia_char_length)
            liveLoading.postValue(false)
            return@launch
        }
        HypeMixPanel.track("PAYMENT_CBILL_CHECK")
        // Each outcome is passed to a handler constructed with this ViewModel; exceptions here
        // bypass the shared exception lambdas.
        bollettinoRepository.checkCbill(b)
            .onSuccess { CheckCbillResponseHandler(this@CompileBollettinoViewModel)(it) }
            .onError { code, message, error -> CheckCbillErrorHandler(this@CompileBollettinoViewModel)(code, message, error) }
            .onAppException { CheckCbillThrowableHandler(this@CompileBollettinoViewModel)(it) }
            .onException { CheckCbillGenericErrorHandler(this@CompileBollettinoViewModel)(it) }
        // Runs after the suspending repository call and its handlers complete, so loading covers
        // the whole request.
        liveLoading.postValue(false)
    }

    /**
     * Chooses required fields by type: a blank bill needs account number and holder, a precompiled
     * one needs code and account, and any other type reaching here needs only the identification
     * code.
     */
    private fun checkCodiceDestinatario(b: Bollettino) {
        when (b.type) {
            BollettinoType.VUOTO -> {
                liveContoCorrenteError.setValue(
                    b.contoCorrente.isNullOrBlank().takeIf { it }?.let { R.string.conto_corrente_error }
                )

                liveIntestatarioError.setValue(
                    b.intestatario.isNullOrBlank().takeIf { it }?.let { R.string.intestatario_error }
                )
            }

            BollettinoType.PREMARCATO -> {
                liveCodIdentificativoError.setValue(
                    b.codiceIdentificativo.isNullOrBlank().takeIf { it }?.let { R.string.inserisci_code_valido }
                )

                liveContoCorrenteError.setValue(
                    b.contoCorrente.isNullOrBlank().takeIf { it }?.let { R.string.conto_corrente_error }
                )
            }

            else -> {
                liveCodIdentificativoError.setValue(
                    b.codiceIdentificativo.isNullOrBlank().takeIf { it }?.let { R.string.inserisci_code_valido }
                )
            }
        }
    }

    /**
     * Launches a coroutine because filling payer data reads the user profile; a null mapper result
     * posts the generic network error instead of sending.
     */
    private fun checkInBiancoRequestBody(b: Bollettino, checkAnotherPerson: Boolean) = viewModelScope.launch {
        checkAnotherPerson(b, checkAnotherPerson).let {
            val innerObject = CheckRequestInBiancoMapper().toRemote(it)
            innerObject?.let { checkInBiancoPostabill(it) } ?: genericError.postValue(
                R.string.errore_rete
            )
        }
    }

    private fun checkInBiancoPostabill(b: InBiancoPostabillRequestBody) = viewModelScope.launch {
        liveLoading.postValue(true)

        HypeMixPanel.track("PAYMENT_BILL_CHECK")
        // App exceptions go to the non-blocking lambda, so an already-paid reply shows the cached
        // bill without a server message.
        bollettinoRepository.checkPostaBillInBianco(b)
            .onSuccess { CheckInBiancoPostabillResponseHandler(this@CompileBollettinoViewModel)(it) }
            .onError { code, message, error -> CheckInBiancoPostabillErrorHandler(this@CompileBollettinoViewModel)(code, message, error) }
            .onAppException(appExceptionHandling)
            .onException { CheckInBiancoPostabillFailureHandler(this@CompileBollettinoViewModel)(it) }
        liveLoading.postValue(false)

    }

    private fun checkMavRequestBody(b: Bollettino) {
        val innerObject = CheckRequestMavRavMapper().toRemote(b)
        innerObject?.let { checkMav(it) } ?: genericError.postValue(R.string.errore_rete)
    }

    /**
     * Uses the blocking exception lambda, so an already-paid reply attaches the server message
     * before prompting.
     */
    private fun checkMav(b: MavRavRequestBody) = viewModelScope.launch {
        liveLoading.postValue(true)
        HypeMixPanel.track("PAYMENT_MAV_CHECK")
        bollettinoRepository.checkMav(b)
            .onSuccess { CheckMavResponseHandler(this@CompileBollettinoViewModel)(it) }
            .onError { code, message, error -> CheckMavErrorHandler(this@CompileBollettinoViewModel)(code, message, error) }
            .onAppException(appBlockingExceptionHandling)
            .onException { CheckMavFailureHandler(this@CompileBollettinoViewModel)(it) }
        liveLoading.postValue(false)
    }

    private fun checkPagoPaRequestBody(b: Bollettino) {
        val innerObject = CheckRequestPagoPaMapper().toRemote(b)
        innerObject?.let { checkPagoPa(it) } ?: genericError.postValue(R.string.errore_rete)
    }

    private fun checkPagoPa(b: PagoPaRequestBody) = viewModelScope.launch {
        liveLoading.postValue(true)
        HypeMixPanel.track("PAYMENT_PAGOPA_CHECK")
        bollettinoRepository.checkPagoPa(b)
            .onSuccess { CheckPagoPaResponseHandler(this@CompileBollettinoViewModel)(it) }
            .onError { code, message, error -> CheckPagoPaErrorHandler(this, this@CompileBollettinoViewModel)(code, message, error) }
            .onAppException(appBlockingExceptionHandling)
            .onException { CheckPagoPaFailureHandler(this@CompileBollettinoViewModel)(it) }
        liveLoading.postValue(false)
    }


    /**
     * Same pattern as the blank-bill path: payer data is filled from the profile before mapping,
     * then a separate coroutine sends the request.
     */
    private fun checkPostabillRequestBody(b: Bollettino, checkAnotherPerson: Boolean) = viewModelScope.launch {
        checkAnotherPerson(b, checkAnotherPerson).let {
            val innerObject = CheckRequestPostabillMapper().toRemote(it)
            innerObject?.let { body -> checkPostabill(body) } ?: genericError.postValue(R.string.errore_rete)
        }
    }

    private fun checkPostabill(b: PostaBillRequestBody) = viewModelScope.launch {
        liveLoading.postValue(true)
        HypeMixPanel.track("PAYMENT_BILL_PRECOMPILED_CHECK")
        bollettinoRepository.checkPostaBill(b)
            .onSuccess { CheckPostabillResponseHandler(this@CompileBollettinoViewModel)(it) }
            .onError { code, message, error -> PostabillErrorHandler(this@CompileBollettinoViewModel).handle(code, message, error) }
            .onAppException(appExceptionHandling)
            .onException { PostabillFailureHandler(this@CompileBollettinoViewModel).handle(it) }
        liveLoading.postValue(false)
    }

    private fun checkRavRequestBody(b: Bollettino) {
        val innerObject = CheckRequestMavRavMapper().toRemote(b)
        innerObject?.let { checkRav(it) } ?: genericError.postValue(R.string.errore_rete)
    }

    private fun checkRav(b: MavRavRequestBody) = viewModelScope.launch {
        liveLoading.postValue(true)
        HypeMixPanel.track("PAYMENT_RAV_CHECK")
        // A successful but null body is ignored, so neither a result nor an error is shown for it.
        bollettinoRepository.checkRav(b)
            .onSuccess { it?.let { body -> RavSuccessHandler(this@CompileBollettinoViewModel).handle(body) } }
            .onError { code, message, error -> RavErrorHandler(this@CompileBollettinoViewModel).handle(code, message, error) }
            .onAppException(appBlockingExceptionHandling)
            .onException { RavFailureHandler(this@CompileBollettinoViewModel).handle(it) }
        liveLoading.postValue(false)
    }

    /**
     * A null scan result skips the request and reports the generic network error; loading is
     * cleared in both cases.
     */
    fun checkMatrix(scanner: String?) {
        viewModelScope.launch {
            liveLoading.postValue(true)
            scanner?.let {
                bollettinoRepository.checkPostaBillMatrix(MatrixDataScanRequestBody(it))
                    .onSuccess { CheckMatrixResponseHandler(this@CompileBollettinoViewModel)(it) }
                    .onError { code, message, error -> CheckMatrixErrorHandler(this@CompileBollettinoViewModel)(code, message, error) }
                    .onAppException { CheckMatrixFailureHandler(this@CompileBollettinoViewModel)(it) }
                    .onException { CheckMatrixOtherFailureHandler(this@CompileBollettinoViewModel)(it) }
            } ?: genericError.postValue(R.string.errore_rete)
            liveLoading.postValue(false)
        }
    }

    /**
     * Collects search requests for the ViewModel's lifetime. A new query within 1000 ms replaces
     * the pending one, and an identical query-type pair is skipped. Example: typing "a", "ab",
     * "abc" quickly triggers one search for "abc". The initial ("", null) pair reaches
     * debouncedSearchBollettino with a null type and performs no search.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            searchFlow.debounce(1000)
                .distinctUntilChanged()
                .collect { data ->
                    debouncedSearchBollettino(data.first, data.second)
                }
        }
    }

    /**
     * Sets liveAmountError to a resource id or null; it never throws for validation reasons, so
     * callers only read the error value afterwards.
     */
    private suspend fun checkAmountSuspendable(amount: String?) {

        // A non-positive or invalid amount stops here, so the balance service is not called.
        if (!ValidationUtil.isAmauntGreaterThenZero(amount)) {
            liveAmountError.setValue(R.string.importo_maggiore_zero)
            return
        }

        // The zero fallback applies only when amount is null.
        val selectedAmount = amount?.let { BigDecimal(it) } ?: BigDecimal.valueOf(0)

        // Both balance and spendable must be present; if either is missing the amount is flagged
        // with the generic error.
        val financialSituationResponse: HypeResponse<Balance> = FinancialSituationServices.getBalance()
        // Converting through the string form keeps the decimal digits as printed rather than as a
        // binary fraction.
        val realBalance = financialSituationResponse.data?.balance?.toString()?.let { BigDecimal(it) }
        val spendableBalance = financialSituationResponse.data?.spendable?.toString()?.let { BigDecimal(it) }
        // Example: amount 50, balance 100, spendable 40 gives amount_over_availability; with
        // spendable 60 the result is null unless the response also carries an exception.
        liveAmountError.setValue(
            if (realBalance == null || spendableBalance == null) {
                R.string.errore_generico
            } else if (realBalance >= selectedAmount && spendableBalance >= selectedAmount) {
                when {
                    // A response can carry data and an exception together; in that case the amount
                    // is still rejected with the generic error.
                    financialSituationResponse.exception != null -> R.string.errore_generico
                    else -> null
                }

            } else {
                R.string.amount_over_availability
            }
        )
    }


    /**
     * METHODS
     */
    fun checkAmount(amount: String) {
        // Checks a single amount, for example while typing, using the same balance-based rules as
        // the full validation.
        viewModelScope.launch {
            checkAmountSuspendable(amount)
        }
    }

    /**
     * Single entry point for submitting the form. The bill is cached before the request is
     * dispatched, so an already-paid reply can show it. Types not listed do nothing after passing
     * validation.
     */
    fun checkBollettino(bollettino: Bollettino, checkAnotherPerson: Boolean = false) {
        viewModelScope.launch {
            if (validation(bollettino, checkAnotherPerson)) {
                // The cached instance is the same object the payer-filling step mutates for
                // precompiled and blank bills.
                cacheBollettino = bollettino

                when (bollettino.type) {
                    BollettinoType.PAGO_PA -> checkPagoPaRequestBody(bollettino)
                    BollettinoType.MAV -> checkMavRequestBody(bollettino)
                    BollettinoType.RAV -> checkRavRequestBody(bollettino)
                    BollettinoType.PREMARCATO -> checkPostabillRequestBody(bollettino, checkAnotherPerson)
                    BollettinoType.VUOTO -> checkInBiancoRequestBody(bollettino, checkAnotherPerson)
                    BollettinoType.CBILL -> checkCbillRequestBody(bollettino)
                    else -> Unit
                }
            }
        }
    }

    /**
     * A null query is sent as an empty string, not skipped.
     */
    internal fun searchCbill(query: String?) {
        viewModelScope.launch {
            bollettinoRepository.searchCbill(query.orEmpty())
                .onSuccess { SearchCbillResultHandler(this@CompileBollettinoViewModel).handle(it) }
                .onError { code, message, error -> SearchCbillErrorHandler(this@CompileBollettinoViewModel)(code, message, error) }
                .onAppException { SearchCbillFailureHandler(this@CompileBollettinoViewModel)(it) }
                .onException { SearchCbillFailureFallback(this@CompileBollettinoViewModel)(it) }
        }
    }

    internal fun searchPagoPa(query: String?) {
        viewModelScope.launch {
            bollettinoRepository.searchPagoPa(query.orEmpty())
                .onSuccess { SearchPagoPaResultsHandler(this@CompileBollettinoViewModel)(it) }
                .onError { code, message, error -> SearchPagoPaErrorHandler(this@CompileBollettinoViewModel)(code, message, error) }
                .onAppException { SearchPagoPaFailureHandler(this@CompileBollettinoViewModel)(it) }
                .onException { SearchPagoPaFailureFallback(this@CompileBollettinoViewModel)(it) }
        }
    }

    /**
     * Only the fields meaningful for the type are written, so switching type does not clear keys
     * saved earlier for the other group.
     */
    fun saveState(
        type: BollettinoType,
        beneficiary: String? = null,
        amount: String? = null,
        causal: String? = null,
        codeId: String? = null,
        codeType: String? = null,
        cc: String? = null,
        ccHolder: String? = null
    ) {
        // MAV and RAV keep payee, amount and causal; other types keep code, code type, account,
        // holder, amount and causal.
        if (type.isMavOrRav()) {
            state[BENEFICIARY] = beneficiary
            state[AMOUNT] = amount
            state[CAUSAL] = causal
        } else {
            state[CODE_ID] = codeId
            state[AMOUNT] = amount
            state[CODE_TYPE] = codeType
            state[CC] = cc
            state[CAUSAL] = causal
            state[CC_HOLDER] = ccHolder
        }
    }

    fun resumeState(
        type: BollettinoType,
        resume: (beneficiary: String?, amount: String?, codeType: String?, cc: String?, causal: String?, ccHolder: String?) -> Unit
    ) {
        // The amount is passed back only if it is non-blank and parses to a value above zero.
        // Example: "12.50" is restored, while "0", "  " or "abc" become null, since an unparsable
        // value counts as 0.0.
        if (type.isMavOrRav()) {
            resume(
                state[BENEFICIARY],
                state.get<String>(AMOUNT).takeIf { it?.isNotBlank() == true }
                    ?.takeIf { (it.toDoubleOrNull() ?: 0.0) > 0.0 },
                null,
                null,
                state[CAUSAL],
                null
            )
        } else {
            // For non-MAV/RAV types the first lambda argument carries the saved code id, not a
            // payee.
            resume(
                state[CODE_ID],
                state.get<String>(AMOUNT).takeIf { it?.isNotBlank() == true }
                    ?.takeIf { (it.toDoubleOrNull() ?: 0.0) > 0.0 },
                state[CODE_TYPE],
                state[CC],
                state[CAUSAL],
                state[CC_HOLDER]
            )
        }
    }

    /**
     * Forces a fresh profile fetch and formats the name and an address of the form
     * "Street,\nzip,City,district" with each word part lowercased and then capitalized in the app
     * locale; a null profile posts the generic network error.
     */
    fun getProfileInfo() {
        viewModelScope.launch {
            liveLoading.postValue(true)
            userRepository.getUserProfile(true)?.let { p ->
                liveUserData.postValue(
                    PrettyUserData(
                        if (isBusinessFlavor) p.additionalInfos?.ragioneSociale?.lowercase(
                            hypeLocale
                        )?.capitalize()
                        else p.firstname?.lowercase(hypeLocale)
                            ?.capitalize() + " " + p.lastname?.lowercase(hypeLocale)?.capitalize(),
                        p.nickname,
                        p.address?.lowercase(hypeLocale)
                            ?.capitalize() + ",\n" + p.zipCode + "," + p.city?.lowercase(hypeLocale)
                            ?.capitalize() + "," + p.districtCode,
                        null,
                        p.imageUri
                    )
                )
            } ?: genericError.postValue(R.string.errore_rete)
            liveLoading.postValue(false)
        }
    }

    /**
     * Only feeds the debounced flow; the actual search runs at most once per second of quiet
     * input.
     */
    fun searchBollettino(query: String?, type: BollettinoType) {
        viewModelScope.launch(Dispatchers.IO) {
            searchFlow.emit(query to type)
        }
    }

    /**
     * Only PagoPa and CBILL support payee search; each search launches its own coroutine, so
     * results of an older query can still arrive.
     */
    internal fun debouncedSearchBollettino(query: String?, bollettinoType: BollettinoType?) {
        viewModelScope.launch(Dispatchers.IO) {
            when (bollettinoType) {
                BollettinoType.PAGO_PA -> searchPagoPa(query)
                BollettinoType.CBILL -> searchCbill(query)
                else -> Unit /*No Search*/
            }
        }
    }

    /**
     * Keys for SavedStateHandle; AMOUNT and CAUSAL are shared by both type groups.
     */
    companion object {
        private const val BENEFICIARY = "beneficiary"
        private const val AMOUNT = "amount"
        private const val CAUSAL = "causal"
        private const val CODE_ID = "code_id"
        private const val CODE_TYPE = "code_type"
        private const val CC = "cc"
        private const val CC_HOLDER = "cc_holder"
    }
}
