/*
 * Drives a card screen: it fetches the user's cards with their front and back images, reveals PAN
 * and PIN by sending a fresh RSA public key and decrypting the reply, freezes or unfreezes cards,
 * loads CMS info and advantage content, and prepares Google Pay data. Results reach the UI only
 * through the LiveData fields; SingleLiveEvent fields carry one-shot events, and isLoading
 * brackets the longer requests. Several loads are handed to helper classes that receive this
 * ViewModel and post into its fields. The top-level cardList keeps the last fetched cards for
 * getTokenToGPay and setOperations. upgradeUrl must be filled by populateExternalLinks before it
 * is posted, which submitRequestPhysicalCard does itself when needed.
 */
package it.hype.app.ui.nuovostartcard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.google.gson.Gson
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.model.card.EncCardInfo
import it.hype.app.mvp.model.card.GPayBundle
import it.hype.app.mvp.model.card.HypeOPC
import it.hype.app.ui.wolf.card.WolfCardBottomSheetData
import it.hype.app.util.hexToASCII
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.isConsumerFlavor
import it.hype.core.generics.RsaUtil
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.generics.security.HypeBase64
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.crm.ExternalAuthLinks
import it.hype.core.model.vo.info.InfoCms
import it.hype.core.model.vo.nuovostartcard.CardAdvantageType
import it.hype.core.model.vo.nuovostartcard.CardImage
import it.hype.core.model.vo.nuovostartcard.CardNuovoStart
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartPinRequestBean
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import it.hype.core.model.vo.nuovostartcard.CardSetting
import it.hype.core.model.vo.nuovostartcard.CardSettingException
import it.hype.core.model.vo.nuovostartcard.CardStatus
import it.hype.core.model.vo.nuovostartcard.CardToInflate
import it.hype.core.model.vo.nuovostartcard.CardToken
import it.hype.core.model.vo.nuovostartcard.containsWolfCard
import it.hype.core.model.vo.nuovostartcard.getWolfCard
import it.hype.core.model.vo.nuovostartcard.isWolfCard
import it.hype.core.model.vo.nuovostartcard.toServiceType
import it.hype.core.model.vo.wolf.WolfCardBottomSheetType
import it.hype.core.model.vo.wolf.WolfServiceStatus
import it.hype.core.model.vo.wolf.getWolfCardBottomSheetType
import it.hype.core.oldcore.EnumAccountType
import it.hype.core.oldcore.data.DataStorage
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.cardnuovostart.CardNuovoStartRepository
import it.hype.core.repository.cmsjson.CmsJsonRepository
import it.hype.core.repository.conditions.ConditionsRepository
import it.hype.core.repository.info.InfoCmsRepository
import it.hype.core.repository.wolf.WolfRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Top-level, so one value is shared by every instance of the ViewModel and kept after one is
 * cleared; getCardInfoAfterSetOperations replaces it after each non-empty card fetch, and
 * getTokenToGPay and setOperations read it.
 */
var cardList: List<CardNuovoStart>? = null

class CardNuovoStartViewModel : ViewModel(), KoinComponent {
    val cardInfoLive = MutableLiveData<List<CardToInflate>>()
    val exceptionLive = MutableLiveData<Exception>()
    val getTokenToGpayResultLive = MutableLiveData<Boolean>()
    val errorLive = MutableLiveData<Boolean>()
    /**
     * Starts false; it is raised before PIN, PAN/CVV and CMS requests, and lowered here when the
     * PIN and CMS requests end.
     */
    val isLoading = MutableLiveData(false)
    val liveRequestPhysicalCard = SingleLiveEvent<ExternalAuthLinks>()
    val cardStatusAndSettingsLive = SingleLiveEvent<Pair<CardStatus, CardSetting>>()
    val cardSettingsExceptionLive = SingleLiveEvent<CardSettingException>()
    /**
     * Receives null when no HypeOPC or no stored user profile is available, otherwise the bundle
     * built by tokenizeGPay.
     */
    val tokenizeGpayResultLive = SingleLiveEvent<GPayBundle?>()

