/*
 * Retrofit suspend endpoints for instant-credit loans: installment simulation, requirement
 * disclaimers, loan detail, status and the list of available loan menu rows. Every method declares
 * the same static template header, which Retrofit adds to each of its requests.
 */
package it.hype.core.api.loan

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.loans.LoanDetailModel
import it.hype.core.model.vo.loans.LoanRequirementModel
import it.hype.core.model.vo.loans.LoanSimulatorData
import it.hype.core.model.vo.loans.LoanStatusModel
import it.hype.core.model.vo.menus.MenuRowModel
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface LoanService {

    @Headers("template: newidentity")
    @GET("v2/instantcredit/loans/installment")
    suspend fun calculateLoan(): HypeResponse<LoanSimulatorData>

    /**
     * Overload of the no-argument call that appends amount and month as path segments. Because
     * amount is a String, the caller controls its formatting. For example, "1000" and 12 give
     * v2/instantcredit/loans/installment/1000/12.
     */
    @Headers("template: newidentity")
    @GET("v2/instantcredit/loans/installment/{amount}/{month}")
    suspend fun calculateLoan(
        @Path("amount") amount: String,
        @Path("month") month: Int
    ): HypeResponse<LoanSimulatorData>

    @Headers("template: newidentity")
    @GET("v2/instantcredit/loans/installment/requirements/{amount}/{month}")
    suspend fun getRequirementsDisclaimer(
        @Path("amount") amount: String?,
        @Path("month") month: Int?
    ): HypeResponse<LoanRequirementModel>

    @Headers("template: newidentity")
    @GET("system/available/loans-v3")
    suspend fun getLoans(): HypeResponse<List<MenuRowModel>>

    @Headers("template: newidentity")
    @GET("v2/instantcredit/loans/installment/detail")
    suspend fun getLoanDetail(): HypeResponse<LoanDetailModel>

    @Headers("template: newidentity")
    @GET("v2/instantcredit/loans/status")
    suspend fun getStatusData(): HypeResponse<LoanStatusModel>

}
