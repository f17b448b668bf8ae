/*
 * Builds successful HypeResponse objects with fixed success codes around data given either as JSON
 * or as an object, taking Gson from Koin.
 */
package it.hype.core.generics

import com.google.gson.Gson
import com.google.gson.JsonArray
import it.hype.core.model.network.HypeResponse
import org.koin.java.KoinJavaComponent

inline fun <reified T : Any> generatePositiveResponse(data: String): HypeResponse<T> {
    val gson = KoinJavaComponent.getKoin().get<Gson>()
    // The reified T lets Gson deserialize into the concrete class at runtime.
    return HypeResponse(internalErrror = "000", responseDescr = "tuttoOK", responseCode = "200", data = gson.fromJson(data, T::class.java), null)
}

inline fun <reified T : Any> generatePositiveResponseList(data: String): HypeResponse<List<T>> {
    val gson = KoinJavaComponent.getKoin().get<Gson>()
    val json = gson.fromJson(data, JsonArray::class.java)
    val dynamicListObj = mutableListOf<T>()
    // Each array element is deserialized on its own with T::class.java. The list therefore holds
    // real T instances rather than the generic maps Gson builds for an erased List.
    json.forEach {
        val dynamicObj: Gson = KoinJavaComponent.getKoin().get<Gson>()
        dynamicListObj.add(dynamicObj.fromJson(it, T::class.java))
    }
    return HypeResponse(internalErrror = "000", responseDescr = "tuttoOK", responseCode = "200", data = dynamicListObj, null)
}

fun <T : Any> generatePositiveResponse(data: T): HypeResponse<T> {
    return HypeResponse(internalErrror = "000", responseDescr = "tuttoOK", responseCode = "200", data = data, null)
}
