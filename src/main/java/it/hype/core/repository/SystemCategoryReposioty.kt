/*
 * Loads the system categories on the IO dispatcher and returns an empty list when the response has
 * no data; nothing is cached.
 */
package it.hype.core.repository

import it.hype.core.api.SystemCategoryService
import it.hype.core.model.vo.category.Category

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SystemCategoryReposioty(private val service: SystemCategoryService) {

    suspend fun categoriesMethodMultiHype(): List<Category> = withContext(Dispatchers.IO) {
        val response = service.getCategories()
        return@withContext response.data ?: listOf()
    }
}
