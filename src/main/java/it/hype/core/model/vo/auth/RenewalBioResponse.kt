/*
 * Has the same account, token and flag properties as LoginSecondStepResult, but all three are
 * required here.
 */
package it.hype.core.model.vo.auth

data class RenewalBioResponse(
    val accountDetails: AccountDetails,
    val bioToken: String,
    val enableBioFlag: Boolean
)
