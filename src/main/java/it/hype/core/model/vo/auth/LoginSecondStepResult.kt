/*
 * All five properties are nullable and default to null, so callers must check each one before use.
 */
package it.hype.core.model.vo.auth

data class LoginSecondStepResult(
    val accountDetails: AccountDetails? = null,
    val authToken: String? = null,
    val bioToken: String? = null,
    val disclaimerUrl: String? = null,
    val enableBioFlag: Boolean? = null
)
