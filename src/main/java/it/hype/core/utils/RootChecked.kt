package it.hype.core.utils

import android.os.Build
import java.io.File

/**
 * Tells whether the device looks rooted: a build signed with test keys, or an su binary in one of
 * the usual places.
 */
object RootChecked {

    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
        "/system/bin/.ext/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    )

    @JvmStatic
    fun isDeviceRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }
}
