/*
 * Shared Buyon constants: transaction status keys, paid or not-paid flags, and the signup-check
 * endpoint built on the environment base URL.
 */
package it.hype.core.model.vo.buyon.transaction

import it.hype.core.generics.environment.UrlEnvironment

object BuyonConst {
    //TRANSACTION
    const val KEY_COMPLETED = "COMPLETED"
    const val KEY_PENDING = "PENDING"
    const val KEY_DENIED = "DENIED"

    //USER
    const val KEY_PAID = "1"
    const val KEY_NOT_PAID = "0"

    //URL
    val URL_CHECK_SIGN_UP = UrlEnvironment.multiHypeUrl() + "/buyon/signup"
}
