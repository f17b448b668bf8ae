/*
 * Builds the NavDirections for the add-IBAN screen. One route goes to the bank code screen with
 * the accounts wrapper, and the other goes to the help screen with a URL string. Both data classes
 * are private, so the companion functions are the only way to create them, and every read of
 * `arguments` builds a new Bundle.
 */
package it.hype.app.ui.pisrecharge.addiban

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.pisrecharge.AccountsBalancesWrapper
import java.io.Serializable

@StabilityInferred(parameters = 0)
class PisAddIbanFragmentDirections private constructor() {
  private data class ToBankCodeFragment(
    val bankWrap: AccountsBalancesWrapper
  ) : NavDirections {
    override val actionId: Int = R.id.to_bankCodeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The action id, the "bankWrap" key and the Parcelable-then-Serializable order are the
        // same as in the balance accounts directions, so both screens send this destination the
        // same argument.
        if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
          result.putParcelable("bankWrap", this.bankWrap as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
          result.putSerializable("bankWrap", this.bankWrap as Serializable)
        } else {
          throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPisAddIbanFragmentToPisHelpFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_pisAddIbanFragment_to_pisHelpFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The URL is stored as given under the key "url". Because this is a data class, two
        // directions built from equal URLs compare as equal.
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun toBankCodeFragment(bankWrap: AccountsBalancesWrapper): NavDirections =
        ToBankCodeFragment(bankWrap)

    fun actionPisAddIbanFragmentToPisHelpFragment(url: String): NavDirections =
        ActionPisAddIbanFragmentToPisHelpFragment(url)
  }
}
