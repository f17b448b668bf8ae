/*
 * Implements UserService by handing each user operation to BaseService.executeOperation, together
 * with its input and a completion, and getting a Deferred result back. Each completion-style
 * method calls a private underscore helper and ignores the Deferred it returns. Each
 * Deferred-style method calls the same helper with an empty completion lambda, so its result
 * reaches the caller only through the Deferred. A new operation object is built from the shared
 * container on every call, so no operation state carries over between requests.
 */
package com.evrovex.sdk.services.user

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.ServiceCompletion
import com.evrovex.sdk.models.shared.Result
import com.evrovex.sdk.models.user.Acceptances
import com.evrovex.sdk.models.user.Account
import com.evrovex.sdk.models.user.LegalAcceptances
import com.evrovex.sdk.models.user.UserLogin
import com.evrovex.sdk.models.user.params.LegalAcceptancesParams
import com.evrovex.sdk.services.BaseService
import com.evrovex.sdk.services.user.operations.GetLegalAcceptancesOperation
import com.evrovex.sdk.services.user.operations.LoginOperation
import com.evrovex.sdk.services.user.operations.LogoutOperation
import com.evrovex.sdk.services.user.operations.SignupOperation
import kotlinx.coroutines.Deferred

class UserServiceCore(container: Container) : BaseService(container), UserService {

    /**
     * Gets the user-facing legal acceptances.
     * @returns { LegalAcceptances }
     */
    private fun _getLegalAcceptances(
        params: LegalAcceptancesParams,
        completion: ServiceCompletion<LegalAcceptances>
    ): Deferred<Result<LegalAcceptances, Throwable>> = executeOperation(
        operation = GetLegalAcceptancesOperation(container = container),
        input = params,
        completion = completion
    )

    /**
     * Login user.
     * @returns { Acceptances }
     */
    private fun _login(
        params: UserLogin,
        completion: ServiceCompletion<Acceptances>
    ): Deferred<Result<Acceptances, Throwable>> = executeOperation(
        operation = LoginOperation(container = container),
        input = params,
        completion = completion
    )

    /**
     * Logout user.
     * @returns { Boolean }
     */
    private fun _logout(completion: ServiceCompletion<Boolean>): Deferred<Result<Boolean, Throwable>> =
        executeOperation(
            operation = LogoutOperation(container = container),
            input = null,
            completion = completion
        )

    /**
     * Builds LogoutOperation inline with the same arguments as _logout instead of calling the
     * helper, and drops the returned Deferred.
     */
    override fun logout(completion: ServiceCompletion<Boolean>) {
        executeOperation(
            operation = LogoutOperation(container = container),
            input = null,
            completion = completion
        )
    }

    /**
     * The Deferred from the helper is discarded here, so the caller sees the result only through
     * completion.
     */
    override fun getLegalAcceptances(params: LegalAcceptancesParams, completion: ServiceCompletion<LegalAcceptances>) {
        _getLegalAcceptances(params, completion)
    }

    /**
     * The no-op lambda fills the required completion slot; callers await the Deferred instead.
     */
    override fun getLegalAcceptances(params: LegalAcceptancesParams): Deferred<Result<LegalAcceptances, Throwable>> {
        return _getLegalAcceptances(params) {}
    }

    override fun login(params: UserLogin, completion: ServiceCompletion<Acceptances>) {
        _login(params, completion)
    }

    override fun login(params: UserLogin): Deferred<Result<Acceptances, Throwable>> {
        return _login(params) {}
    }

    /**
     * Trailing-lambda call: _logout gets an empty completion, and its Deferred is returned as is.
     */
    override fun logout(): Deferred<Result<Boolean, Throwable>> {
        return _logout {}
    }

    /**
     * Signup user.
     * @returns { Acceptances }
     */
    override fun signup(params: Account, completion: ServiceCompletion<Acceptances>) {
        // _signup is declared below; like the other helpers, it returns a Deferred that this
        // override ignores.
        _signup(params, completion)
    }

    private fun _signup(
        params: Account,
        completion: ServiceCompletion<Acceptances>
    ): Deferred<Result<Acceptances, Throwable>> {
        return executeOperation(
            operation = SignupOperation(container = container),
            input = params,
            completion = completion
        )
    }

    /**
     * Same empty-completion pattern as the other Deferred variants.
     */
    override fun signup(params: Account): Deferred<Result<Acceptances, Throwable>> {
        return _signup(params) {}
    }

}
