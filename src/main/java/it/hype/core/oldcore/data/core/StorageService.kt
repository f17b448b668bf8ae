package it.hype.core.oldcore.data.core

import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.Result

/**
 * Service for storing and retrieving data. This interface is used to abstract the storage service.
 * This interface is used by the [StoredDataManager] to store and retrieve data operations.
 *
 * Usage:
 * ```
 * val storageService = MyStorageService()
 * StoredDataManager.storageService = storageService
 * val result = StoredDataManager.get("path", MyClass::class.java)
 * ```
 */
interface StorageService {

    fun clear()

    fun delete(path: String)

    fun <T> get(path: String, bundleClazz: Class<T>): Result<T>

    /**
     * StoredDataManager.isAvailable calls this only after its customAction returns true.
     */
    fun isAvailable(path: String): Boolean

    /**
     * Through StoredDataManager.push this also receives Result values, passed as a Bundle.
     */
    fun <T> push(path: String, r: Bundle<T?>, clazz: Class<T>)
}
