/*
 * Exposes checkConnection as a suspending extension on any CoroutineScope, returning its result
 * unchanged.
 */
package it.hype.app.ui.main

import it.hype.core.generics.checkConnection
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.checkConnectionOnDevice(): Boolean {
    return checkConnection()
}
