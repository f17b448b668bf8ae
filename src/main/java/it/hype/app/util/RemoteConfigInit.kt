/*
 * Callback pair through which activate reports success or failure.
 */
package it.hype.app.util

interface RemoteConfigInit {
    fun onSuccess()

    fun onError()
}
