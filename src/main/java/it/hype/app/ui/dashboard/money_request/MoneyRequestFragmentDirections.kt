/*
 * Builds the navigation targets that the money request screen can move to, each returned as a
 * NavDirections that pairs an action id with an argument Bundle. The companion's factory methods
 * are the only entry points: some pass straight through to the graph-wide directions, and the
 * others wrap their arguments in a private data class. When the navigation component reads
 * `arguments` on one of these classes, it packs each field under a fixed key.
 */
package it.hype.app.ui.dashboard.money_request

import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.CheckResult
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode
import it.hype.app.util.ResultType
import it.hype.core.model.vo.dashboard.MoneyRequestAcceptanceType
import it.hype.core.model.vo.dashboard.Request2
import java.io.Serializable

/**
 * The private constructor leaves the companion's factory methods as the only way to get directions
 * from this class.
 */
class MoneyRequestFragmentDirections private constructor() {
  private data class ToMoneyRequestAcceptanceDialog(
    public val request: Request2,
    public val moneyRequestAcceptanceType: MoneyRequestAcceptanceType =
        MoneyRequestAcceptanceType.REJECT,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_moneyRequestAcceptanceDialog

    /**
     * Each read builds a new Bundle, so changes to one returned Bundle never reach the next read.
     */
    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        // The check runs on the declared class, not the value, so every call takes the same
        // branch. Parcelable is tried before Serializable. If the type is neither, this key is
        // left out and no error is raised.
        if (Parcelable::class.java.isAssignableFrom(MoneyRequestAcceptanceType::class.java)) {
          result.putParcelable("moneyRequestAcceptanceType",
              this.moneyRequestAcceptanceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MoneyRequestAcceptanceType::class.java)) {
          result.putSerializable("moneyRequestAcceptanceType",
              this.moneyRequestAcceptanceType as Serializable)
        }
        // Unlike the acceptance type above, a request that is neither Parcelable nor Serializable
        // fails at once with an exception.
        if (Parcelable::class.java.isAssignableFrom(Request2::class.java)) {
          result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Request2::class.java)) {
          result.putSerializable("request", this.request as Serializable)
        } else {
          throw UnsupportedOperationException(Request2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToResultP2P(
    public val type: ResultType,
    public val title: String,
    public val body: String,
    public val titleButton: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_resultP2P

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putString("body", this.body)
        // When no button title was given, null is stored under "titleButton", so the key is still
        // present.
        result.putString("titleButton", this.titleButton)
        return result
      }
  }

  public companion object {
    /**
     * Delegates to the action defined on the main graph, so this screen shares that destination
     * and its arguments.
     */
    @CheckResult
    public fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    /**
     * With only a request given, the acceptance type defaults to REJECT.
     */
    @CheckResult
    public fun toMoneyRequestAcceptanceDialog(request: Request2,
        moneyRequestAcceptanceType: MoneyRequestAcceptanceType = MoneyRequestAcceptanceType.REJECT):
        NavDirections = ToMoneyRequestAcceptanceDialog(request, moneyRequestAcceptanceType)

    @CheckResult
    public fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

    @CheckResult
    public fun toResultP2P(
      type: ResultType,
      title: String,
      body: String,
      titleButton: String? = null,
    ): NavDirections = ToResultP2P(type, title, body, titleButton)

    /**
     * All seven values, defaults included, are passed unchanged to the main graph's upgrade
     * action.
     */
    @CheckResult
    public fun toUpgradeFragment(
      url: String = "https://www.stg.app.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://app.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      title: String? = "null",
      subtitle: String? = "null",
      args: UpgradeAccountExtraArgs? = null,
    ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl,
        webViewMode, title, subtitle, args)
  }
}
