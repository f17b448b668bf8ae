/*
 * Gives callers one entry point for reading, writing and deleting data. Each method forwards its
 * arguments to a HypeDataManagerExecutor built over a shared service caller and a shared
 * stored-data manager. Both of these are created lazily on first use and then reused for the rest
 * of the process.
 */
package it.hype.core.oldcore.data.core

import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.SharedPreferencesStorageService

object HypeDataManager {

    private val serviceCaller: ServiceCaller by lazy { ServiceCaller.get() }

    /**
     * The storage service is assigned before StoredDataManager is first handed out, so every
     * executor gets it already configured.
     */
    private val storedDataManager: StoredDataManager by lazy {
        StoredDataManager.storageService = SharedPreferencesStorageService()
        StoredDataManager
    }


    /**
     * A new executor is built on every access. It holds no state of its own beyond the two shared
     * instances, so rebuilding it loses nothing.
     */
    private val executor: HypeDataManagerExecutor
        get() = HypeDataManagerExecutor(
            serviceCaller,
            storedDataManager
        )


    fun <T> delete(path: String, clazz: Class<T>, storedPath: String? = null) =
        executor.delete(path, clazz, storedPath)



    fun <T> get(
        path: String,
        clazz: Class<T>,
        refresh: Boolean = false,
        refreshAction: (String) -> Boolean = { true }
    ) = executor.get(
        path, clazz, refresh, refreshAction
    )



    /**
     * Used while logging in: always asks the service (never the stored copy) and stores what it
     * gets, so the gets that follow the login find it.
     */
    fun <T> loginGet(path: String, clazz: Class<T>) = get(path, clazz) { false }


    fun <T, D> post(
        path: String,
        bundle: Bundle<T>,
        resultClass: Class<D>,
        storedPath: String? = null
    ) = executor.post(
        path, bundle, resultClass, storedPath
    )

    fun <T, D> put(path: String, bundle: Bundle<T>, resultClazz: Class<D>, storedPath: String? = null) =
        executor.put(
            path, bundle, resultClazz, storedPath
        )


    fun <T> save(path: String, result: Bundle<T>, clazz: Class<T>) =
        executor.save(path, result, clazz)


}
