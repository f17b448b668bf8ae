/*
 * Retrofit contract that loads the list of system categories wrapped in a HypeResponse.
 */
package it.hype.core.api

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.category.Category
import retrofit2.http.GET

interface SystemCategoryService {
    @GET("system/categories")
    suspend fun getCategories(): HypeResponse<List<Category>>
}
