/*
 * Builds the NavDirections for each navigation action leaving the post-login screen. Two actions
 * carry no arguments, while the login and error routes wrap their parameters in private data
 * classes whose arguments getter packs them into a new Bundle on every read. The constructor is
 * private, so callers reach these only through the companion factories.
 */
package it.hype.app.ui.login.postlogin

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class PostLoginFragmentDirections private constructor() {
    companion object {
        fun actionPostLoginFragmentToDeprecatedAppFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_postLoginFragment_to_deprecatedAppFragment)

        fun toFastLoginErrorFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_fastLoginErrorFragment)

        /**
         * Because logged defaults to false, a bare toLoginFragment() still puts false under the
         * "logged" key.
         */
        fun toLoginFragment(logged: Boolean = false): NavDirections = ToLoginFragment(logged)

        fun toPostLoginErrorFragment(errorMessage: String?, errorType: String?): NavDirections = ToPostLoginErrorFragment(errorMessage, errorType)
    }

    private data class ToPostLoginErrorFragment(val errorMessage: String?, val errorType: String?) : NavDirections {
        override val actionId: Int get() = R.id.to_postLoginErrorFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null message or type is stored as a null entry under its key rather than left
                // out.
                result.putString("errorMessage", this.errorMessage)
                result.putString("errorType", this.errorType)
                return result
            }
    }

    private data class ToLoginFragment(val logged: Boolean = false) : NavDirections {
        override val actionId: Int get() = R.id.to_loginFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("logged", this.logged)
                return result
            }
    }
}
