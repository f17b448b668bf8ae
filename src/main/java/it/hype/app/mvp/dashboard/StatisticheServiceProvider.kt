/*
 * Lazy supplier that resolves StatisticheServiceRx from the component's Koin container on each
 * invoke, passing the stored qualifier and parameters factory.
 */
package it.hype.app.mvp.dashboard

import it.hype.core.api.statistiche.StatisticheServiceRx
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StatisticheServiceProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: Function0<ParametersHolder>?) : Function0<StatisticheServiceRx> {

    override fun invoke() = component.getKoin().get<StatisticheServiceRx>(StatisticheServiceRx::class, qualifier, function)

}
