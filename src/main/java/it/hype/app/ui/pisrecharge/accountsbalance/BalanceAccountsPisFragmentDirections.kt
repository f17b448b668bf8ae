/*
 * Builds the NavDirections for the three routes out of the balance accounts screen, each pairing
 * an action id with a Bundle of arguments. Callers use only the companion factories, because the
 * data classes are private. Each data class holds its argument and builds a new Bundle every time
 * `arguments` is read. The add-IBAN route carries no arguments, so it uses
 * ActionOnlyNavDirections.
 */
package it.hype.app.ui.pisrecharge.accountsbalance

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.pisrecharge.AccountsBalancesWrapper
import java.io.Serializable

@StabilityInferred(parameters = 0)
class BalanceAccountsPisFragmentDirections private constructor() {
  private data class ToBankCodeFragment(
    val bankWrap: AccountsBalancesWrapper
  ) : NavDirections {
    override val actionId: Int = R.id.to_bankCodeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The wrapper's type is checked at runtime, Parcelable first, so a type that implements
        // both is stored as Parcelable under the key "bankWrap". The receiving screen must read it
        // back with the matching getter.
        if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
          result.putParcelable("bankWrap", this.bankWrap as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
          result.putSerializable("bankWrap", this.bankWrap as Serializable)
        } else {
          // This branch runs only when the wrapper type implements neither interface. The
          // exception is thrown when `arguments` is read, not when the factory creates the
          // directions.
          throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionBalanceAccountsPisFragmentToPisHelpFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_balanceAccountsPisFragment_to_pisHelpFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun toBankCodeFragment(bankWrap: AccountsBalancesWrapper): NavDirections =
        ToBankCodeFragment(bankWrap)

    fun actionBalanceAccountsPisFragmentToPisHelpFragment(url: String): NavDirections =
        ActionBalanceAccountsPisFragmentToPisHelpFragment(url)

    fun toAddIbanFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_addIbanFragment)
  }
}
