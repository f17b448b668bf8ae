package it.hype.app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.net.http.SslError
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.squareup.okhttp.Request
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.model.quickactions.QuickAction
import it.hype.components.views.FontUtil
import it.hype.core.api.pdf.PdfDownloadService
import it.hype.core.generics.hypeLocale
import it.hype.core.generics.environment.Environment
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.util.exception.AmountException
import it.hype.core.model.util.exception.DateException
import it.hype.core.model.util.exception.InvalidCharInCausalException
import it.hype.core.model.util.exception.NullCausalException
import it.hype.core.model.util.exception.TooOldDateException
import it.hype.core.model.vo.movement.MovementElementV2
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.HypeHttpClientBuilder
import it.hype.core.oldcore.storage.HypeExternalStorage
import it.hype.core.repository.pdf.PdfDownloadRepository
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.BufferedSource
import org.apache.commons.validator.routines.IBANValidator
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

const val PRETTY_DATE_PATTERN = "dd MMMM yyyy"

/**
 *
 * Aggiunge uno spazio tra due stringhe
 *
 * @param str si passa il valore della prima stringa
 * @param str2 si passa il valore della seconda stringa
 *
 * return valore della concatenazione di *str* e *str2* con uno spazio tra loro
 *
 * **/
fun addSpace(str: String?, str2: String?): String {
    // Null parts become empty, so the result always contains the space: (null, null) gives " ".
    return "" + str.orEmpty() + " " + str2.orEmpty()
}

/**
 * Checks if amount is greater than zero
 * @param amount amount to check
 */
fun checkAmountGreaterThanZero(amount: String?) {
    // compareTo ignores scale, so "0.00" counts as zero and throws, as do null and negative
    // values.
    if (amount == null || BigDecimal(amount).compareTo(BigDecimal.ZERO) <= 0)
        throw AmountException()
}

/**
 * Checks if amount, in an RX function, is greater than zero
 * @param amount amount to check
 */
fun checkAmountGreaterThanZeroAsObservable(amount: String?): Observable<Boolean> =
    Observable.defer {
        // Validation reruns on each subscription, on the computation scheduler, with the result
        // delivered on the main thread.
        try {
            checkAmountGreaterThanZero(amount)
            Observable.just(true)
        } catch (nfe: NumberFormatException) {
            Observable.error(AmountException())
        } catch (e: Exception) {
            Observable.error(e)
        }
    }.subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * Checks if a causal is not empty and does not contain not allowed special chars
 * @param str causal to check
 */
fun checkCausale(str: String?) {
    if (str.isNullOrEmpty())
        throw NullCausalException()

    // '$' is escaped for the Kotlin string template; find() rejects the text if any of these
    // characters appears anywhere.
    val patt = Pattern.compile("[&^%\$#@]")
    val m = patt.matcher(str)

    val b = m.find()

    if (b)
        throw InvalidCharInCausalException()
}

/**
 * Checks if a date is not older than today
 * @param date date to check
 */
fun checkData(date: String?) {
    try {
        val dateFormat = SimpleDateFormat(PRETTY_DATE_PATTERN, hypeLocale)
        val date1 = if (date != null) dateFormat.parse(date) else null
        // Formatting and reparsing today drops the time of day, so a date equal to today compares
        // as 0 and is accepted.
        val today = dateFormat.parse(dateFormat.format(Date()))
        // Elvis binds tighter than '<', so this reads (compareTo ?: 0) < 0: a null date yields 0
        // and passes, and only a date strictly before today throws.
        if(date1?.compareTo(today) ?: 0 < 0)
            throw TooOldDateException()
    } catch (ex: TooOldDateException){
        throw TooOldDateException()
    }catch (ex: Exception) {
        throw DateException()
    }
}

/**
 * Checks if a date, in an RX function, is not older than today
 * @param date date to check
 */
fun checkDataAsObservable(date: String?): Observable<Boolean> =
    Observable.defer{
        // An exception thrown inside defer reaches the subscriber as onError.
        checkData(date)
        Observable.just(true)
    }.subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * Executes a simple HTTP GET method
 * @param url page to load
 * @param additionalHttpHeaders List of additionalHttpHeaders
 */
