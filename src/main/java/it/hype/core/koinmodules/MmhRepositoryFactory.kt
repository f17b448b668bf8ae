/*
 * Binds the declared MmhRepository type to a new MmhRepositoryImpl with no dependencies; the scope
 * and parameters are unused.
 */
package it.hype.core.koinmodules

import it.hype.core.repository.mmh.MmhRepository
import it.hype.core.repository.mmh.MmhRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MmhRepositoryFactory: Function2<Scope, ParametersHolder, MmhRepository> =
    { _, _ ->
        MmhRepositoryImpl()
    }
