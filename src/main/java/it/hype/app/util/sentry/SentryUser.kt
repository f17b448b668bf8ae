/*
 * Keeps one Sentry user whose email and username are rebuilt from the latest saved values each
 * time either setter runs. The scope's user is cleared first, then the same User object is set
 * again.
 */
package it.hype.app.util.sentry

import io.sentry.Sentry
import io.sentry.protocol.User
import it.hype.core.generics.auth.AuthHelper

object SentryUser {
    private val mUser = User()
    private var mIbCode: String? = null
    private var mEmail: String? = null

    private fun triggerUserHandling() {
        Sentry.configureScope { scope -> scope.user = null }
        if (mEmail != null) {
            mUser.email = mEmail
        } else {
            // With no saved email, the address comes from AuthHelper.
            mUser.email = AuthHelper.getEmail()
        }
        if (mIbCode != null) {
            mUser.username = mIbCode
        } else {
            mUser.username = null
        }
        Sentry.setUser(mUser)
    }

    fun saveIbCode(ibCode: String?) {
        mIbCode = ibCode
        triggerUserHandling()
    }

    fun saveUserEmail(email: String?) {
        mEmail = email
        triggerUserHandling()
    }
}
