/*
 * Delegates the tablet check to DeviceProperties.isTablet from Play services.
 */
package it.hype.app.util

import android.content.Context
import com.google.android.gms.common.util.DeviceProperties

fun isTablet(context: Context): Boolean {
    return DeviceProperties.isTablet(context)
}
