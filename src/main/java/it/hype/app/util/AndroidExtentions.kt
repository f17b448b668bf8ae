@file:JvmName("AndroidExtentionsKt")

package it.hype.app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.github.rahatarmanahmed.cpv.CircularProgressView
import it.hype.app.BuildConfig

// Flavors: BuildConfig.FLAVOR_app is "customer" or "business", FLAVOR_env is "google" or "huawei".

fun isBusinessFlavor(): Boolean = BuildConfig.FLAVOR_app == "business"

val isBusinessFlavor: Boolean
    @JvmName("businessFlavor") get() = isBusinessFlavor()

fun isConsumerFlavor(): Boolean = !isBusinessFlavor()

fun isHuaweiFlavor(): Boolean = BuildConfig.FLAVOR_env == "huawei"

val isHuaweiFlavor: Boolean
    @JvmName("huaweiFlavor") get() = isHuaweiFlavor()

fun isGoogleFlavor(): Boolean = BuildConfig.FLAVOR_env == "google"

// Toasts. A null context (a detached fragment) or a null message shows nothing.

fun Context.showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resId, duration).show()
}

fun Context.showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    message?.let { Toast.makeText(this, it, duration).show() }
}

fun Fragment.showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    context?.showToast(resId, duration)
}

fun Fragment.showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    context?.showToast(message, duration)
}

@JvmName("showToastIn")
fun showToast(context: Context?, @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    context?.showToast(resId, duration)
}

@JvmName("showToastIn")
fun showToast(context: Context?, message: String?, duration: Int = Toast.LENGTH_SHORT) {
    context?.showToast(message, duration)
}

@JvmName("showToastIn")
fun showToast(fragment: Fragment, @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    fragment.showToast(resId, duration)
}

@JvmName("showToastIn")
fun showToast(fragment: Fragment, message: String?, duration: Int = Toast.LENGTH_SHORT) {
    fragment.showToast(message, duration)
}

// Visibility and layout. Hidden views are GONE, so they leave no space.

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

var View.visible: Boolean
    @JvmName("isShown") get() = visibility == View.VISIBLE
    @JvmName("show") set(value) = setVisible(value)

/**
 * Sets the given margins and leaves the null ones as they are. A lone [left] applies to all four
 * sides: setMargins(16) gives 16 all around, setMargins(16, 0, 0, 0) only a left margin.
 * [layoutParams], when given, replaces the view's own.
 */
fun View.setMargins(
    left: Int? = null,
    top: Int? = left,
    right: Int? = left,
    bottom: Int? = left,
    start: Int? = null,
    layoutParams: ViewGroup.MarginLayoutParams? = null
) {
    val params = layoutParams ?: this.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { params.leftMargin = it }
    top?.let { params.topMargin = it }
    right?.let { params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    start?.let { params.marginStart = it }
    this.layoutParams = params
}

fun View.setAllMargins(margin: Int) = setMargins(margin, margin, margin, margin)

fun View.postDelayed(delay: Long, action: () -> Unit): Runnable =
    Runnable(action).also { postDelayed(it, delay) }

@JvmName("postDelayedOn")
fun postDelayed(view: View, delay: Long, action: () -> Unit): Runnable = view.postDelayed(delay, action)

fun Int.dpToPx(density: Float): Float = this * density

fun CircularProgressView.loaderAnimation(show: Boolean) {
    if (show) startAnimation() else stopAnimation()
    setVisible(show)
}

@JvmName("loaderAnimationOf")
fun loaderAnimation(view: CircularProgressView, show: Boolean) = view.loaderAnimation(show)

/** Keeps the links of the text clickable, drawn without underline. */
fun TextView.removeLinksUnderline() {
    val spannable = SpannableString(text)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        spannable.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
}

// Soft keyboard

fun Activity.setSoftKeyboardVisibility(visible: Boolean) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    val focus = currentFocus ?: window?.decorView
    if (visible) {
        focus?.let { imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
    } else {
        focus?.windowToken?.let { imm.hideSoftInputFromWindow(it, 0) }
    }
}

fun Fragment.setSoftKeyboardVisibility(visible: Boolean) {
    activity?.setSoftKeyboardVisibility(visible)
}

@JvmName("setSoftKeyboardVisibilityOf")
fun setSoftKeyboardVisibility(activity: Activity?, visible: Boolean) {
    activity?.setSoftKeyboardVisibility(visible)
}

@JvmName("setSoftKeyboardVisibilityOf")
fun setSoftKeyboardVisibility(fragment: Fragment, visible: Boolean) = fragment.setSoftKeyboardVisibility(visible)

/** With true the window shrinks above the keyboard, so a bottom button stays in sight. */
fun Activity.setButtonVisibleWithSoftKeyboard(visible: Boolean) {
    window?.setSoftInputMode(
        if (visible) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    )
}

// Other apps: browser, e-mail, dialer, WhatsApp, share sheet. With no app to handle the intent
// nothing opens.

private fun Context.startOutside(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/** An address without scheme, such as "www.example.com/page", opens as https. */
fun Activity.browser(url: String?) {
    val address = url?.trim().orEmpty()
    if (address.isEmpty()) return
    val uri = Uri.parse(address).let { if (it.scheme == null) Uri.parse("https://$address") else it }
    startOutside(Intent(Intent.ACTION_VIEW, uri))
}

@JvmName("browserOf")
fun browser(activity: Activity?, url: String?) {
    activity?.browser(url)
}

fun Context.email(address: String, subject: String = "", body: String = "") {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
    }
    startOutside(intent)
}

@JvmName("emailOf")
fun email(context: Context?, address: String, subject: String = "", body: String = "") {
    context?.email(address, subject, body)
}

fun Context.dial(number: String?) {
    startOutside(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${number.orEmpty()}")))
}

@JvmName("dialOf")
fun dial(context: Context?, number: String?) {
    context?.dial(number)
}

/** Opens a WhatsApp chat with [number]; only its digits count, e.g. "+39 02 1234" gives 39021234. */
fun Context.whatsapp(number: String?) {
    val digits = number.orEmpty().filter { it.isDigit() }
    startOutside(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$digits")))
}

@JvmName("whatsappOf")
fun whatsapp(context: Context?, number: String?) {
    context?.whatsapp(number)
}

fun Context.share(title: String, subject: String, text: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startOutside(Intent.createChooser(intent, title))
}

@JvmName("shareOf")
fun share(context: Context?, title: String, subject: String, text: String) {
    context?.share(title, subject, text)
}

fun Context.copyToClipboard(text: String?, label: String = "") {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text.orEmpty()))
}

@JvmName("copyToClipboardOf")
fun copyToClipboard(context: Context?, text: String?, label: String = "") {
    context?.copyToClipboard(text, label)
}
