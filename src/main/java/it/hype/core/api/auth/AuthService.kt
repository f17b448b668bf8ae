/*
 * Retrofit contract for login calls, each posting its own parameter type and returning a
 * HypeResponse. firstStepLogin and secondStepLogin return distinct result types. bioLogin and
 * fastLogin return the same LoginSecondStepResult as secondStepLogin, so three of the four calls
 * end in the same result shape.
 */
package it.hype.core.api.auth

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.network.requestbody.authentication.BioParameter
import it.hype.core.model.network.requestbody.authentication.FastParameter
import it.hype.core.model.network.requestbody.authentication.FirstStepParameter
import it.hype.core.model.network.requestbody.authentication.SecondStepParameter
import it.hype.core.model.vo.auth.LoginFirstStepResult
import it.hype.core.model.vo.auth.LoginSecondStepResult
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {
    /**
     * The paths are relative, so they resolve against the base URL of the Retrofit instance that
     * builds this service.
     */
    @POST("first/step")
    suspend fun firstStepLogin(
        @Body parameter: FirstStepParameter
    ): HypeResponse<LoginFirstStepResult>

    @POST("second/step")
    suspend fun secondStepLogin(
        @Body parameter: SecondStepParameter
    ): HypeResponse<LoginSecondStepResult>

    @POST("bio")
    suspend fun bioLogin(
        @Body parameter: BioParameter
    ): HypeResponse<LoginSecondStepResult>

    @POST("fast")
    suspend fun fastLogin(
        @Body parameter: FastParameter,
    ): HypeResponse<LoginSecondStepResult>
}
