/*
 * Nine fixed categories of service failure, with no data attached to each.
 */
package com.evrovex.sdk.models.shared

enum class ServiceError {
    UNDER_MAINTENANCE,
    OUTDATED_SDK,
    UNAUTHORIZED,
    MFA_REQUIRED,
    DIFFERENT_SCOPE,
    NETWORK,
    EVROVEX_ERROR,
    INVALID_SERVER_RESPONSE,
    STORAGE
}
