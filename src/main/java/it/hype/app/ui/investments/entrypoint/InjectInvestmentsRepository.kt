/*
 * Acts as a provider that fetches an InvestmentsRepository from Koin on every invoke. The stored
 * qualifier and optional parameter factory are passed straight into the lookup.
 */
package it.hype.app.ui.investments.entrypoint

import it.hype.core.repository.investments.InvestmentsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Inject a [InvestmentsRepository] from Koin Injector.
 */
internal class InjectInvestmentsRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<InvestmentsRepository> {

    override fun invoke(): InvestmentsRepository {
        // The scope comes from the component when it implements KoinScopeComponent; otherwise the
        // root scope of its Koin instance is used.
        return ((component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope)
            .get(
                clazz = InvestmentsRepository::class,
                qualifier = qualifier,
                parameters = function
            )
    }
}
