/*
 * Builds a Retrofit client whose only network is an OkHttp interceptor replying with whatever
 * answer yields at that moment. Three endpoints differ only in return type: NetworkResult,
 * HypeResponse and a plain retrofit2.Response. Each test sets answer before each call, so it reads
 * as a list of status and body pairs, each with the result it must produce. Only a Gson singleton
 * is registered in Koin, started before each test and stopped after.
 */
package it.hype.core.generics.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import it.hype.core.generics.network.livedata.HypeResponseAdapterFactory
import it.hype.core.generics.network.livedata.RetrofitResponseAdapterFactory
import it.hype.core.generics.network.networkresult.NetworkResultCallAdapterFactory
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.network.exception.ExceptionCode
import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.model.util.exception.HypeServiceException
import it.hype.core.model.util.exception.NoHypeResourceException
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** How the three call adapters of the Retrofit clients turn answers and failures into results. */
class CallAdaptersTest {

    /**
     * Retrofit picks the call adapter by return type. The interceptor ignores the path, so the
     * paths are only labels.
     */
    private interface Api {
        @GET("result") suspend fun result(): NetworkResult<Map<String, String>>
        @GET("hype") suspend fun hype(): HypeResponse<JsonElement>
        @GET("plain") suspend fun plain(): retrofit2.Response<Map<String, String>>
    }

    /** The server's answer: a status and a JSON body, or an exception thrown instead of answering. */
    private var answer: () -> Pair<Int, String> = { 200 to "{}" }

    /**
     * The client is built on first use, which falls after setUp. Because the interceptor reads
     * answer on every request, changing answer between calls changes the reply without rebuilding
     * anything.
     */
    private val api: Api by lazy {
        // The interceptor never calls proceed: it builds the response itself, and an answer that
        // throws surfaces as the call's failure.
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val (code, body) = answer()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }).build()
        // bank.test is never contacted. Retrofit tries the factories in the order they are added
        // and uses the first that handles the return type.
        Retrofit.Builder().baseUrl("http://bank.test/").client(client)
            .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
            .addCallAdapterFactory(HypeResponseAdapterFactory())
            .addCallAdapterFactory(RetrofitResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java)
    }

    @Before
    fun setUp() {
        startKoin { modules(module { single { Gson() } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun networkResultTellsSuccessServerErrorAppErrorAndFailureApart() = runBlocking {
        answer = { 200 to """{"shop":"Bar Roma"}""" }
        // A 200 with a JSON object becomes ApiSuccess, whose data is the parsed map.
        assertEquals(mapOf("shop" to "Bar Roma"), (api.result() as NetworkResult.ApiSuccess).data)

        answer = { 422 to """{"errorCode":"BON-004","errorMessage":"IBAN non valido"}""" }
        // A non-2xx status with errorCode and errorMessage becomes ApiError. It carries the HTTP
        // status, the message and the parsed error body.
        val error = api.result() as NetworkResult.ApiError
        assertEquals(422, error.code)
        assertEquals("IBAN non valido", error.message)
        assertEquals("BON-004", error.errorBody?.errorCode)

        // A known error code becomes the app's exception: here the merchant that doesn't exist
        answer = { 404 to """{"errorCode":"P2B001"}""" }
        // BON-004 with 422 stayed an ApiError, while P2B001 becomes ApiAppException: the error
        // code decides the case, not the status.
        assertTrue((api.result() as NetworkResult.ApiAppException).e is NoHypeResourceException)

        answer = { throw IOException("no network") }
        // A thrown IOException becomes ApiException carrying that same exception.
        assertTrue((api.result() as NetworkResult.ApiException).e is IOException)
    }

    @Test
    fun onlyTheHandlerOfTheResultsCaseRuns() = runBlocking {
        answer = { 500 to """{"errorCode":"GEN-1","errorMessage":"Riprova"}""" }
        val seen = mutableListOf<String>()
        // Each handler returns the result, so the whole chain sees it. For a 500 with GEN-1 only
        // onError runs, and it receives the status and the body's errorMessage.
        api.result()
            .onSuccess { seen += "success" }
            .onError { code, message, _ -> seen += "error $code $message" }
            .onAppException { seen += "app" }
            .onException { seen += "exception" }
        assertEquals(listOf("error 500 Riprova"), seen)
    }

    @Test
    fun anEmptyErrorCodeNamesNoAppError() {
        // Not the session's end: the customer is not logged out
        assertEquals(ExceptionCode.NONE, ExceptionCode.getExceptionCode(""))
    }

    @Test
    fun hypeResponseCarriesEveryOutcomeAsItsException() = runBlocking {
        // internalErrror 000 with data counts as success. data stays a JsonElement for the caller
        // to read.
        answer = { 200 to """{"internalErrror":"000","responseCode":"200","data":{"balance":12.5}}""" }
        val ok = api.hype()
        assertTrue(ok.isSuccess())
        assertEquals(12.5, ok.data!!.asJsonObject["balance"].asDouble, 0.0)

        // A coded error body is mapped by its internal code; 011 is the general error with the server's reason
        answer = { 401 to """{"internalErrror":"011","data":{"status":"AUTH-001","motivation":"Email o password non corretti"}}""" }
        val refused = api.hype()
        // On failure data is null and the outcome is carried in exception.
        assertNull(refused.data)
        assertEquals("AUTH-001", (refused.exception as GeneralException).generalError.status)

        // An error without a readable body keeps the HTTP status
        answer = { 503 to "" }
        assertEquals(503, (api.hype().exception as HypeServiceException).code)

        answer = { throw UnknownHostException("bank.test") }
        // A network failure is carried as the exception itself, not mapped to a
        // HypeServiceException.
        assertTrue(api.hype().exception is UnknownHostException)
    }

    @Test
    fun plainResponsesTurnFailuresIntoErrorStatuses() = runBlocking {
        answer = { 200 to """{"a":"b"}""" }
        assertEquals(mapOf("a" to "b"), api.plain().body())
        answer = { throw UnknownHostException("bank.test") }
        // The plain adapter does not throw; it returns a response with a made-up status, here 800
        // for an unknown host.
        assertEquals(800, api.plain().code())
        answer = { throw IOException("reset") }
        // 801 for any other IOException. UnknownHostException is itself an IOException, so the
        // adapter tells it apart from the general case.
        assertEquals(801, api.plain().code())
    }
}
