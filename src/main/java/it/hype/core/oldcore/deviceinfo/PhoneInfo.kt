/*
 * Keeps an app-wide platform flag and builds device description strings from Build fields, plus a
 * screen size string from a Koin-provided Context.
 */
package it.hype.core.oldcore.deviceinfo

import android.content.Context
import android.os.Build
import it.hype.core.model.util.getScreenHeight
import it.hype.core.model.util.getScreenWidth
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object PhoneInfo : KoinComponent {

    @Suppress("UNUSED")
    enum class Platform(val prettyString: String) {
        ANDROID("android"),
        HUAWEI("huawei")
    }

    /**
     * Stays ANDROID until setPlatform is called, and only setPlatform can change it.
     */
    var platform: Platform = Platform.ANDROID
        private set

    fun setPlatform(isAndroid: Boolean) {
        platform = if (isAndroid) Platform.ANDROID else Platform.HUAWEI
    }

    fun getPhoneModel(): String {
        return "${Build.MANUFACTURER} - ${Build.MODEL}"
    }
    fun getPhoneDevice(): String{
        return "${Build.DEVICE} - ${Build.BOARD} - ${Build.BRAND}"
    }

    fun getOsVersion(): String{
        return Build.VERSION.RELEASE
    }

    fun getScreenSize(): String {
        // The Context is resolved from Koin on each call, and the result reads like 1080 x 2340.
        val context: Context = get()
        return "${context.getScreenWidth()} x ${context.getScreenHeight()}"
    }

}
