/*
 * Builds the navigation actions that leave the card screen, for the Android Navigation component.
 * Each companion factory returns a NavDirections that pairs a fixed action id with a Bundle of
 * arguments. Actions without arguments use ActionOnlyNavDirections, and two are taken from
 * MainNavigationGraphDirections. The rest are private data classes whose arguments getter builds a
 * new Bundle on every read. A caller hands the result to a NavController, which reads actionId and
 * arguments; no state is shared between factories or instances.
 */
package it.hype.app.ui.nuovostartcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode
import it.hype.app.ui.nuovostartcard.requestCardNuovoStart.RequestCardNuovoStartFragmentExtraArgs
import it.hype.app.ui.wolf.card.WolfCardBottomSheetData
import it.hype.core.model.vo.crm.ExternalAuthLinks
import java.io.File
import java.io.Serializable

/**
 * The private constructor stops instantiation, so every entry point is reached through the
 * companion object.
 */
public class CardNuovoStartFragmentDirections private constructor() {
  public companion object {
    /**
     * Wraps the bottom sheet data in a data class, so two directions built from equal data compare
     * equal.
     */
    public fun showWolfCardBottomsheet(wolfCardBottomSheetData: WolfCardBottomSheetData):
        NavDirections = ShowWolfCardBottomsheet(wolfCardBottomSheetData)

    public fun toMenuFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_menuFragment)

    public fun toWolfUpselling(): NavDirections = ActionOnlyNavDirections(R.id.to_wolfUpselling)

    public fun toCardInfoContentFragment(url: String): NavDirections =
        ToCardInfoContentFragment(url)

