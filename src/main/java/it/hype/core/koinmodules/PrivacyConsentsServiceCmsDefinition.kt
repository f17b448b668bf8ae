/*
 * Builds PrivacyConsentsServiceCms for Koin using the CMS-qualified Retrofit instance.
 */
package it.hype.core.koinmodules

import it.hype.core.api.privacyconsents.PrivacyConsentsServiceCms
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

/**
 * Koin fails to resolve this if no Retrofit carries the CMS_CLIENT qualifier.
 */
internal val PrivacyConsentsServiceCmsDefinition: Definition<PrivacyConsentsServiceCms> =
    {
        get<Retrofit>(named("CMS_CLIENT"))
            .create(PrivacyConsentsServiceCms::class.java)
    }
