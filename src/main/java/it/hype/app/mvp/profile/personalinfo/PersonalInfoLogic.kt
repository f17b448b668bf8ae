/*
 * Builds the data for the personal info screen and runs its two network actions. The alias list is
 * fetched from HypeDataManager and flattened into one list: an email section header, the primary
 * email, the secondary emails, then the same three kinds of entry for phones. `data` pairs that
 * list with the user profile and puts an address line in front of it. Every public property read
 * or call returns a new Observable. Each one delivers on the Android main thread.
 */
package it.hype.app.mvp.profile.personalinfo

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.mvp.model.profile.AliasSection
import it.hype.app.mvp.model.profile.BAliases
import it.hype.app.mvp.model.profile.PrettyAlias
import it.hype.app.util.pdfDownloaderRxMethod
import it.hype.core.generics.hypeLocale
import it.hype.core.generics.ambient.UrlEnvironment
import it.hype.core.model.vo.UserProfileBean
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.oldcore.multihypeservices.UserServices
import it.hype.app.util.HypeCrashlytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

class PersonalInfoLogic : KoinComponent {

    private val context by inject<Context>()

    /**
     * The fetch is wrapped in `defer`, so it runs on each subscription rather than when the
     * property is read. An exception set on the result is emitted as `onError`.
     */
    private val aliases: Observable<List<Any>>
        get() = Observable.defer<BAliases> {
            val r = HypeDataManager.get("/payments/p2p/alias", BAliases::class.java)
            val exception = r.exception
            if (exception != null) {
                r.exception?.printStackTrace()
                Observable.error<BAliases>(exception)
            } else {
                Observable.just(r.result)
            }
        }.map { aliases ->
            val elements = mutableListOf<Any>()
            // The header flag is true only when there are fewer than two secondary emails. For
            // example, one secondary email gives true and two give false.
            elements.add(AliasSection(getString(1), aliases.secondaryMail.size < 2,
                    "E"))
            // The primary entry takes its type from the first secondary email. It falls back to
            // "E" when there are no secondaries or that type is null. A null `primaryMail` throws
            // inside `map` and ends the stream with an error.
            elements.add(PrettyAlias(aliases.primaryMail!!, true, true,
                    if (aliases.secondaryMail.isNotEmpty()) aliases.secondaryMail[0].type
                            ?: "E" else "E"))
            // Secondary values are lowercased with `hypeLocale`. A null `value` or `active` fails
            // the whole list.
            elements.addAll(aliases.secondaryMail.map { alias ->
                PrettyAlias(
                        alias.value!!.lowercase(hypeLocale),
                        false,
                        alias.active!!,
                        alias.type
                )
            })
            // This repeats the email layout for phones, using "M" as the default type.
            elements.add(AliasSection(getString(2), aliases.secondaryPhone.size < 2, "M"))
            elements.add(PrettyAlias(aliases.primaryPhone!!, true, true,
                    if (aliases.secondaryPhone.isNotEmpty()) aliases.secondaryPhone[0].type
                            ?: "M" else "M"))
            elements.addAll(aliases.secondaryPhone.map { alias ->
                PrettyAlias(alias.value!!.lowercase(hypeLocale), false, alias.active!!, alias.type)
            })
            elements
        }

    /**
     * Any `type` other than 1 gives the phone-numbers title.
     */
    private fun getString(type: Int): String {
        return context.getString(if (type == 1) R.string.indirizzi_email else R.string.numeri_telefono)
    }

    // region ----- PUBLIC FUNCTIONS -----

    val data: Observable<List<Any>>
        get() = Observable.zip(UserServices.getUserProfileAsObservable(),
                aliases
                        .subscribeOn(Schedulers.io()),
                { userProfile: UserProfileBean, aliases: List<Any> ->
                    val elements = mutableListOf<Any>()
                    // `zip` emits only after both the profile and the aliases have emitted. Only
                    // the alias fetch is moved to the io scheduler here.
                    elements.add(userProfile.address + ", " + userProfile.zipCode + ", " + userProfile.city + ", " + userProfile.districtCode)
                    elements.addAll(aliases)
                    elements.toList()
                })
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * Each read starts a new download of the GDPR PDF, saved under the name "gdpr_hype.pdf".
     */
    val gDPR: Observable<File>
        get() = pdfDownloaderRxMethod(UrlEnvironment.multiHypeUrl("/documents/pdfs/legal/gdpr/1"), "gdpr_hype.pdf")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * A failed save is logged and emitted as `false` instead of an error. The save runs on io when
     * the Observable is subscribed.
     */
    fun selectAlias(alias: PrettyAlias): Observable<Boolean> {
        return Observable.defer {
            Observable.just(
                    try {
                        HypeDataManager.save("/payments/p2p/alias/selected",
                                Bundle(result = alias), PrettyAlias::class.java)
                        true
                    } catch (e: Exception) {
                        HypeCrashlytics.logException(e)
                        false
                    })
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
