package it.hype.app.util.permission

import android.Manifest
import android.os.Build

@get:JvmName("localPermission")
val localPermission by lazy {
    arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
}

@get:JvmName("cameraPermission")
val cameraPermission by lazy {
    // Write storage is requested with the camera so a captured image can be saved.
    arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}

@get:JvmName("writeStoragePermission")
val writeStoragePermission by lazy {
    Manifest.permission.WRITE_EXTERNAL_STORAGE
}

@get:JvmName("readStoragePermission")
val readStoragePermission by lazy {
    Manifest.permission.READ_EXTERNAL_STORAGE
}

@get:JvmName("readWriteStoragePermission")
val readWriteStoragePermission by lazy {
    arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}

/**
 * Returns true only if every listed permission maps to true. A permission absent from the map
 * counts as denied. With no permissions passed, it returns true.
 */
fun Map<String, Boolean>.allPermissionGranted(vararg permissions: String): Boolean {
    for (s in permissions) {
        if (this[s] != true) {
            return false
        }
    }
    return true
}

@JvmName("allPermissionGrantedIn")
fun allPermissionGranted(results: Map<String, Boolean>, vararg permissions: String): Boolean =
    results.allPermissionGranted(*permissions)

/**
 * From Android 10 an app writes its own files and the shared downloads without the write
 * permission, so asking for it is not needed there.
 */
val androidWithDefaultWritePermission: Boolean
    @JvmName("androidWithDefaultWritePermission") get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

fun getAndroidWithDefaultWritePermission(): Boolean = androidWithDefaultWritePermission

fun getWriteStoragePermission(): String = writeStoragePermission

/** The camera, with the write permission only where it is still needed to save a photo. */
fun getCameraPermission(): Array<String> =
    if (androidWithDefaultWritePermission) arrayOf(Manifest.permission.CAMERA) else cameraPermission

fun getLocalPermission(): Array<String> = localPermission

/** Camera and microphone, for the video call of the web upgrade page. */
fun getVideoWebPermission(): Array<String> =
    arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
