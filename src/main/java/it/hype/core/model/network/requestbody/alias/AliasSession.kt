/*
 * Holds one process-wide AliasDto that is built up through its setters and read back with popBody.
 * Each change replaces the body with a modified copy, so instances returned earlier stay
 * unchanged. The setters can be called in any order because each copies only its own fields.
 * clearSensitiveData keeps the alias fields and drops credentials, while clearBody resets
 * everything to empty strings.
 */
package it.hype.core.model.network.requestbody.alias

import it.hype.core.model.vo.alias.AliasDto
import it.hype.core.model.vo.alias.AliasType

object AliasSession {

    private var body = AliasDto("", "", "")
    val alias: String?
        get() = body.alias

    val aliasType: String?
        get() = body.aliasType

    fun setAliasBody(aliasType: AliasType, alias: String, contactChannel: String = "HYPE") {
        body = body.copy(aliasType = aliasType.value, alias = alias, contactChannel = contactChannel)
    }

    // Each sensitive setter keeps only its own value and clears the other two
    fun setCryptoPassoword(cryptoPassword: String) {
        body = body.copy(cryptPassword = cryptoPassword, password = null, otp = null)
    }

    fun setOtp(otp: String) {
        body = body.copy(cryptPassword = null, password = null, otp = otp)
    }

    fun setPassword(password: String) {
        body = body.copy(cryptPassword = null, password = password, otp = null)
    }

    fun clearBody() {
        body = AliasDto("","","")
    }

    fun clearSensitiveData() {
        // Passing only the three alias fields leaves the credential fields at AliasDto's defaults.
        body = AliasDto(body.aliasType,body.alias,body.contactChannel)
    }

    fun popBody(): AliasDto {
        return body
    }
}
