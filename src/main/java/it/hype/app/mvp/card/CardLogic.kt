/*
 * Loads the user's cards for display, pushes card operations to the server and prepares Google Pay
 * provisioning. Card lists come with front and back images cached in internal storage, and are
 * zipped with the PAN and CVV into one result. Operations replace the matching card in
 * PersonalCardStorage.cardList. The Google Pay path checks token status through TapAndPayClient
 * and builds a bundle from encoded server data, the PAN's tail and the profile address. Network
 * work runs on the io scheduler and results arrive on the main thread; urlCardImageDelimiter turns
 * full URLs into the relative paths the data layer is given.
 */
package it.hype.app.mvp.card

import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.google.android.gms.tasks.Task
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import it.hype.app.mvp.model.card.EncCardInfo
import it.hype.app.mvp.model.card.GPayBundle
import it.hype.app.mvp.model.card.HypeOPC
import it.hype.app.util.fetchImageDirect
import it.hype.app.util.isBusinessFlavor
import it.hype.core.generics.security.HypeBase64
import it.hype.core.model.vo.card.AllCardInfo
import it.hype.core.model.vo.card.Card
import it.hype.core.model.vo.card.CardImage
import it.hype.core.model.vo.card.CardSetting
import it.hype.core.model.vo.card.CardSettingException
import it.hype.core.model.vo.card.CardStatus
import it.hype.core.model.vo.card.CardToInflate
import it.hype.core.model.vo.card.CardToken
import it.hype.core.model.vo.card.SensitiveCardInfo
import it.hype.core.oldcore.EnumCardType
import it.hype.core.oldcore.data.DataStorage
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.oldcore.multihypeservices.UserCardServices
import it.hype.core.oldcore.storage.HypeInternalStorage

import java.io.File

//WARN: in the same folder of this class there are many methods to handle the stored card and card-data
class CardLogic {

    /**
     * Replaced with a new subject on each getTokenToGPay call, so an earlier subscriber keeps
     * listening to the previous subject.
     */
    private var gpayTokenSubject: PublishSubject<Boolean>? = null
    /**
     * substringAfter keeps what follows the first match, e.g. ".../v1/rest/cards/a.png" becomes
     * "/cards/a.png"; a URL without the delimiter is passed on whole.
     */
    private val urlCardImageDelimiter = if (isBusinessFlavor()) "biz/rest" else "v1/rest"

    /**
     * Get cardImage from the internal storage, downloading and saving it when missing
     */
    private fun getCardImage(cardImage: CardImage): File {
        // The cache key is the URL's last segment plus a side suffix, e.g. a URL ending "abc" for
        // the front gives "abc_front.png"; isfront null counts as back.
        return cardImage.run {
            val imageName =
                "${url.substringAfterLast("/")}${if (cardImage.isfront == true) "_front" else "_back"}.png"

            HypeInternalStorage.run {
                // A cached file is returned without any network call.
                if (getFile(imageName).exists()) getFile(imageName)
                else {
                    // On a miss the image is downloaded, written under the same name, and the
                    // written file is returned; a null bitmap makes the !! throw a
                    // NullPointerException, which reaches getCardInfo's subscriber as an error.
                    fetchImageDirect(url.substringAfter(urlCardImageDelimiter))?.let { bitmap ->
                        writeFile(
                            filename = "${url.substringAfterLast("/")}" + "${if (isfront == true) "_front" else "_back"}.png",
                            imageData = bitmap
                        )
                    }!!
                }
            }
        }
    }

