/*
 * Supplies the profile screen's data as RxJava streams: the formatted name zipped with the IBAN,
 * the counter list split into a yearly-limit summary, the plan, and the crop-and-upload path for a
 * new profile picture. Most methods wrap a blocking call in defer so the work runs only on
 * subscription, on an io or computation scheduler, and results arrive on the Android main thread.
 * The only shared state is the construction timestamp, which getPrettyUserData checks against
 * DIFFERENCE_LIMIT to build the flag it passes to UserServices.
 */
package it.hype.app.mvp.profile.main

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.squareup.okhttp.Headers
import com.squareup.okhttp.MediaType
import com.squareup.okhttp.MultipartBuilder
import com.squareup.okhttp.RequestBody
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.loaders.rxobservable.BankCoordRxMethod
import it.hype.app.mvp.model.appcounter.AppCounter
import it.hype.app.mvp.model.profile.HYPEPlanBean
import it.hype.app.mvp.model.profile.PrettyLimits
import it.hype.app.mvp.model.profile.PrettyProfileData
import it.hype.app.mvp.model.profile.ProfileImage
import it.hype.app.util.ImageUtil
import it.hype.core.generics.ModelUtil
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.UserProfileBean
import it.hype.core.oldcore.LoginSharedPrefs
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.HandleResponseUtil
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.oldcore.multihypeservices.AvailableServicesManager
import it.hype.core.oldcore.multihypeservices.UserServices
import java.math.BigDecimal
import java.util.Calendar

/**
 * Logical layer for the main profile screen
 */
class ProfileLogic(private val context: Context) {
    /**
     * Set once at construction, in epoch milliseconds, and never updated, so every later profile
     * request measures against this instance's creation time.
     */
    private var instantiateMoment: Long

    init {
        instantiateMoment = Calendar.getInstance().timeInMillis
    }

