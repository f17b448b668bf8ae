/*
 * Builds a ProfileRepository from a ProfileService and a PersonalInfoService, both resolved from
 * the Koin scope, ignoring parameters.
 */
package it.hype.core.koinmodules

import it.hype.core.api.profile.PersonalInfoService
import it.hype.core.api.profile.ProfileService
import it.hype.core.repository.profile.ProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * PersonalInfoService is also resolved by PersonalInfoRepositoryFactory.
 */
internal val ProfileRepositoryFactory: Function2<Scope, ParametersHolder, ProfileRepository> =
    { scope, _ ->
        ProfileRepository(
            scope.get<ProfileService>(),
            scope.get<PersonalInfoService>()
        )
    }
