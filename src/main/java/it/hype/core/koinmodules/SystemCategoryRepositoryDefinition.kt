/*
 * Koin definition that creates a SystemCategoryReposioty from the SystemCategoryService found in
 * the scope.
 */
package it.hype.core.koinmodules

import it.hype.core.api.SystemCategoryService
import it.hype.core.repository.SystemCategoryReposioty


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SystemCategoryRepositoryDefinition :
    Function2<Scope, ParametersHolder, SystemCategoryReposioty> {
    /**
     * The parameters holder is unused. The expression body builds a new repository on each
     * invocation.
     */
    override fun invoke(scope: Scope, p: ParametersHolder): SystemCategoryReposioty =
        SystemCategoryReposioty(scope.get<SystemCategoryService>())
}
