/*
 * Builds the menu model by zipping five sources: user profile, premium flag, upgrade availability,
 * card list and bank coordinates. getPrettyData folds them into one PrettyMenuData, with
 * getPrettyConti turning the IBAN and first card into two rows. Profile, cards and coordinates
 * pass through wrap(), so their result is nullable and each read has a fallback; output arrives on
 * the main thread.
 */
package it.hype.app.mvp.menu.implementations

import android.content.Context

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers

import it.hype.app.R
import it.hype.core.model.vo.iban.IbanModel
import it.hype.app.mvp.card.getCard
import it.hype.app.mvp.model.WrapperResultObservable
import it.hype.app.mvp.model.menu.PrettyConto
import it.hype.app.mvp.model.menu.PrettyMenuData
import it.hype.app.mvp.profile.bankaccount.getBankCoordinates
import it.hype.app.util.toDp
import it.hype.app.util.wrap
import it.hype.core.generics.DateFormatParser
import it.hype.core.generics.hypeLocale
import it.hype.core.model.util.last
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.UserProfileBean
import it.hype.core.model.vo.card.Card
import it.hype.core.model.vo.card.CardStatus
import it.hype.core.model.vo.movement.TypeAction
import it.hype.core.oldcore.LoginSharedPrefs
import it.hype.core.oldcore.multihypeservices.AvailableServicesManager
import it.hype.core.oldcore.multihypeservices.UserServices

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MenuLogic : KoinComponent {

    private val context: Context by inject()

    /**
     * Always yields two rows: IBAN (COPY) then card (NAVIGATION). A null iban becomes an empty
     * string; a null card still gets a row with an empty suffix, handled by the non-blocked
     * branch.
     */
    private fun Context.getPrettyConti(iban: String?, card: Card?) =
        listOf(
            PrettyConto(
                getString(R.string.iban).toUpperCase(hypeLocale),
                iban ?: "",
                "e913", "e954",
                TypeAction.COPY)
        ).plus(
            PrettyConto(
                "${getString(R.string.carta)} *${card?.maskedPan?.last(4) ?: ""}",
                when (card?.cardStatus) {
                    // Non-blocked cards, including a null status, show scade_il with attiva only
                    // when setting.isEnable is exactly true, so a missing setting reads as
                    // in_pausa.
                    CardStatus.BLOCKED -> getString(R.string.bloccata)
                    else -> getString(R.string.scade_il,
                        getString(
                            if (card?.setting?.isEnable == true) R.string.attiva
                            else R.string.in_pausa
                        ), DateFormatParser.getCardDate(card?.expirationDate)
                    )
                },
                "e995", "e93b",
                TypeAction.NAVIGATION)
        )

    private fun getUserProfile(): Observable<UserProfileBean> {
        return UserServices
            .getUserProfileAsObservable()
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The flag is read when isPremium() is called, inside getPrettyData, not at subscription; just
     * emits it once and completes.
     */
    private fun isPremium(): Observable<Boolean> {
        return Observable
            .just(LoginSharedPrefs.getAccountType().isPremium())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Premium accounts always count as having the upgrade available
    private fun getPremiumAvailable(): Observable<Boolean> {
        return AvailableServicesManager.checkServices(
            EnumAvailableServices.UPGRADE
        ).map { value ->
            value || LoginSharedPrefs.getAccountType().isPremium()
        }
    }

    fun getPrettyData(): Observable<PrettyMenuData> {

        val userObservable = getUserProfile().wrap()
        val isPremiumOb = isPremium()
        val isPremiumAvailable = getPremiumAvailable()
        val cardsObservable = getCard(false).toObservable().wrap()
        val ibanOb = getBankCoordinates(false).wrap()

        // zip pairs the nth item of each source, so with isPremiumOb emitting once the result is
        // at most one PrettyMenuData; an error from the unwrapped premium sources fails the whole
        // zip.
        return Observable
            .zip(userObservable, isPremiumOb, isPremiumAvailable, cardsObservable, ibanOb,
                Function5 {
                        // Name example: both name parts null give three spaces, since each falls
                        // back to a single space around the separator; only the first card is
                        // shown, or null on an empty list.
                        userProfile: WrapperResultObservable<UserProfileBean>,
                        isPremium: Boolean,
                        isPremiumAvailable: Boolean,
                        cards: WrapperResultObservable<List<Card>>,
                        coord: WrapperResultObservable<IbanModel> ->

                    PrettyMenuData(isPremium, isPremiumAvailable,
                        LoginSharedPrefs.getAccountType(),
                        userProfile.result?.imageUri, 50.toDp().toInt(),
                        "${userProfile.result?.firstname ?: " "} ${userProfile.result?.lastname ?: " "}",
                        context.getPrettyConti(iban = coord.result?.iban, card = cards.result?.getOrNull(0)
                        ))
                }
            )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

    }
}
