/*
 * Looks up a CrmManager in the Koin scope of the given Android component, passing the optional
 * qualifier and parameters.
 */
package it.hype.app.ui.details

import android.content.ComponentCallbacks
import it.hype.core.repository.crm.CrmManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CrmManagerProducer(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) :() -> CrmManager {
    override fun invoke(): CrmManager {
        // The lookup runs on each invoke, so whether the same instance comes back depends on how
        // the Koin definition is declared.
        return callbacks.getKoinScope().get(CrmManager::class, qualifier, parameters)
    }
}
