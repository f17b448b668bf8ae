/*
 * Declares Retrofit suspend calls for savings boxes: the dashboard, periodicity and creation
 * checks, creation, update, deposit, withdrawal, operation and edit menus, pause or restart,
 * deletion and deposit simulation. Every call returns a raw Response, and calls with no useful
 * reply use Response<Void?>. Six calls send the template: newidentity header and seven do not.
 * Three calls take their whole relative path from the caller, so their URL is decided outside this
 * interface.
 */
package it.hype.core.api.risparmi

import it.hype.core.model.vo.risparmi.BoxCreationUpdateBody
import it.hype.core.model.vo.risparmi.Boxes
import it.hype.core.model.vo.risparmi.EditBoxResponse
import it.hype.core.model.vo.risparmi.OperationMenuResponse
import it.hype.core.model.vo.risparmi.PeriodicityObject
import it.hype.core.model.vo.risparmi.PeriodicityRequestBody
import it.hype.core.model.vo.risparmi.RequestBodyOperation
import it.hype.core.model.vo.risparmi.SimulationProjectResponse
import it.hype.core.model.vo.risparmi.SimulationRequestBody
import it.hype.core.model.vo.risparmi.ValidateCreationRequestBody
import it.hype.core.model.vo.risparmi.ValidationSaving
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RisparmiService {

    @Headers("template: newidentity")
    @GET("box/dashboard")
    suspend fun getBoxes(): Response<Boxes>

    @Headers("template: newidentity")
    @POST("box/validate/periodicity")
    suspend fun getPeriodicity(@Body body: PeriodicityRequestBody): Response<PeriodicityObject>

    @Headers("template: newidentity")
    @POST("box/validate/creation")
    suspend fun validateCreation(@Body body: ValidateCreationRequestBody): Response<ValidationSaving>

    @POST("box/creation")
    suspend fun boxCreation(@Body body: BoxCreationUpdateBody?): Response<Void?>

    /**
     * boxId is percent-encoded as a single segment. Updates reuse the same body type as creation.
     */
    @PUT("box/update/{boxId}")
    suspend fun updateBox(
        @Path("boxId") boxId: String,
        @Body body: BoxCreationUpdateBody
    ): Response<Void?>

    /**
     * The method has no parameters, so this is a bare POST with an empty body.
     */
    @POST("box/goal/conversion")
    suspend fun oldGoalConversion(): Response<Void?>

    /**
     * operationMenuUrl is a relative path supplied by the caller, and encoded = true passes its
     * slashes and query characters through unchanged. The value must already be URL-encoded.
     */
    @GET("{operationMenuUrl}")
    @Headers("template: newidentity")
    suspend fun getOperations(
        @Path("operationMenuUrl", encoded = true) path: String
    ): Response<OperationMenuResponse>

    /**
     * The route is passed in whole, so one PUT method serves whatever path the caller provides.
     */
    @PUT("{path}")
    suspend fun pauseRestartBox(
        @Path("path", encoded = true) path: String
    ): Response<Void?>

    @Headers("template: newidentity")
    @GET("box/edit/menu/{id}")
    suspend fun getEditMenu(@Path("id") id: String): Response<EditBoxResponse>

    @DELETE("{path}")
    suspend fun delete(
        @Path(
            encoded = true,
            value = "path"
        ) path: String
    ): Response<Void?>


    @Headers("template: newidentity")
    @POST("box/utils/calculate/deposit")
    suspend fun simulateProject(@Body body: SimulationRequestBody): Response<SimulationProjectResponse>

    /**
     * Deposit and withdrawal share the RequestBodyOperation body and differ only in route. boxId
     * is a normally encoded segment in both.
     */
    @PUT("box/recharge/{boxId}")
    suspend fun boxDeposit(
        @Path("boxId") boxId: String,
        @Body body: RequestBodyOperation
    ): Response<Void?>

    @PUT("box/withdraw/{boxId}")
    suspend fun boxWithdraw(
        @Path("boxId") boxId: String,
        @Body body: RequestBodyOperation
    ): Response<Void?>
}
