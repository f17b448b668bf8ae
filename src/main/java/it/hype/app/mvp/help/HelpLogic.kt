/*
 * Builds the data for the help screen. It fetches the contact entries from "/system/help", fills
 * in a default value for each PHONE, EMAIL or WA entry whose value is missing, and for every other
 * entry appends the user's profile fields to the URL as encoded query parameters. It then picks a
 * support description based on premium level or business flavor and adds the app version and build
 * code. The work is deferred until subscription, runs on the computation scheduler and delivers on
 * the main thread. Any exception becomes an error emission.
 */
package it.hype.app.mvp.help

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.mvp.model.help.HelpItemBean
import it.hype.app.mvp.model.help.PrettyHelpData
import it.hype.app.util.isBusinessFlavor
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.oldcore.data.DataStorage
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.oldcore.deviceinfo.getBuildCode
import it.hype.core.oldcore.deviceinfo.getVersionApp
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class HelpLogic : KoinComponent {

    private val context: Context by inject()

    /**
     * Because of defer, the blocking fetch and the profile reads run for each subscription on the
     * computation thread, not when loadData is called.
     */
    fun loadData(): Single<PrettyHelpData> = Single.defer {
        try {
            val json = HypeDataManager.get("/system/help", HelpItemBean::class.java)
            val userProfile = DataStorage.userProfile
            val hasPremium = AuthHelper.userLevel.isPremium()
            // Null entries are dropped. If resultList is null, finalList stays null and is passed
            // on as it is.
            val finalList = json.resultList?.filterNotNull()?.map {
                when (it.type) {
                    "PHONE" -> it.copy(value = it.value ?: "0200000000")
                    "EMAIL" -> it.copy(value = it.value?.removePrefix("mailto:") ?: "help@support.example")
                    "WA" -> it.copy(value = it.value ?: "https://wa.me/390000000000")
                    else -> {
                        // Support page URL with the user's details passed as query parameters
                        val tempUrl = if (it.value?.contains("wa.me") == true) {
                            it.value
                        } else {
                            val email = userProfile?.email
                            val name = userProfile?.firstname
                            val surname = userProfile?.lastname
                            val phonenumber = userProfile?.phone
                            // A missing field becomes an empty parameter. Uri.encode escapes
                            // reserved characters, so "a b&c" becomes "a%20b%26c".
                            val encodedemail = Uri.encode(email.orEmpty())
                            val encodedname = Uri.encode(name.orEmpty())
                            val encodedsurname = Uri.encode(surname.orEmpty())
                            val encodedphonenumber = Uri.encode(phonenumber.orEmpty())

                            (it.value
                                ?: "https://support.example/hc/it") + "?email=" + encodedemail + "&name=" + encodedname + "&surname=" + encodedsurname + "&phone=$encodedphonenumber"
                        }
                        it.copy(value = tempUrl)
                    }
                }
            }

            val version = getVersionApp()
            val versionCode = getBuildCode()
            // The business flavor gets the premium text even when the user level is not premium.
            val premiumDescription = if (hasPremium || isBusinessFlavor()) {
                context.getString(R.string.premium_business_support_desc)
            } else {
                context.getString(R.string.base_support_desc)
            }
            Single.just(PrettyHelpData(
                wayToContact = finalList,
                infoMsg = premiumDescription,
                versionNumber = version,
                buildCode = versionCode
            ))
        } catch (e: Exception) {
            // Returning the error keeps failures inside the stream, so subscribers receive them
            // through onError instead of a thrown exception.
            Single.error(e)
        }
    }
    .subscribeOn(Schedulers.computation())
    .observeOn(AndroidSchedulers.mainThread())
}
