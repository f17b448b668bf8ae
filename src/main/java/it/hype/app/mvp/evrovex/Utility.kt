package it.hype.app.mvp.evrovex

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.data.Entry
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.app.util.toEurFormat
import it.hype.evrovex.BitcoinValuePoint
import it.hype.evrovex.EvrovexException
import it.hype.evrovex.EvrovexWrapper
import it.hype.evrovex.EnumEvrovexError
import it.hype.core.generics.RsaUtil
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.evrovex.EvrovexTermConditionsBody
import it.hype.core.model.vo.evrovex.EvrovexUserBean
import it.hype.core.model.vo.evrovex.EvrovexUserBundle
import it.hype.core.model.vo.evrovex.KeysStorage
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.core.HypeDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber
import java.net.URLEncoder

/**
 * Converts this BTC amount (e.g. "0.000425") into a formatted euro string
 *
 * @receiver the value of BTC to be converted into €
 * @param btcEurRate - the value of the rate btc/€
 * @param appendEuroString - if true the string " €" is appended to the result
 * */
fun String.bitcoinToEuro(btcEurRate: Double, appendEuroString: Boolean = true): String {
    // The first parse accepts only a dot as the decimal separator, e.g. "0.000425". The pattern
    // groups thousands and keeps two decimals in hypeLocale. If the comma-to-dot retry also fails,
    // its NumberFormatException propagates.
    return try {
        String
            .format(
                hypeLocale,
                "%0,3.2f${if (appendEuroString) " €" else ""}",
                this.toDouble() * btcEurRate
            )
    } catch (e: NumberFormatException) {
        // Retries input written with a decimal comma, e.g. "0,000425" becomes "0.000425".
        String.format(
            hypeLocale,
            "%0,3.2f${if (appendEuroString) " €" else ""}",
            this.replace(",", ".").toDouble() * btcEurRate
        )
    }
}

/**
 * Common function to close Evrovex portion and bring back to portfolio
 * */
fun Fragment.closeEvrovex() {
    findNavController().navigate(
        R.id.portfolioFragment,
        bundleOf(),
        NavOptions.Builder()
            .setPopUpTo(R.id.portfolioFragment, true)
            .build()
    )
}

fun MainActivity.evrovexLogout() {
    // Resolved lazily, so the Koin lookup happens on the IO coroutine at first use.
    val wrapper by lazy { this.getKoinScope().get<EvrovexWrapper>() }
    lifecycleScope.launch(Dispatchers.IO) {
        // Stored keys are cleared before logout and whatever logout returns, so the next sign-in
        // generates a new pair.
        KeysStorage.clear()
        if (wrapper.logout()) {
            logEvrovexSignSuccess(EnumEvrovexLogin.LOGOUT)
        }
    }
}

/**
 * Extension function to convert a [Number] like Int, Long, Float or Double into a
 * String representing the equivalent percentage where the decimal part will be
 * shown at most at 2 digits.
 *
 * For instance:
 * - 74 -> "+74.00 %"
 * - 13.1234234321 -> "+13.12 %"
 * - -25.657 -> "-25.66 %"
 *
 * If the [Number] is not supported, throws [IllegalArgumentException].
 * */
fun <T : Number> T.inPercentage(): String {
    // Other Number types, such as BigDecimal or Short, are rejected rather than converted.
    if (!(this is Int || this is Long || this is Float || this is Double)) {
        throw IllegalArgumentException()
    }
    val percentage = "%+.2f %%"
    // No locale is passed, so the decimal separator follows the default locale. The sign is always
    // shown, e.g. 74 -> "+74.00 %".
    return String.format(percentage, this.toDouble())
}

fun Fragment.getEvrovexUnderMaintenanceBundle(): EvrovexResultBundle {
    // The action is set before the bundle is returned, so the result screen's button leads back to
    // the portfolio.
    EvrovexResultFragment.setAction { closeEvrovex() }
    return EvrovexResultBundle(
        type = ResultType.KO,
        titleText = getString(R.string.underMaintenance_title),
        bodyText = getString(R.string.underMaintenance_body),
        buttonText = getString(R.string.understand)
    )
}

fun Throwable.isEvrovexUnderMaintenanceException() =
    this is EvrovexException && this.enumError == EnumEvrovexError.UNDER_MAINTENANCE

/**
 * Common function to open Evrovex dashboard starting from fragment containing it
 * */
