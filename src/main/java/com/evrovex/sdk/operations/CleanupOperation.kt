/*
 * Clears the stored preferences, then deletes the keystore key, and always reports success once
 * the preferences are cleared.
 */
package com.evrovex.sdk.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.providers.encryption.KeystoreProvider
import com.evrovex.sdk.providers.preferences.PreferencesProvider

class CleanupOperation(
    container: Container
) : CompletionOperation<Void?, Boolean>(container) {

    override fun perform(input: Void?): Boolean {
        val keystoreProvider = container.resolve(KeystoreProvider::class)
        val preferenceProvider = container.resolve(PreferencesProvider::class)
        // Preferences are cleared before the key deletion, so they are already gone even if
        // deleteKey throws.
        preferenceProvider.manager.clear()
        try {
            keystoreProvider.deleteKey()
        } catch (e: Exception) {
            // A failure to delete the key is ignored.
        }

        // The result is true whatever happened to the key; only an exception from clear() stops
        // the operation.
        return true
    }
}
