/*
 * One Retrofit call fetches the CHIUSURA-CONTO-SURVEY content and sends a fixed Cms-Content-Type
 * header on every request.
 */
package it.hype.core.api.chiusuraconto

import it.hype.core.model.vo.chiusuraconto.QuestionsCms
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface ChiusuraContoServiceCms {

    @GET("content/v1/CHIUSURA-CONTO-SURVEY")
    @Headers("Cms-Content-Type: SJC")
    suspend fun getSurvey(): Response<QuestionsCms>
}