fun WebView.executeGet(url: String?, additionalHttpHeaders: Map<String, String>) {
    loadUrl(url.orEmpty(), additionalHttpHeaders)
}

/**
 * Executes a simple HTTP POST method
 * @param url page to load
 * @param postData vararg of postData (param-value)
 */
fun WebView.executePost(url: String?, vararg postData: Pair<String, String>) {
    // Only values are URL-encoded, not keys: ("q", "a b") becomes "q=a+b".
    val s = postData.joinToString(separator = "&") { "${it.first}=${it.second.toUTF8()}" }
    postUrl(url.orEmpty(), s.toByteArray())
}

/**
 * Format a [BigDecimal] value with two decimals and no currency symbol
 *
 * Example:
 *      val b = "1234.5560".toBigDecimal()
 *      val s = b.formatCurrency()
 * @return [String]
 */
fun BigDecimal.formatCurrency(): String {
    return this.toDouble().toEurFormat("", 2)
}

/**
 * Example:
 *      val b = "<b>bold<b><i>italic<i>".fromHtml()
 * @return [Spanned]
 */
fun CharSequence.fromHtml(): Spanned = HtmlCompat.fromHtml(this.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Get [Int] value of a color inside resources
 * Example:
 *      val colorId = "spyro_blue".getColorByName(context)
 * @return [Int] of the color
 */
fun String?.getColorByName(context: Context): Int {
    // getIdentifier returns 0 for an unknown name; a null or unknown name falls back to
    // spyro_blue.
    val id = this?.let { context.resources.getIdentifier(it, "color", context.packageName) } ?: 0
    return if (id != 0) {
        ContextCompat.getColor(context, id)
    } else {
        ContextCompat.getColor(context, R.color.spyro_blue)
    }
}

/**
 * Get [Int] value of a color from the definition of an attr inside styles
 * Example:
 *      val colorId = R.attr.colorOnSecondary.getColorFromAttr(context)
 * @return [Int] of the color
 */
fun @receiver:AttrRes Int.getColorFromAttr(context: Context, resourceId: Boolean = false): Int{
    val typedValue = TypedValue()
    // resolveRefs is true, so a reference attr is followed to its final value; data then holds the
    // color int, or resourceId the resource id.
    context.theme.resolveAttribute(this, typedValue, true)
    return if (resourceId)
        typedValue.resourceId
    else
        typedValue.data
}

@JvmName("getColorFromAttrOf")
fun getColorFromAttr(@AttrRes attr: Int, context: Context, resourceId: Boolean = false): Int =
    attr.getColorFromAttr(context, resourceId)

/**
 * Get [VectorDrawableCompat] of a SVG
 *
 * @return [VectorDrawableCompat] of a SVG
 */
fun Resources.getVectorDrawableCompat(@DrawableRes id: Int): VectorDrawableCompat? = VectorDrawableCompat.create(this, id, null)

/**
 * Extension function to convert a [String] hex to a [String] ASCII
 *
 * Example:
 * ```
 *  val hexToASCII: String = "68657861646563696D616C".hexToASCII()
 * ```
 *
 * @return [String] -> "hexadecimal"
 */
fun String.hexToASCII(): String {
    val hex = StringBuilder()

    var i = 0
    while (i < this.length) {
        // Two hex digits make one char, so the input length must be even or substring throws.
        val str = this.substring(i, i + 2)
        hex.append(Integer.parseInt(str, 16).toChar())
        i += 2
    }
    return hex.toString()
}

/**
 * Format an IBAN string by masking part of it if it's longer than 9 characters,
 * replacing the middle section with asterisks
 *
 * Example:
 * ```
 *  val ibanString = "IT60X0542811101000000123456"
 *  val maskedIBAN: String = ibanString.ibanFormatter() // "IT60X***3456"
 * ```
 *
 * @return [String]
 */
fun String.ibanFormatter(): String {
    val maskedChar = '*'
    val visibleLength = 4

    // Strings of 9 characters or fewer, or ones already holding '*', are returned unchanged so a
    // masked value is never masked twice. The result is always 5 + 3 + 4 = 12 characters, so a
    // 10-character input grows by 2.
    return if (length > visibleLength + 5 && !this.contains(maskedChar)) {
        substring(0, 5) + maskedChar.toString().repeat(3) + substring(length - visibleLength)
    } else {
        this
    }
}

/**
 * Format an IBAN string by masking part of it with asterisks
 *
 * Example:
 * ```
 *  val ibanString = "IT60X0542811101000000123456"
 *  val maskedIBAN: String = ibanString.maskIfIBAN() // "IT60X***3456"
 * ```
 *
 * @return [String]
 */
fun String?.maskIfIBAN(): String {
    // Only strings that pass IBAN validation are masked; other text is returned as is, and null
    // becomes "".
    return (if (IBANValidator.getInstance().isValid(this))
        "${this?.take(5).orEmpty()}***${this?.takeLast(4).orEmpty()}"
    else this).orEmpty()
}

suspend fun String.pdfDownloaderCoreSuspendable(
    pdfName: String,
    isCloud: Boolean = false
): File? =

    withContext(Dispatchers.IO) {

        // Any failure in any branch, including network or write errors, ends as a null result
        // instead of an exception.
        runCatching {

            val bufferedSource: BufferedSource? = when {
                isCloud -> {
                    val service: PdfDownloadService =
                        KoinJavaComponent.getKoin().get(qualifier = named("CLOUD"))
                    PdfDownloadRepository(service).getPdfWithEntireUrl(this@pdfDownloaderCoreSuspendable)
                }
                !(UrlEnvironment.isUnderHypeDomain(this@pdfDownloaderCoreSuspendable)) -> {
                    val request = Request
                        .Builder()
                        .url(this@pdfDownloaderCoreSuspendable)
                        .get()
                        .build()

                    val client = HypeHttpClientBuilder.getOkHttpClient(180)
                    val response = client.newCall(request).execute()

                    response.takeIf { it.isSuccessful }?.body()?.source()
                }
                else -> {
                    val pdfRepository: PdfDownloadRepository = KoinJavaComponent.getKoin().get()
                    // substringAfter returns the whole string when "rest/" is absent, so the
                    // repository then receives the full URL.
                    pdfRepository.getPdf(this@pdfDownloaderCoreSuspendable.substringAfter("rest/"))
                }
            }
            bufferedSource?.let { HypeExternalStorage.writeFile(pdfName, it) }
        }.getOrNull()
    }

fun pdfDownloaderRxMethod(urlString: String, fileName: String): Observable<File> =
    Observable.defer<File> {
        try {
            // substringAfter("/rest") keeps the following slash: ".../rest/doc/1" gives "/doc/1".
            val response = if (UrlEnvironment.isUnderHypeDomain(urlString)) {
                val apiHypeV2 = ApiHypeV2()
                apiHypeV2.executeGet(urlString.substringAfter("/rest"))
            } else {
                val request = Request
                    .Builder()
                    .url(urlString)
                    .get()
                    .build()

                val client = HypeHttpClientBuilder.getOkHttpClient(180)
                // No scheduler is set on this Observable, so this blocking call runs on whichever
                // thread subscribes.
                client.newCall(request).execute()
            }
            if (!response.isSuccessful) {
                response.body().close()
                throw IOException("HTTP " + response.code())
            }
            val bufferedSink = response.body().source()

            Observable.just(
                HypeExternalStorage.writeFile(
                    fileName,
                    bufferedSink
                )
            )

        } catch (ex: Throwable) {
            ex.printStackTrace()
            Observable.error(ex)
        }
    }

suspend fun String.pdfDownloaderSuspendable(pdfName: String): File? {
    return withContext(Dispatchers.IO) {
        try {
            // Hype URLs without "/rest" fall through to the plain HTTP client.
            val response = if (UrlEnvironment.isUnderHypeDomain(this@pdfDownloaderSuspendable) && this@pdfDownloaderSuspendable.contains("/rest")) {
                val apiHypeV2 = ApiHypeV2()
                apiHypeV2.executeGet(this@pdfDownloaderSuspendable.substringAfter("/rest"))
            } else {
                val request = Request
                    .Builder()
                    .url(this@pdfDownloaderSuspendable)
                    .get()
                    .build()

                val client = HypeHttpClientBuilder.getOkHttpClient(180)
                client.newCall(request).execute()
            }
            if (!response.isSuccessful) {
                response.body().close()
                throw IOException("HTTP " + response.code())
            }

            val bufferedSink = response.body().source()
            HypeExternalStorage.writeFile(pdfName, bufferedSink)
        } catch (ex: Throwable) {
            // Every error, including I/O and parsing, is swallowed and reported as null.
            null
        }
    }
}

/**
 * Example:
 *       val name = "Contratto Mutui".pdfNameFormat()
 *
 * @return [String]
 */
fun String.pdfNameFormat(startingString: String = "PDF_"): String {
    // \W matches anything outside [A-Za-z0-9_], so accented letters become '_' too; "Contratto
    // Mutui" gives "PDF_Contratto_Mutui.pdf".
    return startingString + this.replace("\\W".toRegex(), "_") + ".pdf"
}

/**
 * Example:
 *       val compositeDisposable = CompositeDisposable()
 *       compositeDisposable += Api.someApiCall().subscribe(...)
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable?) {
    // Null disposables are ignored rather than added.
    disposable?.let(::add)
}

/**
 * Translates the quick action key of the movement to a [QuickAction]
 *
 * @return [QuickAction]
 * @see QuickAction
 */
fun MovementElementV2.quickAction(): QuickAction = QuickAction.getType(quickActionKey)

/**
 * Set Backgrounds for the current environment
 *
 * @param container: the view to change its background
 * @param environmentImage: the ImageView where set the image
 *
 */
fun setEnvironmentBackground(container: View, environmentImage: ImageView? = null) {
    when (UrlEnvironment.environment) {
        Environment.PRE -> {
            container.setBackgroundResource(R.drawable.background_border_pink)
            environmentImage?.setImageResource(R.drawable.pre)
        }
        Environment.TEST -> {
            container.setBackgroundResource(R.drawable.background_border_yellow)
            environmentImage?.setImageResource(R.drawable.test)
        }
        Environment.MOCKED -> {
            container.setBackgroundResource(R.drawable.background_border_violet)
            environmentImage?.setImageResource(R.drawable.mock)
        }
        else -> {
            // Production, and any environment not listed above, hides the environment image.
            container.setBackgroundResource(R.drawable.background_border_pro)
            environmentImage?.visibility = View.GONE
        }
    }
}

/**
 * Set the style for SearchView
 *
 */
fun SearchView.setStyle() {
    // The inner EditText is looked up by id, and nothing is styled if it is absent.
    findViewById<EditText>(R.id.search_src_text)?.run{
        setTextColor(ContextCompat.getColor(context, R.color.black))
        setHintTextColor(ContextCompat.getColor(context, R.color.stone_lightest))
        typeface = FontUtil.getTypeFace(context, FontUtil.FontType.REGULAR)
        // This setter takes sp units.
        textSize = 14f
    }
}

/**
 * Configures WebView settings including JavaScript enabling and permissions handling,
 * asks the user what to do on SSL errors outside production and enables zoom
 *
 * @param returnUrl List of URLs to intercept for custom handling
 * @param accessClipboard Boolean to grant permission requests coming from the environment domain, default is false
 * @param returnAction Lambda called with an intercepted URL
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.sets(
    vararg returnUrl: String,
    accessClipboard: Boolean = false,
    onProgressAction: (newProgress: Int) -> Unit = {},
    returnAction: (url: String) -> Unit,
) {

    settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        databaseEnabled = true
        setSupportZoom(true)
        builtInZoomControls = true
    }

    webViewClient = object : WebViewClient() {

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Only outside production can the user choose to proceed past an invalid certificate;
            // in production the load is always cancelled.
            if (UrlEnvironment.isNotProduction())
                AlertDialog.Builder(this@sets.context)
                    .setMessage(R.string.notification_error_ssl_cert_invalid)
                    .setPositiveButton(
                        android.R.string.ok) { _, _ -> handler?.proceed() }
                    .setNegativeButton(
                        android.R.string.cancel) { _, _ -> handler?.cancel() }
                    .create()
                    .show()
            else
                handler?.cancel()
        }

        override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
            val url: String? = request?.url?.toString()
            if (url != null) {
                // An empty entry in returnUrl turns interception off, since every URL contains "".
                // Otherwise a URL is intercepted when it contains any entry, ignoring case, and
                // every other URL is loaded in this same WebView.
                if (!returnUrl.contains("") && returnUrl.any { url.contains(it, ignoreCase = true) }) {
                    returnAction(url)
                } else
                    webView?.loadUrl(url)
            }
            // Always true, so the WebView never handles navigation itself; a null URL is simply
            // dropped.
            return true
        }
    }

    webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            onProgressAction(newProgress)
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            var accessAllowed = false

            if (accessClipboard) {
                val origin = request.origin.toString()
                val baseUrl = UrlEnvironment.environment.url
                val fullDomain =
                    baseUrl.substring(baseUrl.lastIndexOf("."), baseUrl.length)
                val domain = baseUrl.substring(
                    baseUrl.lastIndexOf(
                        ".",
                        (baseUrl.length - fullDomain.length) - 1)
                )

                if (isOriginHostInDomain(origin, domain))
                    accessAllowed = true
            }

            if (accessAllowed)
                request.grant(request.resources)
            else
                request.deny()
        }
    }
}

private fun isOriginHostInDomain(origin: String, domain: String): Boolean {
    val host = android.net.Uri.parse(origin).host ?: return false
    // Drops any path or port that was carried over from the environment URL.
    val domainHost = domain.substringBefore('/').substringBefore(':')
    // The leading dot is required so "otherexample.com" does not match ".example.com"; the bare
    // host "example.com" is accepted by the equality check below.
    if (!domainHost.startsWith(".") || domainHost.length < 2) return false
    return host.endsWith(domainHost, ignoreCase = true) ||
        host.equals(domainHost.substring(1), ignoreCase = true)
}

/**
 * Extension function to convert a [Number] of dp to px
 */
fun <T : Number> T.toDp(): Float {
    val value = this.toFloat()
    // Despite the name, this converts dp to pixels: 10 on a display with density 2.0 gives 20f.
    val resources: Resources? = KoinJavaComponent.getKoin().get<Context>().resources
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        resources?.displayMetrics
    )
}