fun Fragment.toEvrovexDash() {
    findNavController().navigate(
        R.id.evrovexDashboard,
        bundleOf(),
        NavOptions.Builder()
            .setPopUpTo(R.id.evrovexDashboard, true)
            .build()
    )
}

fun logEvrovexSignSuccess(loginType: EnumEvrovexLogin) = Timber.d("${loginType.tag}: Successful")

/***
 * Reads the key pair from KeysStorage; if none is stored, a new pair is generated and saved into KeysStorage
 */
fun getKeysRxMethod(): Single<Pair<String, String>> = Single.defer {
    (KeysStorage.getKeys() ?: RsaUtil.generateKeys().also {
        // A generated pair is saved, so later calls reuse it; deferral makes the read happen at
        // subscription.
        KeysStorage.saveKeys(it.first, it.second)
    }).let { Single.just(it) }
}.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

/**
 * Creates the Evrovex user (or accepts the terms) sending the public key, then decrypts
 * the returned password with the private key.
 */
fun getUserFromPostOrPutTerms(post: Boolean): Single<EvrovexUserBean> = getKeysRxMethod().flatMap { keys ->
    val privateKey = keys.first
    val publicKey = keys.second
    // In the pair, first is the private key and second is the public one; only the public key is
    // sent.
    var result = if (post) HypeDataManager.post(
        "/evrovex/user",
        Bundle(EvrovexUserBundle(publicKey)),
        EvrovexUserBean::class.java
    ) else HypeDataManager.put(
        "/evrovex/term-conditions",
        Bundle(EvrovexTermConditionsBody("Evrovex term-conditions", "Accepted terms and conditions evrovex", publicKey)),
        EvrovexUserBean::class.java
    )
    // A reported exception takes precedence over any result; no exception and no result becomes a
    // NullPointerException error.
    return@flatMap (result.exception?.let {
        it.printStackTrace()
        Single.error<EvrovexUserBean>(it)
    }) ?: result.result?.let {
        Single.just(
            if (it.evrovexPassword != null) {
                val decryptedPassword: String? = it.evrovexPassword?.let { password -> RsaUtil.decrypt(password, RsaUtil.loadPrivateKey(privateKey)) }
                // The rebuilt bean carries only accountType, userId and the password decrypted
                // with the stored private key.
                EvrovexUserBean(
                    accountType = it.accountType,
                    userId = it.userId,
                    evrovexPassword = decryptedPassword
                )
            } else {
                it
            }
        )
    } ?: Single.error(NullPointerException("Evrovex user is null"))
}

fun getQrAddress(address: String): Observable<Pair<String, Bitmap>> = Observable.defer {
    try {
        Observable.just(
            address to ApiHypeV2().executeGet("/evrovex/qrcode/${URLEncoder.encode(address, "UTF-8")}?width=400&height=400").body().byteStream().use {
                BitmapFactory.decodeStream(it)
            }
        )
    } catch (t: Throwable) {
        t.printStackTrace()
        Observable.error(t)
    }
}.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

inline fun <reified T : Parcelable> android.os.Bundle.toParcelableArray(key: String): Array<T>? {
    // API 33 adds the typed overload; older releases only have the untyped one, so the cast is
    // unchecked.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArray(
            key,
            T::class.java
        )
    } else {
        @Suppress("DEPRECATION")
        getParcelableArray(key)
    } as Array<T>?
}

fun pointsToPointsAndVariance(points: List<BitcoinValuePoint>): ChartPointsAndVariance {

    val entries = points.map { Entry(it.timeStamp.toFloat(), it.price.toFloat()) }.toMutableList()
    return if (entries.isNotEmpty()) {
        // Sorting makes first and last the endpoints used for the variance.
        entries.sortWith(EvrovexEntryComparator)
        val diff = entries.last().y - entries.first().y
        // The percentage is relative to the first price: 20000 -> 25000 gives diff 5000 and 5000 /
        // 20000 * 100 = "+25.00 %".
        val variance = diff / entries.first().y * 100
        ChartPointsAndVariance(
            variance = diff.toEurFormat(),
            relativeVariance = variance.inPercentage(),
            entries = entries
        )
    } else {
        // An empty list yields zero variance and an empty chart.
        ChartPointsAndVariance(
            variance = 0.toEurFormat(),
            relativeVariance = 0.inPercentage(),
            entries = entries
        )
    }
}