    public fun toCardPausedInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_cardPausedInfoFragment)

    public fun backToDashboard(): NavDirections = ActionOnlyNavDirections(R.id.back_to_dashboard)

    /**
     * Reuses the action declared on the main graph, so its id and arguments come from
     * MainNavigationGraphDirections and not from this class.
     */
    public fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    public fun toUpgradeAdvantagesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_upgradeAdvantagesFragment)

    /**
     * Only cardId and imgFile are required. urlToActive defaults to an empty string and
     * serviceName to null, and both are still written to the Bundle, so the destination always
     * finds these keys.
     */
    public fun toActivateCardNuovoStartFragment(
      cardId: Int,
      imgFile: File?,
      urlToActive: String = "",
      serviceName: String? = null,
    ): NavDirections = ToActivateCardNuovoStartFragment(cardId, imgFile, urlToActive, serviceName)

    /**
     * Every parameter has a default, so a call with no arguments is valid. The parameter args is
     * stored as upgradeAccountExtraArgs and written under the key upgrade_account_extra_args.
     */
    public fun toUpgradeFragment(
      url: String = "https://www.stg.bank.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://bank.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      authUrl: String? = "null",
      authToken: String? = "null",
      args: UpgradeAccountExtraArgs? = null,
    ): NavDirections = ToUpgradeFragment(url, landingUrl, returnUrl, webViewMode, authUrl,
        authToken, args)

    /**
     * links is stored as upgradeUrls and args as cardNuovoStartExtraArgs, so the Bundle keys
     * differ from these parameter names.
     */
    public fun toRequestPhysicalCardNavigation(
      maskedCardPan: String,
      links: ExternalAuthLinks? = null,
      args: RequestCardNuovoStartFragmentExtraArgs? = null,
    ): NavDirections = ToRequestPhysicalCardNavigation(maskedCardPan, links, args)

    public fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

    public fun toRecharge(): NavDirections = ActionOnlyNavDirections(R.id.to_recharge)

    /**
     * With no argument, initialRoot is the empty string and is still put into the Bundle.
     */
    public fun backToFlutter(initialRoot: String = ""): NavDirections = BackToFlutter(initialRoot)
  }

  private data class ShowWolfCardBottomsheet(
    public val wolfCardBottomSheetData: WolfCardBottomSheetData,
  ) : NavDirections {
    override val actionId: Int = R.id.show_wolf_card_bottomsheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage method is chosen at run time from the class. Parcelable is tried before
        // Serializable. A type that is neither fails with UnsupportedOperationException when
        // arguments is read, not when the directions object is built.
        if (Parcelable::class.java.isAssignableFrom(WolfCardBottomSheetData::class.java)) {
          result.putParcelable("wolfCardBottomSheetData", this.wolfCardBottomSheetData as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WolfCardBottomSheetData::class.java))
            {
          result.putSerializable("wolfCardBottomSheetData", this.wolfCardBottomSheetData as
              Serializable)
        } else {
          throw UnsupportedOperationException(WolfCardBottomSheetData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToCardInfoContentFragment(
    public val url: String,
  ) : NavDirections {
    override val actionId: Int = R.id.to_cardInfoContentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  private data class ToActivateCardNuovoStartFragment(
    public val cardId: Int,
    public val imgFile: File?,
    public val urlToActive: String = "",
    public val serviceName: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.to_activateCardNuovoStartFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // cardId is stored as a primitive int, so it has no null case, unlike the other keys here.
        result.putInt("cardId", this.cardId)
        result.putString("urlToActive", this.urlToActive)
        // java.io.File implements Serializable but not Parcelable, so this check always reaches
        // the putSerializable branch. A null imgFile is stored as a null value under the imgFile
        // key.
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
          result.putParcelable("imgFile", this.imgFile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
          result.putSerializable("imgFile", this.imgFile as Serializable?)
        } else {
          throw UnsupportedOperationException(File::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("serviceName", this.serviceName)
        return result
      }
  }

  private data class ToUpgradeFragment(
    public val url: String = "https://www.stg.bank.example/auth-inject",
    public val landingUrl: String = "upgrade-premium",
    public val returnUrl: String = "https://bank.example/signup/thanks",
    public val webViewMode: WebViewMode = WebViewMode.UPGRADE,
    public val authUrl: String? = "null",
    public val authToken: String? = "null",
    public val upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.to_upgradeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("landingUrl", this.landingUrl)
        result.putString("returnUrl", this.returnUrl)
        // There is no else branch here. If WebViewMode were neither Parcelable nor Serializable,
        // the webViewMode key would be left out of the Bundle instead of an exception being
        // thrown.
        if (Parcelable::class.java.isAssignableFrom(WebViewMode::class.java)) {
          result.putParcelable("webViewMode", this.webViewMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewMode::class.java)) {
          result.putSerializable("webViewMode", this.webViewMode as Serializable)
        }
        // authUrl and authToken are nullable and are put as they stand, so a null value still
        // leaves the key present in the Bundle.
        result.putString("authUrl", this.authUrl)
        result.putString("authToken", this.authToken)
        // This key uses snake_case, unlike the camelCase keys above, so the receiving side must
        // read exactly upgrade_account_extra_args.
        if (Parcelable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java)) {
          result.putParcelable("upgrade_account_extra_args",
              this.upgradeAccountExtraArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java))
            {
          result.putSerializable("upgrade_account_extra_args",
              this.upgradeAccountExtraArgs as Serializable?)
        }
        return result
      }
  }

  private data class ToRequestPhysicalCardNavigation(
    public val maskedCardPan: String,
    public val upgradeUrls: ExternalAuthLinks? = null,
    public val cardNuovoStartExtraArgs: RequestCardNuovoStartFragmentExtraArgs? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.to_requestPhysicalCardNavigation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("maskedCardPan", this.maskedCardPan)
        // Both optional arguments go through the same run-time type check. When either is null,
        // its key is still stored with a null value, and a type matching neither interface is
        // silently omitted.
        if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
          result.putParcelable("upgradeUrls", this.upgradeUrls as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
          result.putSerializable("upgradeUrls", this.upgradeUrls as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java))
            {
          result.putParcelable("cardNuovoStartExtraArgs", this.cardNuovoStartExtraArgs as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java))
            {
          result.putSerializable("cardNuovoStartExtraArgs", this.cardNuovoStartExtraArgs as
              Serializable?)
        }
        return result
      }
  }

  private data class BackToFlutter(
    public val initialRoot: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.back_to_flutter

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle always carries initialRoot, so the receiving side never has to handle a
        // missing key.
        result.putString("initialRoot", this.initialRoot)
        return result
      }
  }
}