/**
 * Extension function to get a [Number] of px as a Float pixel dimension
 */
fun <T : Number> T.toPX(): Float {
    val value = this.toFloat()
    val resources: Resources? = KoinJavaComponent.getKoin().get<Context>().resources
    // With COMPLEX_UNIT_PX the value comes back unchanged, as a Float.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX,
        value,
        resources?.displayMetrics
    )
}

/**
 * Extension function to convert a [Number] to a [String] formatted with [hypeLocale]
 */
fun <T : Number> T.toEurFormat(valuta: String = " €", i: Int = 2): String =
    String.format(hypeLocale, "%0,3.${i}f$valuta", this.toDouble())

/**
 * Extension function to convert a [String] value to a [String] formatted with [hypeLocale], think about this like
 * ***this.toDouble().toEurFormat()***
 * Try to format the string otherwise return a default string
 */
fun String.toEurFormat(valuta: String = " €", i: Int = 2): String =
    try {
        this.toDouble().toEurFormat(valuta, i)
    }catch (ex: Throwable) {
        // Text that is not a number formats as zero rather than failing.
        0.toEurFormat(valuta, i)
    }

/**
 * Extension function to encode a String with UTF-8
 */
fun String.toUTF8(): String {
    // Form encoding: a space becomes '+', not "%20".
    return URLEncoder.encode(this, "UTF-8")
}

/**
 * Extension function to add and return an element only if is not already inside the collection
 *
 * @param element : element inside the collection
 */
fun <T, S : MutableCollection<T>> S.uniqueAdd(element: T): S {
    // contains is checked before each add, so for a list this costs a linear scan; duplicates
    // inside options are also added only once.
    if (!contains(element)) add(element)

    return this
}

/**
 * Extension function to add all element ONLY if they are not already inside the list
 *
 */
fun <T, S : MutableCollection<T>> S.uniqueAddAll(options: S): S {
    options.forEach {
        uniqueAdd(it)
    }
    return this
}
