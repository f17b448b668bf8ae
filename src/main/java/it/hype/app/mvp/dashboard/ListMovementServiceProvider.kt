/*
 * Lazy supplier that asks the component's Koin container for ListMovementServiceRX on each invoke,
 * using the stored qualifier and parameters factory.
 */
package it.hype.app.mvp.dashboard

import it.hype.core.api.movement.ListMovementServiceRX
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ListMovementServiceProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: Function0<ParametersHolder>?) : Function0<ListMovementServiceRX> {

    override fun invoke() = component.getKoin().get<ListMovementServiceRX>(ListMovementServiceRX::class, qualifier, function)

}
