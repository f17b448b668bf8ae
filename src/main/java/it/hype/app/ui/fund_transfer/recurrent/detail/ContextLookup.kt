/*
 * Lazily fetches a Context from Koin each time it is invoked, using the component, qualifier and
 * parameter supplier captured at construction.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the Context from the component's own scope, or from the root scope when it has none.
class ContextLookup : Lambda<Context>, Function0<Context> {
  private val component: KoinComponent

  /**
   * A null qualifier selects the unnamed Context definition, and a null supplier passes no
   * injection parameters.
   */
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
   * Each call does a fresh Koin lookup and nothing is cached here, so the result is whatever the
   * chosen scope yields at that moment.
   */
  override fun invoke(): Context = if (component is KoinScopeComponent) {
    component.scope.get<Context>(qualifier = qualifier, parameters = function)
  } else {
    component.getKoin().scopeRegistry.rootScope.get<Context>(qualifier, function)
  }
}