    //getting cardInfo together with the front and back images of each card
    private fun getCardInfo(isRevertCallType: Boolean): Single<List<CardToInflate>> {
        // Images are fetched inside map, so downloads run on the io thread, one card after
        // another, front before back.
        return getCard(isRevertCallType)
            .map {
                it.map { card: Card ->
                    CardToInflate(
                        card,
                        getCardImage(CardImage(card.graphicImage, EnumCardType.parseString(card.graphic),true)),
                        getCardImage(CardImage(card.graphicImageBack, EnumCardType.parseString(card.graphic),false)))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    //in this method we get the encCardInfo (opcData) from Api and then we create the HypeOPC
    private fun getHypeOpc(): Single<HypeOPC> {
        // defer runs the blocking HypeDataManager.get at subscription time on the io scheduler,
        // not when getHypeOpc is called.
        return Single.defer<HypeOPC> {
            val call = HypeDataManager.get("/wallet/cards/gpay/tavinfo", EncCardInfo::class.java, false) { true }
            // A transport or server failure is handed on as the Single's error.
            if (call.exception != null) {
                return@defer Single.error(call.exception!!)
            } else {
                val encCardInfo = call.result
                try {
                    //convert object to json string
                    val json = Gson().toJson(encCardInfo!!.issuerInitiatedDigitizationData)
                    //encode json to base64

                    val str = HypeBase64.encodeToString(json)

                    val hypeOPC = HypeOPC(base64Data = str)

                    Single.just(hypeOPC)

                } catch (ex: Exception) {
                    // Any failure here, including a null result hitting the !!, ends as the
                    // Single's error.
                    ex.printStackTrace()
                    Single.error(ex)
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * singleOrError fails if getPan completes with no value or emits more than one.
     */
    private fun getPanRxFunction(): Single<String> {
        return UserCardServices.getPan()
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The card's PAN and CVV, each asked (encrypted) of the server.
     */
    private val sensitiveCardInfo: Single<SensitiveCardInfo>
        get() = Single.zip(
            getPanRxFunction(),
            UserCardServices.getCvv().singleOrError().subscribeOn(Schedulers.io())
        ) { pan: String, cvv: String -> SensitiveCardInfo(pan, cvv) }

    /**
     * zip subscribes both sources, so images and PAN/CVV load side by side; an error from either
     * fails the whole result. sensitiveCardInfo builds a new Single on each access, so every call
     * asks the server again.
     */
    fun getAllCardInfo(isRevertCallType: Boolean): Single<AllCardInfo> {
        return Single.zip(
            getCardInfo(isRevertCallType),
            sensitiveCardInfo
        ) { listcards: List<CardToInflate>, sensitiveData: SensitiveCardInfo ->
            AllCardInfo(
                listcards,
                sensitiveData
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits one Boolean per status query, true when the query task succeeded, then completes.
     */
    fun getTokenToGPay(googleTapAndPayClient: TapAndPayClient?, tokens: List<CardToken>?): Observable<Boolean> {
        gpayTokenSubject = PublishSubject.create()
        val subject = gpayTokenSubject as PublishSubject<Boolean>

        // Without tokens passed in, uses the tokens of the first stored card that has any.
        val cardToken =
            if (tokens.isNullOrEmpty()) PersonalCardStorage.cardList?.firstOrNull { it.tokens != null }?.tokens
            else tokens
        try {
            if (cardToken.isNullOrEmpty()) {
                // With no tokens at all the caller gets a single false and completion.
                return Observable.just(false)
            } else {
                // A stored id under the TapAndPay class name key means one query for that id; when
                // it is empty, every token is queried by its uniqueReference.
                val tokenId = DataStorage.getString(TapAndPay::class.java.name)
                if (tokenId.isEmpty()) {
                    // Counts outstanding callbacks: with three tokens, three values are emitted
                    // and completion follows the third.
                    var pending = cardToken.size
                    cardToken.forEach {
                        val uniqueId = it?.uniqueReference ?: ""
                        googleTapAndPayClient?.let { gclient: TapAndPayClient ->
                            gclient.getTokenStatus(3, uniqueId)?.addOnCompleteListener { task: Task<TokenStatus> ->
                                try {
                                    // Only task success is reported; the returned TokenStatus
                                    // itself is not read.
                                    subject.onNext(task.isSuccessful)
                                    // The stream completes in the callback that arrives last.
                                    if (--pending == 0) {
                                        subject.onComplete()
                                    }
                                } catch (ex: Exception) {
                                    subject.onError(ex)
                                    subject.onComplete()
                                }
                            }
                        }
                    }
                } else {
                    // Stored-id path: one query, one value, then completion.
                    googleTapAndPayClient?.let { gclient: TapAndPayClient ->
                        gclient.getTokenStatus(3, tokenId)?.addOnCompleteListener { task: Task<TokenStatus> ->
                            try {
                                subject.onNext(task.isSuccessful)
                                subject.onComplete()
                            } catch (ex: Exception) {
                                subject.onError(ex)
                                subject.onComplete()
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // A synchronous exception while starting the queries becomes a false value followed by
            // completion.
            gpayTokenSubject?.onNext(false)
            gpayTokenSubject?.onComplete()
        }

        // A PublishSubject does not replay, so subscribers see only values emitted after they
        // subscribe.
        return gpayTokenSubject as PublishSubject<Boolean>
    }

    /**
     * manda l'operazione e aggiorna la carta salvata con quella restituita
     */
    fun setOperations(operations: String): Single<Pair<CardStatus, CardSetting>> {

        // Deferred so the blocking request runs on the io thread at subscription.
        return Single.defer<Pair<CardStatus, CardSetting>> {
            // The operation URL is cut down to the relative path in the same way as the image
            // URLs.
            val call = HypeDataManager.get(
                operations.substringAfter(urlCardImageDelimiter),
                Card::class.java
            ) { false }
            if (call.exception != null) {
                call.exception!!.printStackTrace()
                // The error carries the first stored card's current status (VIRTUAL if
                // unavailable) and setting alongside the original cause.
                return@defer Single.error<Pair<CardStatus, CardSetting>>(
                    CardSettingException(
                        Pair(
                            PersonalCardStorage.cardList?.get(0)?.cardStatus
                                ?: CardStatus.VIRTUAL,
                            PersonalCardStorage.cardList?.get(0)?.setting!!,
                        ),
                        call.exception!!
                    )
                )
            }
            if (call.result != null) {

                if (PersonalCardStorage.cardList != null) {
                    // Replacing at the found index keeps the card's position in the stored list.
                    val index =
                        PersonalCardStorage.cardList!!.indexOfFirst { it.id == call.result?.id }
                    PersonalCardStorage.cardList!!.also {
                        it.removeAt(index)
                        it.add(index, call.result!!)
                    }
                }

                // The emitted pair comes from the card the server returned, not from the stored
                // copy.
                val pair = Pair(call.result!!.cardStatus!!, call.result!!.setting!!)

                Single.just(pair)
            } else {
                // A response with neither result nor exception is reported as a
                // NullPointerException.
                Single.error(NullPointerException())
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    //combines the OPC and the PAN with the user address to build the GPayBundle
    fun tokenizeGPay(): Single<GPayBundle> {
        // OPC data and PAN are requested side by side; either failing fails the bundle.
        return Single.zip(
            getHypeOpc(),
            getPanRxFunction()
        ) { opc: HypeOPC, pan: String ->
            val fpan = pan.substring(12)
            // Missing profile fields become empty strings in the address.
            val user = DataStorage.userProfile
            val userAddress = UserAddress.newBuilder()
                .setAddress1(user?.address ?: "")
                .setLocality(user?.city ?: "")
                .setAdministrativeArea(user?.districtCode ?: "")
                .setName(user?.nameSurnameCapitalized() ?: "")
                .setPhoneNumber(user?.phone ?: "")
                .setCountryCode("IT")
                .setPostalCode(user?.zipCode ?: "")
                .build()

            GPayBundle(
                opc,
                userAddress,
                fpan,
                3,
                3
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
