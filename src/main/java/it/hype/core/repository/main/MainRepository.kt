/*
 * Passes logout and business logout to LogoutService, turning each result into a Boolean from its
 * exception field.
 */
package it.hype.core.repository.main

import it.hype.core.api.auth.LogoutService

class MainRepository(
    private val service: LogoutService
) {

    suspend fun logout(): Boolean {
        return service.logout().exception != null
    }

    suspend fun logoutBiz(): Boolean {
        return service.logoutBiz().exception != null
    }
}
