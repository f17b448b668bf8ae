package com.evrovex.sdk.services.user

import com.evrovex.sdk.foundation.operations.ServiceCompletion
import com.evrovex.sdk.models.shared.Result
import com.evrovex.sdk.models.user.Acceptances
import com.evrovex.sdk.models.user.Account
import com.evrovex.sdk.models.user.LegalAcceptances
import com.evrovex.sdk.models.user.UserLogin
import com.evrovex.sdk.models.user.params.LegalAcceptancesParams
import kotlinx.coroutines.Deferred

/**
 * Each call comes in two forms: one reports through a ServiceCompletion, the other returns a
 * Deferred whose Result carries either the value or a Throwable.
 */
interface UserService {

    /**
     * Gets the user-facing legal acceptances.
     * @returns { LegalAcceptances }
     */
    fun getLegalAcceptances(params: LegalAcceptancesParams, completion: ServiceCompletion<LegalAcceptances>)

    /**
     * Deferred getter
     * @Returns { LegalAcceptances }
     */
    fun getLegalAcceptances(params: LegalAcceptancesParams): Deferred<Result<LegalAcceptances, Throwable>>

    /**
     * Login user.
     * @returns { Acceptances }
     */
    fun login(params: UserLogin, completion: ServiceCompletion<Acceptances>)

    /**
     * Deferred getter
     * @Returns { Acceptances }
     */
    fun login(params: UserLogin): Deferred<Result<Acceptances, Throwable>>

    /**
     * Logout user.
     * @returns { Boolean }
     */
    fun logout(completion: ServiceCompletion<Boolean>)

    /**
     * Deferred getter
     * @Returns { Boolean }
     */
    fun logout(): Deferred<Result<Boolean, Throwable>>

    /**
     * Signup user.
     * @returns { Acceptances }
     */
    fun signup(params: Account): Deferred<Result<Acceptances, Throwable>>

    /**
     * Completion form of signup. It returns the same Acceptances as the Deferred form above.
     */
    fun signup(params: Account, completion: ServiceCompletion<Acceptances>)

}
