package it.hype.app.util

import android.Manifest

val localPermission by lazy {
    arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
}

val cameraPermission by lazy {
    // Write storage is requested with the camera so a captured image can be saved.
    arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}

val writeStoragePermission by lazy {
    Manifest.permission.WRITE_EXTERNAL_STORAGE
}

val readStoragePermission by lazy {
    Manifest.permission.READ_EXTERNAL_STORAGE
}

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
