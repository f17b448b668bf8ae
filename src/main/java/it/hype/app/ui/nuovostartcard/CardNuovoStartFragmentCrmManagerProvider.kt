/*
 * Resolves a CrmManager from the Koin scope of the given component callbacks, using the optional
 * qualifier and parameters. Each call does a fresh lookup; whether the same instance returns
 * depends on how CrmManager is declared.
 */
package it.hype.app.ui.nuovostartcard

import android.content.ComponentCallbacks
import it.hype.core.repository.crm.CrmManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CardNuovoStartFragmentCrmManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> CrmManager {

    override fun invoke(): CrmManager =
        callbacks.getKoinScope().get(qualifier, parameters)
}
