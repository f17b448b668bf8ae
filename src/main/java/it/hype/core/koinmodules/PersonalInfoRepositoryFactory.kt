/*
 * Builds a PersonalInfoRepository from the PersonalInfoService resolved in the Koin scope;
 * parameters passed at injection are ignored.
 */
package it.hype.core.koinmodules

import it.hype.core.api.profile.PersonalInfoService
import it.hype.core.repository.profile.PersonalInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PersonalInfoRepositoryFactory: Function2<Scope, ParametersHolder, PersonalInfoRepository> =
    { scope, _ ->
        PersonalInfoRepository(
            scope.get<PersonalInfoService>()
        )
    }
