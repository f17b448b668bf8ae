/*
 * Builds the navigation request that moves from the card verification web view to the wallet
 * result screen. Both classes have private constructors, so the companion factory is the only way
 * to create one. The returned NavDirections carries the action id and a Bundle holding the result
 * type, title and body under fixed keys.
 */
package it.hype.app.ui.wallet.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class VerifyCardWebViewFragmentDirections private constructor() {

    private data class ActionVerifyCardWebViewFragmentToWalletResultFragment(
        val type: ResultType,
        val title: String,
        val body: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_verifyCardWebViewFragment_to_walletResultFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the declared class, not at the value, so the same branch is
                // taken on every call. Parcelable wins when the type implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    // This is reached only if ResultType implements neither interface, and it
                    // fails on every read of the arguments.
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("title", this.title)
                result.putString("body", this.body)
                return result
            }
    }

    companion object {
        fun actionVerifyCardWebViewFragmentToWalletResultFragment(
            type: ResultType,
            title: String,
            body: String
        ): NavDirections = ActionVerifyCardWebViewFragmentToWalletResultFragment(
            type,
            title,
            body
        )
    }
}