    /**
     * Holds either the R.string.masked_pin placeholder or the real PIN; getCardPin compares
     * against that placeholder to decide whether to hide or fetch.
     */
    val pinLive = SingleLiveEvent<String>()

    val panLive = SingleLiveEvent<String>()
    val cvvLive = SingleLiveEvent<String>()

    val liveActivateCardInfoFields: SingleLiveEvent<InfoContent> = SingleLiveEvent()
    val liveWaitingCardInfoContent = SingleLiveEvent<it.hype.core.model.vo.nuovostartcard.InfoContent>()
    val cardAdvantagesInfo = SingleLiveEvent<List<InfoCms>>()
    val wolfCardBottomSheetDataLive = SingleLiveEvent<WolfCardBottomSheetData?>()
    /**
     * setOperations keeps only the text after this marker; for example "a/v1/rest/b" becomes "/b"
     * outside the business flavor.
     */
    private val urlCardImageDelimiter : String = if(it.hype.app.util.isBusinessFlavor()) "biz/rest" else "v1/rest"

    // Repositories injection
    val cardRepository by inject<CardNuovoStartRepository>()
    private val conditionsRepository by inject<ConditionsRepository>()
    private val disclaimerRepository by inject<CmsJsonRepository>()
    private val infoCmsRepository by inject<InfoCmsRepository>()

    private val availableServiceRepository by inject<AvailableServiceRepository>()
    private val wolfRepository by inject<WolfRepository>()

    // Utils injection
    val context by inject<Context>()

    /**
     * lateinit, so reading it before populateExternalLinks runs would throw;
     * submitRequestPhysicalCard checks isInitialized first.
     */
    private lateinit var upgradeUrl: ExternalAuthLinks

    /**
     * Nothing in this class sets it, so checkIsUpgradeNext returns false unless outside code
     * assigns it.
     */
    var isUpgradeToNext: Boolean = false

    /**
     * Picks which CMS advantage sections to load from the account level. START, PLUS and HYPE get
     * the Hype section; NEXT gets the premium section, preceded by the Wolf-next section only when
     * no wolf card is owned and isWolfAdvantageAvailable is true; PREMIUM gets only the
     * Wolf-premium section under the same condition, otherwise nothing. Any other level gets an
     * empty list. Because the when checks hasWolfCard first, the two repository calls of the
     * availability check are skipped when a wolf card is present.
     */
    private suspend fun getCardAdvantageTypes(cards: List<CardNuovoStart>): List<CardAdvantageType> {
        return when (AuthHelper.getUserLevel()) {
            EnumAccountType.START, EnumAccountType.PLUS, EnumAccountType.HYPE -> listOf(CardAdvantageType.HYPE_CARDS_ADVANTAGES)
            EnumAccountType.NEXT -> {
                val hasWolfCard = cards.containsWolfCard()
                when {
                    hasWolfCard -> listOf(CardAdvantageType.PREMIUM_CARD_ADVANTAGES)
                    isWolfAdvantageAvailable() -> listOf(
                        CardAdvantageType.WOLF_NEXT_CARD_ADVANTAGES,
                        CardAdvantageType.PREMIUM_CARD_ADVANTAGES
                    )
                    else -> listOf(CardAdvantageType.PREMIUM_CARD_ADVANTAGES)
                }
            }
            EnumAccountType.PREMIUM -> {
                val hasWolfCard = cards.containsWolfCard()
                when {
                    hasWolfCard -> emptyList()
                    isWolfAdvantageAvailable() -> listOf(CardAdvantageType.WOLF_PREMIUM_CARD_ADVANTAGES)
                    else -> emptyList()
                }
            }
            else -> emptyList()
        }
    }

