/*
 * Gives subclasses a shared Container and turns any Throwable into a NetworkException, keeping its
 * localized message when one exists.
 */
package com.evrovex.sdk.providers

import com.evrovex.sdk.exceptions.services.NetworkException
import com.evrovex.sdk.foundation.container.Container

open class BaseProvider(val container: Container) {
    fun map(e:Throwable) : NetworkException {
        return e.localizedMessage?.let { NetworkException(it) } ?: NetworkException()
    }
}
