/*
 * Builds a Login proto from UserLogin by putting the username and a hashed password into a new
 * EvrovexCredentials object.
 */
package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1.EvrovexCredentials
import com.evrovex.sdk.models.generated.nano.ModelsV1.Login
import com.evrovex.sdk.models.user.UserLogin
import com.evrovex.sdk.providers.encryption.EncryptionProvider

/**
 * The mapper that maps the [UserLogin] to the [Login] proto.
 */
internal class UserLoginToLoginMapper(container: Container) :
    BaseMapper<UserLogin, Login>(container) {

    /**
     * The provider is resolved from the container once, when the mapper is constructed, so every
     * map call on this instance uses the same provider.
     */
    private val encryptionProvider : EncryptionProvider =
        container.resolve(EncryptionProvider::class)

    override fun map(input: UserLogin): Login {
        val login = Login()
        // The credentials object is assigned first so the two setters below write into it.
        login.evrovexCredentials = EvrovexCredentials()

        login.evrovexCredentials.setExternalUserID(input.username)
        // The raw password is passed through hashPassword, and only the result is stored in the
        // credentials.
        login.evrovexCredentials.setHashedEvrovexPassword(
            encryptionProvider.hashPassword(input.password))

        return login
    }
}
