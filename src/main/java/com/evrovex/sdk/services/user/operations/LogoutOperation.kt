/*
 * Logs the user out. perform POSTs to the logout path through RequestOperation, ignores the
 * response, then runs CleanupOperation and reports true.
 */
package com.evrovex.sdk.services.user.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.operations.CleanupOperation
import com.evrovex.sdk.operations.RequestOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.RequestMethod

class LogoutOperation(container: Container) : CompletionOperation<Void?, Boolean>(
    container
) {

    override fun perform(input: Void?): Boolean {

        // Network environment
        val env = container.resolve(NetworkEnvironment::class)

        // Request
        val request = NetworkRequest(
            environment = env,
            path = "/v1/logout",
            method = RequestMethod.POST
        )

        // If this request throws, the cleanup below is not reached.
        RequestOperation(
            container = container
        ).perform(input = request)

        CleanupOperation(
            container = container
        ).perform(input = null)

        // Constant: true is returned whenever both steps return normally.
        return true
    }

}