    /**
     * Moves the image load onto the IO dispatcher so file work stays off the caller's thread; the
     * result may be null.
     */
    internal suspend fun getCardImage(cardImage: CardImage): File? =
        withContext(Dispatchers.IO) {
            loadCardImage(cardImage)
        }

    /**
     * Refreshes state after a successful freeze or unfreeze: refetches the cards, stores them in
     * cardList, posts each card with its front and back images, then posts the first card's status
     * and settings. An unsuccessful or empty response posts nothing.
     */
    private fun getCardInfoAfterSetOperations() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = cardRepository.getCards()
            if (response.isSuccessful && !response.body().isNullOrEmpty()) {
                val cards = response.body()!!.toMutableList()
                cardList = cards
                // The index is unused; the lambda is inline, so the suspending image loads run one
                // after another, front then back, card by card.
                cardInfoLive.postValue(cards.mapIndexed { _, card ->
                    val front = getCardImage(CardImage(card.graphicImage, card.cardGraphic, true))
                    val back = getCardImage(CardImage(card.graphicImageBack, card.cardGraphic, false))
                    CardToInflate(card, front, back)
                })
                // Index 0 exists because the body was checked to be non-empty above.
                cardStatusAndSettingsLive.postValue(Pair(cards[0].cardStatus, cards[0].setting))

            }
        }
    }

    /**
     * Builds a HypeOPC from the wallet endpoint: an error result posts its exception and returns
     * null; otherwise the issuer digitization data is turned into JSON and Base64 encoded. A null
     * EncCardInfo makes the !! throw, which the catch posts to exceptionLive, so null is returned
     * then as well.
     */
    private fun getHypeOpc(): HypeOPC? {

        var hypeOPc: HypeOPC? = null
        // The wallet token lookup is read fresh every time; an error body becomes the exception.
        val result = HypeDataManager.get(
            path = "/wallet/cards/gpay/tavinfo",
            clazz = EncCardInfo::class.java,
            refreshAction = { false }
        )

        result.exception?.let {
            exceptionLive.postValue(it)
            return null
        }
        // The manager returns an untyped result, so it is cast here; a null value passes this cast
        // and fails at the !! below.
        val encCardInfo: EncCardInfo? = result.result as EncCardInfo?

        Timber.d("EncCardInfo: %s", encCardInfo.toString())
        try {
            val jsonData = Gson().toJson(
                encCardInfo!!.issuerInitiatedDigitizationData
            )
            // Codifica in Base64
            val base64Encoded = HypeBase64.encodeToString(jsonData)
            val opc = HypeOPC(base64Encoded)
            Timber.d(
                "Decoded Base64: %s",
                HypeBase64.decode(opc.base64Data)
            )
            hypeOPc = opc
        } catch (e: Exception) {
            e.printStackTrace()
            exceptionLive.postValue(e)
        }

        return hypeOPc
    }

    /**
     * Requests the PAN encrypted for a fresh key pair: the public key is sent, and the private
     * key, the returned key and the encrypted PAN go to RsaUtil.tripleDESDecrypt. With panLength
     * 16 the first 32 characters are kept before hexToASCII, and a missing length defaults to 16.
     * An unsuccessful response or a null decryption returns an empty string.
     */
    internal suspend fun getPan(): String {
        // A new pair per request, so each reply can only be read with this call's private key.
        val (priv, pub) = RsaUtil.generateKeys()
        val pbk = CardNuovoStartPinRequestBean(pub)
        val response = cardRepository.getCardPan(pbk)


        if (response.isSuccessful) {
            val privKey = RsaUtil.loadPrivateKey(priv)
            val pan = RsaUtil.tripleDESDecrypt(
                privKey,
                response.body()?.encryptKey ?: "",
                response.body()?.encryptPan ?: ""
            )
            if (pan != null) {
                // The decrypted PAN is hex-encoded, two characters per digit
                return pan.take((response.body()?.panLength?.toInt() ?: 16) * 2).hexToASCII()
            }
        }
        return ""
    }

    /**
     * Asks for the emission price for the card's service type at the user's level; any throwable
     * is logged and null returned, and a null price later makes the waiting-content load post
     * nothing.
     */
    internal suspend fun getWaitingCardShippingPrice(card: CardNuovoStart): CardNuovoStartShippingPrice? {
        return try {
            val serviceType = card.cardGraphic.toServiceType()
            val paymentType = AuthHelper.getUserLevel()
            conditionsRepository.getEmissionCardPrice(serviceType, paymentType)
        } catch (e: Throwable) {
            Timber.e(e.message)
            null
        }
    }

    /**
     * These four wrappers each build a single-use helper and invoke it at once; all but the image
     * helper receive this ViewModel and post into its fields.
     */
    private suspend fun loadCardImage(cardImage: CardImage): File? = CardNuovoStartViewModelGetCardImage(cardImage)()

    /**
     * The flag reaches the helper as its clearList argument.
     */
    private suspend fun loadCardInfo(clearList: Boolean) = CardNuovoStartViewModelGetCardInfo(clearList, this)()

    private suspend fun loadCardPanAndCvv(isActive: Boolean) = CardNuovoStartViewModelGetCardPanAndCvv(isActive, this)()

    private suspend fun loadWaitingCardInfo(shippingPrice: CardNuovoStartShippingPrice?) =
        CardNuovoStartViewModelLoadWaitingCardInfoContent(shippingPrice, this)()

    /**
     * True only when the WOLF service is enabled and its status is not SUSPENDED; both calls
     * always run, and their errors are not caught here.
     */
    private suspend fun isWolfAdvantageAvailable(): Boolean {
        val checkServices = availableServiceRepository.checkServices(arrayOf(EnumAvailableServices.WOLF))
        val wolfServiceStatus = wolfRepository.getWolfServiceDetails().status
        return checkServices && wolfServiceStatus != WolfServiceStatus.SUSPENDED
    }

    /**
     * Physical and virtual cards can always start the Google Pay flow; cards waiting for or
     * changing to a physical card can only when their view is flippable; every other status
     * cannot.
     */
    fun canStartGPayFlow(cardToInflate: CardToInflate): Boolean {
        return when (cardToInflate.card.cardStatus) {
            CardStatus.PHYSICAL, CardStatus.VIRTUAL -> true
            CardStatus.PHYSICAL_REQUESTED,
            CardStatus.PAID_WAITING_PHYSICAL_CHANGE,
            CardStatus.PAID_PHYSICAL_CHANGED -> cardToInflate.flippable
            else -> false
        }
    }

    fun checkIsUpgradeNext(): Boolean {
        return isUpgradeToNext
    }

    /**
     * Chooses the CMS content id: an active RENEWAL card gives renewal, an active card in a
     * physical-issuance state gives issuance, and any inactive card gives pause. An active card in
     * any other state returns before loading starts. The response counts only with isSuccess,
     * internal code "000" and non-null data; anything else posts errorLive.
     */
    fun getActivateCardInfoFromCms(isActive: Boolean, cardStatus: CardStatus) {
        val contentId = if (isActive && cardStatus == CardStatus.RENEWAL) {
            "cardinfo/renewal"
        } else if (isActive && (cardStatus == CardStatus.PHYSICAL_REQUESTED ||
                    cardStatus == CardStatus.PAID_WAITING_PHYSICAL_CHANGE ||
                    cardStatus == CardStatus.PAID_PHYSICAL_CHANGED)
        ) {
            "cardinfo/issuance"
        } else if (!isActive) {
            "cardinfo/pause"
        } else {
            // Returning here leaves isLoading untouched, because the spinner is raised only once a
            // content id is known.
            return
        }
        isLoading.postValue(true)

        viewModelScope.launch {
            val response = disclaimerRepository.getCmsJson(contentId)
            val successfulResponse = response
                .takeIf { it.isSuccess() && it.internalErrror?.equals("000") == true && it.data != null }
            // The elvis branch runs only when there is no usable data, since postValue returns
            // Unit, which is never null.
            successfulResponse?.data?.let { liveActivateCardInfoFields.postValue(it) }
                ?: errorLive.postValue(true)
            isLoading.postValue(false)
        }
    }

    fun getCardInfo(isActive: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            loadCardInfo(isActive)
        }
    }

    fun getCardPanAndCvv(isActive: Boolean) {
        isLoading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            loadCardPanAndCvv(isActive)
        }
    }

    /**
     * Works as a toggle: when the PIN is showing or nothing was posted yet, the masked placeholder
     * is posted; only when the mask is already showing is a new PIN fetched. So the first call
     * masks, the second fetches, the third masks again.
     */
    fun getCardPin() {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            try {
                if (pinLive.value!=context.getString(R.string.masked_pin)) {
                    pinLive.postValue(context.getString(R.string.masked_pin))
                } else {
                    val (priv, pub) = RsaUtil.generateKeys()
                    val pbk = CardNuovoStartPinRequestBean(pub)
                    val response = cardRepository.getEncryptedPin(pbk)

                    if (response.isSuccessful) {
                        val privKey = RsaUtil.loadPrivateKey(priv)
                        val pin = RsaUtil.tripleDESDecrypt(
                            privKey,
                            response.body()?.encryptKey ?: "",
                            response.body()?.encryptPin ?: ""
                        )

                        // Keeps the first pinLength characters; a missing length gives an empty
                        // string, and a length longer than the text throws, which the catch below
                        // handles.
                        pinLive.postValue(pin?.substring(
                            0, response.body()?.pinLength?.toInt() ?: 0
                        ))
                    } else {
                        Timber.e("Errore richiesta PIN: ${response.message()}")
                        errorLive.postValue(true)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e.localizedMessage)
                errorLive.postValue(true)
                // The original exception is only logged; observers receive a PinRequestException
                // instead.
                exceptionLive.postValue(PinRequestException())
            }
            // Reached on both success and failure, since every error path above is caught.
            isLoading.postValue(false)
        }
    }

    /**
     * Checks Google Pay token status: with no tokens passed it falls back to the first cached card
     * that has tokens. If DataStorage holds a value under the TapAndPay class name, only that
     * value is checked; otherwise each token's uniqueReference is checked, and every completion
     * writes the result, so with several tokens the last to finish wins. No tokens, or a
     * synchronous exception, sets false. It uses setValue, so it must be called on the main
     * thread, where Task listeners added without an executor also run.
     */
    fun getTokenToGPay(
        tapAndPayClient: TapAndPayClient?,
        cardTokenList: List<CardToken?>?
    ) {
        var tokenList = cardTokenList
        if( cardTokenList.isNullOrEmpty()) {
            tokenList = cardList?.firstOrNull { it.tokens != null }?.tokens
        }
        try {
            if (!tokenList.isNullOrEmpty()) {
                val dsi = DataStorage.getString(TapAndPay::class.java.name)
                if (dsi.isEmpty()) {
                    // A null token is checked with an empty reference.
                    for (t in tokenList) {
                        if (tapAndPayClient != null) {
                            tapAndPayClient.getTokenStatus(
                                3,
                                t?.uniqueReference ?: ""
                            )
                                ?.addOnCompleteListener { task ->
                                    try {
                                        getTokenToGpayResultLive.value = task.isSuccessful
                                    } catch (e: Exception) {
                                        exceptionLive.value = e
                                    }
                                }
                        }
                    }
                } else {
                    if (tapAndPayClient != null) {
                        tapAndPayClient.getTokenStatus(3, dsi)
                            ?.addOnCompleteListener { task ->
                                try {
                                    getTokenToGpayResultLive.value = task.isSuccessful
                                } catch (e: Exception) {
                                    exceptionLive.value = e
                                }
                            }
                    }
                }
            } else getTokenToGpayResultLive.value = false
        } catch (e: Exception) {
            getTokenToGpayResultLive.value = false
        }
    }

    /**
     * Fetches each advantage section by its enum name and drops unsuccessful responses; an
     * exception thrown while mapping discards the whole result and leaves cardAdvantagesInfo
     * unchanged.
     */
    fun loadCardAdvantages(cards: List<CardNuovoStart>) {
        viewModelScope.launch {
            val cardAdvantageTypes = getCardAdvantageTypes(cards)
            runCatching {
                cardAdvantageTypes.mapNotNull { type ->
                    val response = infoCmsRepository.getInfo(type.toString())
                    if (response.isSuccessful) response.body() else null
                }
            }
                .onSuccess{ cardAdvantagesInfo.value = it  }
        }
    }

    /**
     * Returns the Job so callers can wait for or cancel the load.
     */
    fun loadWaitingCardInfoContent(waitingCardShippingPrice: CardNuovoStartShippingPrice?): Job {
        return viewModelScope.launch {
            loadWaitingCardInfo(waitingCardShippingPrice)
        }
    }

    /**
     * Shows the wolf bottom sheet once per type: it returns when there is no wolf card, logs when
     * the type cannot be derived, and stops when the repository reports that type as already seen.
     * For USER_NOT_PAID_FREE_CARD the masked PAN comes from the first card that could require a
     * free card; first throws when none does, and the runCatching logs it without posting.
     */
    fun loadWolfCardBottomSheet(cardsToInflate: List<CardToInflate>) {
        val wolfCard = cardsToInflate.getWolfCard() ?: return
        runCatching {
            getWolfCardBottomSheetType(cardsToInflate, wolfCard.card)
        }.onFailure { Timber.e(it) }
            .onSuccess { wolfCardBottomSheetType ->
            viewModelScope.launch {
                if (wolfRepository.getWolfCardBottomSheetSeen(wolfCardBottomSheetType)) {
                    return@launch
                }

                runCatching {
                    WolfCardBottomSheetData(
                        type = wolfCardBottomSheetType,
                        cardGraphic = wolfCard.card.cardGraphic,
                        shippingPrice = wolfCard.card.shippingPrice,
                        panPartiallyMasked = when (wolfCardBottomSheetType) {
                            WolfCardBottomSheetType.USER_NOT_PAID_FREE_CARD -> {
                                cardsToInflate.first { item ->
                                    item.card.couldRequireFreeCard
                                }.panPartiallyMasked
                            }
                            else -> null
                        },
                    )
                }
                    .onSuccess { wolfCardBottomSheetDataLive.value = it }
                    .onFailure { Timber.e(it) }
            }
        }
    }

    /**
     * With no arguments the defaults depend on level: consumers that are neither premium nor next
     * get the upgrade landing, NEXT consumers get the premium landing, and all others get empty
     * links. When any argument is given, all three are used as passed, nulls included.
     */
    fun populateExternalLinks(authUrl: String? = null, tag: String? = null, thanksUrl: String? = null) {
        upgradeUrl = if (authUrl == null && tag == null && thanksUrl == null) {
            val userLevel = AuthHelper.getUserLevel()
            when {
                userLevel.isNotPremium() && !userLevel.isNext() && !isBusinessFlavor() -> {
                    ExternalAuthLinks(
                        link = "https://www.app.example/auth-inject",
                        landingUrl = "landing-upgrade",
                        returnUrl = "https://app.example/signup/thanks"
                    )
                }
                userLevel.isNext() && !isBusinessFlavor() -> {
                    ExternalAuthLinks(
                        link = "https://www.app.example/auth-inject",
                        landingUrl = "upgrade-premium",
                        returnUrl = "https://app.example/signup/thanks"
                    )
                }
                else -> ExternalAuthLinks(
                    link = "",
                    landingUrl = "",
                    returnUrl = ""
                )
            }
        } else {
            ExternalAuthLinks(
                link = authUrl,
                landingUrl = tag,
                returnUrl = thanksUrl
            )
        }
    }


    /**
     * Sends the trimmed operation path to the card endpoint. On failure it posts a
     * CardSettingException holding the first cached card's status, VIRTUAL when none is cached,
     * its settings and the response message; on success it refetches the cards.
     */
    fun setOperations(operations: String) {
        val operationUrl = operations.substringAfter(urlCardImageDelimiter)
        viewModelScope.launch(Dispatchers.IO) {

            val response = cardRepository.freezeOrUnfreezeCardOption(operationUrl)
            if (!response.isSuccessful) {
                Timber.e(response.message())

                val cardStatus = cardList?.get(0)?.cardStatus ?: CardStatus.VIRTUAL
                val cardSettings = cardList?.get(0)?.setting!!

                cardSettingsExceptionLive.postValue(
                    CardSettingException(
                        Pair(cardStatus, cardSettings),
                        response.message()
                    )
                )
            } else {
                Timber.d(response.message())
                getCardInfoAfterSetOperations()
            }
        }
    }

    /**
     * False for the business flavor and for users whose level reports isHypeMinori.
     */
    fun shouldShowOtherCardBanners(): Boolean =
        !isBusinessFlavor()
                && !AuthHelper
            .getUserLevel()
            .isHypeMinori()

    /**
     * True only in the consumer flavor when the first wolf card is waiting for payment or in a
     * physical request or change; runCatching turns a missing wolf card into false.
     */
    fun shouldShowWolfCardBottomSheet(cards: List<CardToInflate>): Boolean {
        val wolfCard = runCatching {
            cards.first { it.card.isWolfCard() }.card
        }.getOrNull() ?: return false
        return isConsumerFlavor() && setOf(
            CardStatus.WAITING_PAYMENT,
            CardStatus.PHYSICAL_REQUESTED,
            CardStatus.PAID_WAITING_PHYSICAL_CHANGE,
            CardStatus.PAID_PHYSICAL_CHANGED
        ).contains(wolfCard.cardStatus)
    }

    /**
     * Posts the stored links; when none were set, it fills the defaults and calls itself once
     * more, which then posts because populateExternalLinks always assigns upgradeUrl.
     */
    fun submitRequestPhysicalCard() {
        if (::upgradeUrl.isInitialized) {
            liveRequestPhysicalCard.postValue(upgradeUrl)
        } else {
            // No links yet: fill in the defaults, then retry
            populateExternalLinks()
            submitRequestPhysicalCard()
        }
    }

    /**
     * Assembles the Google Pay bundle on IO: it needs a HypeOPC and a stored user profile,
     * otherwise posts null. The last four characters come from the first card's masked PAN, empty
     * when the fetch fails, and the address is built from the profile with empty strings for
     * missing fields and country IT.
     */
    fun tokenizeGPay() {
        viewModelScope.launch(Dispatchers.IO) {
            val opc = getHypeOpc()
            if(opc==null) {
                tokenizeGpayResultLive.postValue(null)
                return@launch
            }
            else
            {
                val profile = DataStorage.userProfile
                if(profile==null)  {
                    tokenizeGpayResultLive.postValue(null)
                    return@launch
                }
                else {
                    val response = cardRepository.getCards()
                    val panmasked = if (response.isSuccessful)
                        response.body()?.get(0)?.panmaskedapp?.takeLast(4) ?: ""
                    else ""

                    val address = UserAddress.newBuilder()
                        .setAddress1(profile.address ?: "")
                        .setLocality(profile.city ?: "")
                        .setAdministrativeArea(profile.districtCode ?: "")
                        .setName(profile.nameSurnameCapitalized())
                        .setPhoneNumber(profile.phone ?: "")
                        .setCountryCode("IT")
                        .setPostalCode(profile.zipCode ?: "")
                        .build()

                    tokenizeGpayResultLive.postValue(GPayBundle(opc, address, panmasked, 3, 3))
                }
            }
        }
    }
}
