/*
 * Reads the installed app's version code and version name from the PackageManager, using a Context
 * taken from Koin, and returns them as strings.
 */
package it.hype.core.oldcore.deviceinfo

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import org.koin.java.KoinJavaComponent

fun getBuildCode(): String {
    val context : Context = KoinJavaComponent.getKoin().get()
    val packageManager = context.packageManager
    val packageInfo: PackageInfo? = packageManager?.getPackageInfo(context.packageName ?: "", 0)
    // From API 28 the long version code is read, on older releases the int versionCode; missing
    // package info gives an empty string.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo?.longVersionCode?.toString() ?: "" else packageInfo?.versionCode?.toString() ?: ""
}

fun getVersionApp(): String {
    val context: Context = KoinJavaComponent.getKoin().get()
    val pManager = context.packageManager
    // A null versionName returns this fixed string rather than an empty one.
    return pManager?.getPackageInfo(context.packageName ?: "", 0)?.versionName ?: "10.100.1000"
}
