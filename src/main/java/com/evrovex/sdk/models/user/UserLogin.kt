package com.evrovex.sdk.models.user

/**
 * User login model
 * @property username the user name
 * @property password the user password
 */
data class UserLogin(
    @JvmField val username: String,
    @JvmField val password: String
)
