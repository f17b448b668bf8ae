/*
 * A no-argument function that resolves the ErrorManagementRepository through Koin on demand. The
 * constructor only stores the component, qualifier and parameter supplier, and the lookup runs
 * when invoke is called.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.core.repository.errormanagement.ErrorManagementRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the repository from the component's own scope, or from the root scope when it has none.
class ErrorManagementRepositoryLookup : Lambda<ErrorManagementRepository>,
    Function0<it.hype.core.repository.errormanagement.ErrorManagementRepository> {
  /**
   * A scoped component resolves the repository in its own scope; any other component resolves it
   * in the root scope.
   */
  private val component: KoinComponent

  private val qualifier: Qualifier?

  private val function: Function0<ParametersHolder>?

  constructor(
    component: KoinComponent,
    qualifier: Qualifier?,
    function: Function0<ParametersHolder>?,
  ) : super(0) {
    this.component = component
    this.qualifier = qualifier
    this.function = function
  }

  /**
   * The qualifier and supplier go to get unchanged on both branches. Nothing is stored between
   * calls, so every invocation repeats the lookup.
   */
  override fun invoke(): ErrorManagementRepository = if (component is KoinScopeComponent) {
    component.scope.get<ErrorManagementRepository>(qualifier = qualifier, parameters = function)
  } else {
    component.getKoin().scopeRegistry.rootScope.get<ErrorManagementRepository>(qualifier, function)
  }
}
