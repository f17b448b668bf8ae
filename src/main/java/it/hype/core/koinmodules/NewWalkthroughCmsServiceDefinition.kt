/*
 * Gives Koin a recipe that builds NewWalkthroughCmsService through the CMS Retrofit client.
 */
package it.hype.core.koinmodules

import it.hype.core.api.walkthrough.cms.NewWalkthroughCmsService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

/**
 * Retrofit.create returns a proxy that turns interface calls into HTTP requests.
 */
internal val NewWalkthroughCmsServiceDefinition: Definition<NewWalkthroughCmsService> =
    {
        get<Retrofit>(named("CMS_CLIENT"))
            .create(NewWalkthroughCmsService::class.java)
    }
