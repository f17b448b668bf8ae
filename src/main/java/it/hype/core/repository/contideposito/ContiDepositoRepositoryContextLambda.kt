/*
 * Looks up an Android Context through Koin each time the lambda is invoked. It uses the
 * component's own scope when it has one and the root scope otherwise.
 */
package it.hype.core.repository.contideposito

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ContiDepositoRepositoryContextLambda(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : () -> Context {
    override fun invoke(): Context {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(Context::class, qualifier, function)
    }
}
