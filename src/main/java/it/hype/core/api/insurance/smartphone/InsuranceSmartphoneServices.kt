/*
 * Declares suspending Retrofit calls for smartphone insurance: a multipart receipt upload tied to
 * a certificate, a purchase call and a price-range lookup at a caller-supplied path.
 */
package it.hype.core.api.insurance.smartphone

import it.hype.core.model.vo.HypeResponse
import it.hype.core.model.vo.insurance.smartphone.BuyInsuranceBody
import it.hype.core.model.vo.insurance.smartphone.InsuranceDetailBean
import it.hype.core.model.vo.insurance.smartphone.InsuranceProductBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface InsuranceSmartphoneServices {

    /**
     * The part name closes its own quote to add a filename. The server then receives a form part
     * named file whose filename is scontrino.jpg.
     */
    @Multipart
    @POST("insurance/u/receipt/{certificate}")
    suspend fun uploadReceipt(
        @Path("certificate") certificate: String,
        @Part("file\"; filename=\"scontrino.jpg\"") requestBody: RequestBody,
    ): HypeResponse<Any>

    @POST("insurance/buy")
    suspend fun executeTransaction(
        @Body body: BuyInsuranceBody
    ): HypeResponse<InsuranceDetailBean>

    /**
     * With encoded = true, slashes and query characters in link are kept as they are. The result
     * is resolved against the Retrofit base URL.
     */
    @GET("{link}")
    suspend fun getPriceRange(@Path("link", encoded = true) link: String): HypeResponse<List<InsuranceProductBean>>
}
