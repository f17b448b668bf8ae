/*
 * Lazy supplier that resolves MmhServiceRX from the component's Koin container on each invoke,
 * with the stored qualifier and parameters factory.
 */
package it.hype.app.mvp.dashboard

import it.hype.core.api.mmh.MmhServiceRX
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MmhServiceProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: Function0<ParametersHolder>?) : Function0<MmhServiceRX> {

    override fun invoke() = component.getKoin().get<MmhServiceRX>(MmhServiceRX::class, qualifier, function)

}