    /**
     * This method takes Iban for user who's logged in
     *
     * @return an Observable instance
     */
    private fun getIbanAsObservable(): Observable<String> {
        return BankCoordRxMethod.getBankCoords()
            .map { it.iban }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The flag comes from ModelUtil.isLessThan on the creation time, the current time and
     * DIFFERENCE_LIMIT; no scheduler is set here, so getProfileData's subscribeOn applies.
     */
    private fun getPrettyUserData(): Observable<UserProfileBean> {
        return UserServices.getUserProfileAsObservable(
            ModelUtil.isLessThan(instantiateMoment,
                Calendar.getInstance().timeInMillis,
                DIFFERENCE_LIMIT)
        )
    }

    /**
     * Check if the SELLABOX_HYPE service is available
     *
     * @return an Observable and as soon as it knows if service is allowed or not it pushes a
     * result
     */
    fun areDocumentsAvailable(): Observable<Boolean> {
        return AvailableServicesManager.checkServices(arrayOf(EnumAvailableServices.SELLABOX_HYPE))
    }

    /**
     * Accepts an [Uri] referencing a profile picture you selected from camera or other source,
     * center-crops it and scales it.
     *
     * @param mImageCaptureUri where our picture is referenced given via [Uri]
     * @return cropped image as a [Bitmap]
     */
    fun cropImage(mImageCaptureUri: Uri): Observable<Bitmap> {
        // Decoding, cropping and scaling run per subscription on the computation scheduler, and
        // any exception they throw reaches the subscriber as onError instead of escaping from
        // cropImage.
        return Observable.defer {
            try {
                val bmap = ImageUtil.generateBitmap(context, mImageCaptureUri)
                val bmapScaled = ImageUtil.centerCropBitmap(bmap)
                Observable.just(ImageUtil.scaleBitmap(bmapScaled))
            } catch (e: Exception) {
                Observable.error<Bitmap>(e)
            }
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** Retrieve all counters with limit and institution information */
    fun getCounters(): Observable<Pair<List<AppCounter>, PrettyLimits>> {
        return Observable.defer {
            val r = HypeDataManager.get("/u/all/counters", AppCounter::class.java, false)
            // A failed request becomes onError; a null resultList throws inside defer, which also
            // surfaces as an error.
            if (r.exception != null) {
                r.exception!!.printStackTrace()
                Observable.error<List<AppCounter>>(r.exception)
            } else
                Observable.just(r.resultList!!)
        }.map {
            // The last counter of type "YR" holds the yearly limit; it is removed from the
            // returned list, and when none exists it is null, nothing is removed and the fallbacks
            // below apply.
            val limitCounter = it.findLast { apC -> apC.type == "YR" }
            // The percentage is value times 100 divided by limit, truncated: value 333 and limit
            // 1000 give 33. A missing or zero limit divides by 100 instead, so value 250 with
            // limit 0 gives 250. Without a description, the text is the reset string followed by
            // the first of January of next year.
            return@map Pair(it.toMutableList().apply { remove(limitCounter) }.toList(),
                PrettyLimits(LoginSharedPrefs.getAccountType().isPremium() ||
                    LoginSharedPrefs.getAccountType().isNext(),
                    "${getSum("${limitCounter?.value ?: 0}", hypeLocale)} "
                        .plus(" su ${getSum("${limitCounter?.limit ?: 0}", hypeLocale)}"),
                    BigDecimal(limitCounter?.value?.toString() ?: "0")
                        .multiply(BigDecimal("100"))
                        .divide(BigDecimal(limitCounter?.limit?.toString()
                            ?.takeIf { l -> BigDecimal(l).signum() != 0 } ?: "100"),
                            BigDecimal.ROUND_DOWN).toInt(),
                    limitCounter?.description ?:
                    context.resources
                        .getString(R.string.azzeramento) +
                        " 01/01/${Calendar.getInstance().get(Calendar.YEAR) + 1}"))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getLimits(): Observable<PrettyLimits> {
        return Observable.empty<PrettyLimits>()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Get HYPE Plan object
     *
     * @return a Single object
     */
    fun getPlan(): Single<HYPEPlanBean> {
        return Single.defer<HYPEPlanBean> {
            val r = HypeDataManager
                .get("/your/plan", HYPEPlanBean::class.java)
            // An exception from the request becomes onError; otherwise result is asserted
            // non-null.
            if (r.exception != null)
                return@defer Single.error<HYPEPlanBean>(r.exception)
            Single
                .just(r.result!!)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Combines the user profile with the IBAN.
     *
     * @return an Observable containing profile data as [PrettyProfileData]
     */
    @SuppressLint("DefaultLocale")
    fun getProfileData(): Observable<PrettyProfileData> {
        // zip emits only once both sources have emitted and pairs their items in order. Each name
        // part is lowercased with hypeLocale and its first letter capitalized, with a null part
        // becoming empty: first name "ABC" and null last name give "Abc ".
        return Observable.zip(getPrettyUserData(), getIbanAsObservable(),
            BiFunction<UserProfileBean, String, PrettyProfileData> {
                    udata, iban ->

                return@BiFunction PrettyProfileData(udata.firstname?.toLowerCase(hypeLocale)
                    ?.capitalize().orEmpty() + " " +
                    udata.lastname?.toLowerCase(hypeLocale)?.capitalize().orEmpty(),
                    "IBAN: $iban", null, udata.imageUri)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Update image
     *
     * @param bitmap new Bitmap as a profile image to update
     * @return an Observable as soon as update image call succeeded or not
     */
    fun updateImage(bitmap: Bitmap): Observable<Boolean> {
        // The bitmap is scaled with 850 and compressed before the upload, and this happens per
        // subscription on the io scheduler.
        return Observable.defer {
            val compArray = ImageUtil
                .compressToByteArray(ImageUtil.scaleBitmap(bitmap, 850))
            Observable.just(ProfileImage(compArray))
        }.flatMap { profileImage ->
            try {
                val apiHypeV2 = ApiHypeV2()
                // Builds a multipart form with a single part named "content" of type image/jpg
                // holding the compressed bytes.
                val rbody = MultipartBuilder()
                    .type(MultipartBuilder.FORM)
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"content\""),
                        RequestBody.create(MediaType.parse("image/jpg"),
                            profileImage.imageByteArray)).build()
                val response = apiHypeV2.executePost("/user/image", rbody)
                // The returned value is discarded; any exception thrown here or by the POST is
                // caught below and emitted as an error.
                HandleResponseUtil.getResponse(response, Any::class.java)
                // A response that raises no exception emits its success flag, so the subscriber
                // can receive false rather than an error.
                Observable.just(response.isSuccessful)
            } catch (e: Exception) {
                e.printStackTrace()
                Observable.error<Boolean>(e)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {

        /**
         * Passed to ModelUtil.isLessThan together with two millisecond timestamps.
         */
        private const val DIFFERENCE_LIMIT: Long = 600
    }
}
