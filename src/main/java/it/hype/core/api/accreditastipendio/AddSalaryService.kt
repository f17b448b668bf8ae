package it.hype.core.api.accreditastipendio

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.accreditastipendio.AddSalaryBundle
import retrofit2.http.GET

/**
 * The path is relative and has no leading slash, so Retrofit resolves it against the base URL.
 */
interface AddSalaryService {
    /**
     * GET /u/templateRechargeWithSalary
     * Returns the "Add Salary" template bundle.
     */
    @GET("u/templateRechargeWithSalary")
    suspend fun getTemplateRechargeWithSalary(): HypeResponse<AddSalaryBundle>
}
