package it.hype.core.oldcore.data.core

import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.Result

/**
 * Manager for stored data operations. This class encapsulates the logic for handling stored data,
 * including making storage requests.
 *
 * Usage:
 *
 * ```
 * val storageService = MyStorageService()
 * StoredDataManager.storageService = storageService
 * val result = StoredDataManager.get("path", MyClass::class.java)
 * ```
 */
object StoredDataManager {

    /**
     * While null, writes and deletes do nothing, isAvailable is false unless forced, and get
     * returns a failed Result.
     */
    var storageService: StorageService? = null

    fun isAvailable(
        path: String,
        force: Boolean = false,
        customAction: (String) -> Boolean = { true }
    ): Boolean =
        if (force) {
            // force skips both customAction and the storage check.
            true
        } else {
            // customAction runs first and short-circuits. A null service counts as unavailable.
            customAction(path) && storageService?.isAvailable(path) == true
        }

    fun clear() {
        storageService?.clear()
    }

    fun delete(pathToDelete: String) {
        storageService?.delete(pathToDelete)
    }

    fun <T> get(path: String, clazz: Class<T>): Result<T> =
        if (storageService != null) {
            storageService!!.get(path, clazz)
        } else {
            Result(exception = Exception("Item not found"))
        }

    /**
     * push and save both end in StorageService.push; here a Result is stored as the Bundle.
     */
    fun <T> push(path: String, ll: Result<T>, clazz: Class<T>) {
        storageService?.push(path, ll, clazz)
    }

    fun <T> save(path: String, r: Bundle<T>, clazz: Class<T>) {
        storageService?.push(path, r, clazz)
    }
}
