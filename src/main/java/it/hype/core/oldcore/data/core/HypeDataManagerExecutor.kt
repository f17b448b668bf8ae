/*
 * Combines calls to the service with a local store. A read uses the stored copy when the store
 * reports one available, and otherwise asks the service and stores a successful result. Deletes,
 * posts and puts go through ServiceDataManager to the service caller, and on success they drop the
 * stored entry the caller names. Save writes straight to the store without calling the service.
 */
package it.hype.core.oldcore.data.core

import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.Result

import timber.log.Timber

internal class HypeDataManagerExecutor(
    val serviceCaller: ServiceCaller,
    val storedDataManager: StoredDataManager
) {

    /**
     * Clears a stored entry only after a successful call with a non-blank path. An exception, or a
     * null, empty or whitespace-only path, leaves the store untouched.
     */
    private fun checkOptionAndDelete(e: Exception?, s: String?) {
        s?.takeIf { e == null && it.isNotBlank() }?.let {
            storedDataManager.delete(s)
        }
    }

    private fun <T> g(
        path: String,
        clazz: Class<T>,
        caller: ServiceCaller,
        refresh: Boolean,
        refreshAction: (String) -> Boolean
    )= if (
        storedDataManager.isAvailable(path, refresh, refreshAction)
    ) {
        try {
            storedDataManager.get(path, clazz)
        } catch (e: Exception) {
            Timber.d(e)
            storedDataManager.delete(path)
            if (refresh)
                Result<T>(
                    exception = e
                )
            else
                ServiceDataManager.get(
                    path, clazz
                ) {
                    caller.get(path)
                }.apply {
                    exception ?: storedDataManager.push(path, this, clazz)
                }
        }

    } else ServiceDataManager.get(path, clazz) {
        caller.get(path)
    }.apply {
        // Pushes only when the result carries no exception, so a failed call stores nothing.
        exception ?: storedDataManager.push(path, this, clazz)
    }


    fun <T> delete(path: String, clazz: Class<T>, storedPath: String? = null) = ServiceDataManager.delete(clazz) {
        serviceCaller.delete(
            path
        )
    }.apply {
        checkOptionAndDelete(exception, storedPath)
    }


    fun <T> get(
        path: String,
        clazz: Class<T>,
        refresh: Boolean = false,
        refreshAction: (String) -> Boolean = { true }
    ) = g(
        path, clazz, serviceCaller, refresh, refreshAction
    )



    fun <T, D> post(path: String, bundle: Bundle<T>, resultClass: Class<D>, storedPath: String? = null) = ServiceDataManager.post(
        path,
        bundle,
        resultClass
    ) { p, json ->
        serviceCaller.post(p, json)
    }.apply {
        checkOptionAndDelete(exception, storedPath)
    }



    fun <T, D> put(path: String, bundle: Bundle<T>, resultClazz: Class<D>, storedPath: String?=null) = ServiceDataManager.put(
        path,
        bundle,
        resultClazz
    ) { p, json ->
        serviceCaller.put(p, json)
    }.apply {
        checkOptionAndDelete(exception, storedPath)
    }

    fun <T> save(path: String, result: Bundle<T>, clazz: Class<T>) {
        storedDataManager.save(path, result, clazz)
    }
}
