/*
 * Reports whether the device has an active network, using the Context taken from Koin. From
 * Android M on, any capabilities object for the active network counts as connected. Older releases
 * ask the legacy NetworkInfo whether it is connected.
 */
package it.hype.core.generics

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import org.koin.java.KoinJavaComponent

fun checkConnection(): Boolean {
    val context = KoinJavaComponent.getKoin().get<Context>()
    val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val networkCapabilities = connMgr.getNetworkCapabilities(connMgr.activeNetwork)
        networkCapabilities != null
    } else {
        val networkInfo = connMgr.activeNetworkInfo
        networkInfo != null && networkInfo.isConnected
    }
}
