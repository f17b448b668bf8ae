/*
 * Koin module of shared singletons: one Gson instance, reused by the CRM manager, and a wrapper
 * whose environment follows the URL environment.
 */
package it.hype.core.koinmodules

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import it.hype.evrovex.EvrovexWrapper
import it.hype.evrovex.EvrovexWrapperImpl
import it.hype.evrovex.HypeEvrovexEnvironment
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.crm.CrmManagerImpl
import it.hype.core.repository.crm.CrmRepository
import org.koin.dsl.module

val genericModule = module {

    single<Gson> {
        // Lenient mode lets Gson accept JSON that is not strictly well formed.
        GsonBuilder().setLenient().create()
    }

    single<CrmManager> {
        CrmManagerImpl(get<Gson>(), get<CrmRepository>())
    }

    // The environment is chosen once, when the singleton is first created: a production URL
    // environment gives PRODUCTION, any other gives TEST.
    single<EvrovexWrapper> {
        EvrovexWrapperImpl(
            get<Application>(),
            if(UrlEnvironment.isProduction()) HypeEvrovexEnvironment.PRODUCTION else HypeEvrovexEnvironment.TEST
        )
    }
}
