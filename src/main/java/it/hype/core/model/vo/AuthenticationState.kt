/*
 * Enumerates three authentication states, one of which marks a removed user.
 */
package it.hype.core.model.vo

enum class AuthenticationState {
    AUTHENTICATED,
    UNAUTHENTICATED,
    REMOVED_USER
}
