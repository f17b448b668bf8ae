/*
 * Walkthrough content is fetched from the CMS only for keys not already marked completed in local
 * storage. Completion and last-seen first access are recorded in that same data source. The
 * suspend methods run on the IO dispatcher, while clearing preferences runs on the caller's
 * thread.
 */
package it.hype.core.repository.newwalkthrough

import it.hype.core.api.walkthrough.cms.NewWalkthroughCmsService
import it.hype.core.data_sources.walkthrough.NewWalkthroughDataSource
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughDto
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class NewWalkthroughRepository(
    private val newWalkthroughCmsService: NewWalkthroughCmsService,
    private val newWalkthroughDataSource: NewWalkthroughDataSource,
) {

    fun clearWalkthroughPreferences() = newWalkthroughDataSource.clearWalkthroughPreferences()

    suspend fun getWalkthrough(
        key: NewWalkthroughKey,
    ): Response<NewWalkthroughDto>? = withContext(Dispatchers.IO) {
        // A completed key yields null with no network call, so null means nothing to show, unlike
        // an error Response.
        if (newWalkthroughDataSource.getWalkthroughCompleted(key)) {
            null
        } else {
            // The CMS looks up content by the key's enum value.
            newWalkthroughCmsService
                .getNewWalkthrough(
                    keyContent = key.keyEnum.value,
                )
        }
    }

    suspend fun setLastSeenFirstAccessWalkthrough(
        key: NewWalkthroughKey.AppAccessKey,
    ) = withContext(Dispatchers.IO) {
        newWalkthroughDataSource.setLastSeenFirstAccessWalkthrough(key)
    }

    suspend fun setWalkthroughCompleted(
        key: NewWalkthroughKey
    ) = withContext(Dispatchers.IO) {
        newWalkthroughDataSource.setWalkthroughCompleted(key)
    }

}
