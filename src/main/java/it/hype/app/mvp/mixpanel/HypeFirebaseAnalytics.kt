/*
 * Sends analytics to Firebase Analytics by mapping the shared HypeAnalytics calls onto user
 * properties and logged events. Both login entry points run the same initLogin. It sets the user
 * id, plus properties derived from the profile bean, AuthHelper and ThemeSharedPrefs, such as age,
 * product tier and theme. track and trackList each log one event, and trackList joins list values
 * with semicolons. The super-property, UTM and flush calls do nothing here.
 */
package it.hype.app.mvp.mixpanel

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import it.hype.core.generics.DateFormatParser
import it.hype.core.generics.hypeLocale
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.UserProfileBean
import it.hype.core.model.vo.splashscreen.ThemeSharedPrefs
import it.hype.core.model.vo.splashscreen.TypeTheme
import it.hype.core.oldcore.EnumAccountType
import it.hype.core.utils.RootChecked
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * Firebase
 */
class HypeFirebaseAnalytics : HypeAnalytics, KoinComponent {

    /**
     * Obtained once per instance, and Koin keeps a single instance, so every call goes through
     * this same handle.
     */
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    override val type: String
        get() = "FIREBASE"

    /**
     * Pre-login and post-login setup behave identically here, and storeName is ignored.
     */
    override fun initPostLogin(bean: UserProfileBean?, storeName: String?) {
        initLogin(bean)
    }

    override fun initPreLogin(bean: UserProfileBean?, storeName: String?) {
        initLogin(bean)
    }

    override fun setInvestmentAbTest(investmentSissyTest: Boolean) {
        firebaseAnalytics.setUserProperty("ab_investimenti", investmentSissyTest.toString())
    }

    override fun setAssociationEmailAbTest(associationAbTest: Boolean) {
        firebaseAnalytics.setUserProperty("ab_associazione_email", associationAbTest.toString())
    }

    override fun setRadarTipsAbTest(radarTipsEnable: Boolean) {
        firebaseAnalytics.setUserProperty("ab_radar_tips_tinycards", radarTipsEnable.toString())
    }

    override fun setStatoContoDepositoProperty(statoConto: String) {
        firebaseAnalytics.setUserProperty("CONTI_DEPOSITO_STATO", statoConto)
    }

    /**
     * Each map entry becomes a separate Firebase user property, key for key.
     */
    override fun setUserProperty(properties: Map<String, String>) {
        properties.forEach { (key, value) ->
            firebaseAnalytics.setUserProperty(key, value)
        }
    }

    private fun initLogin(bean: UserProfileBean?) {
        // With a null bean nothing is set at all, not even os or partner.
        bean?.let {
            // Uses idTracking and falls back to idAnagraphic only when idTracking is null.
            firebaseAnalytics.setUserId(bean.idTracking ?: bean.idAnagraphic)
            firebaseAnalytics.setUserProperty("idAnagraphic", bean.idAnagraphic)
            firebaseAnalytics.setUserProperty("os", "Android")
            firebaseAnalytics.setUserProperty("partner", partner)
            // Stored as the text "true" or "false" because user properties take strings.
            firebaseAnalytics.setUserProperty(
                "jailbroken",
                if (RootChecked.isDeviceRooted()) "true" else "false"
            )
            bean.additionalInfos?.let { infos ->

                val birthDate = infos.dataNascita ?: ""

                // A missing or empty dataNascita skips this block, so neither the age property nor
                // AuthHelper.saveAge is touched.
                if (birthDate.isNotEmpty()) {
                    // Expects day/month/year. For example, "05/03/1990" gives year 1990, month 2
                    // (Calendar months start at 0) and day 5 for getAge.
                    val dateFormatter = SimpleDateFormat("dd/MM/yyyy", hypeLocale)

                    val birthDateCal = GregorianCalendar()
                    birthDateCal.time = dateFormatter.parse(birthDate) ?: Date()

                    val age = DateFormatParser.getAge(
                        birthDateCal[Calendar.YEAR],
                        birthDateCal[Calendar.MONTH],
                        birthDateCal[Calendar.DAY_OF_MONTH]
                    )
                    firebaseAnalytics.setUserProperty("age", age)

                    AuthHelper.saveAge(age)
                }
            }

            // This when has no else branch, so it must cover every EnumAccountType, and adding a
            // constant means updating this mapping and the copy below.
            val product = when (AuthHelper.getUserLevel()) {
                EnumAccountType.HYPE -> "hype"
                EnumAccountType.HYPE_MINORI -> "hypeminori"
                EnumAccountType.START -> "start"
                EnumAccountType.PLUS -> "plus"
                EnumAccountType.PREMIUM -> "premium"
                EnumAccountType.NEXT -> "next"
            }
            firebaseAnalytics.setUserProperty("product", product)
            // Uses the same mapping as product, but the result is only written to the debug log.
            val str = when (AuthHelper.getUserLevel()) {
                EnumAccountType.HYPE -> "hype"
                EnumAccountType.HYPE_MINORI -> "hypeminori"
                EnumAccountType.START -> "start"
                EnumAccountType.PLUS -> "plus"
                EnumAccountType.PREMIUM -> "premium"
                EnumAccountType.NEXT -> "next"
            }

            Timber.d("Product is: $str")

            // SYSTEM is reported as "sistema", while the other two values are "light" and "dark".
            val theme = when (ThemeSharedPrefs.getTypeTheme()) {
                TypeTheme.LIGHT -> "light"
                TypeTheme.DARK -> "dark"
                TypeTheme.SYSTEM -> "sistema"
            }
            firebaseAnalytics.setUserProperty("tema", theme)
        }
    }

    /**
     * Firebase keeps no super properties here, so the values passed in are dropped.
     */
    override fun registerSuperProperties(params: Map<String, String>) {
        // No OP
    }

    override fun track(eventName: String?, params: Map<String, String>?, storeName: String?) {

        // eventName must be non-null, because null throws a NullPointerException before anything
        // is logged. A null params map logs the event with no parameters.
        firebaseAnalytics.logEvent(eventName!!) {

            params?.forEach {
                param(it.key, it.value)
            }

        }
    }

    override fun trackList(eventName: String?, list: Map<String, List<String>>) {

        // The same non-null eventName rule applies, and an empty map logs the event with no
        // parameters.
        firebaseAnalytics.logEvent(eventName!!) {

            list.forEach {

                val keyFlatten = it.key
                val valueFlatten = try {
                    // reduce puts a ';' between each pair of items. For example, ["a","b","c"]
                    // becomes "a;b;c", and ["a"] becomes "a". An
                    // empty list makes reduce throw, and the catch turns that into "".
                    it.value.reduce { acc, s ->
                        "$acc;$s"
                    }
                } catch (e: Exception) {
                    ""
                }

                // Keys pass through unchanged, and only the values are flattened into one string.
                param(keyFlatten, valueFlatten)
            }
        }

    }

    override fun clearUTMSuperProperties() {
        // No OP
    }

    override fun flush() {
        // No OP
    }

    /**
     * The state string is stored unchanged under the bitcoin_wallet user property.
     */
    override fun updateBitcoinWallet(state: String) {
        firebaseAnalytics.setUserProperty("bitcoin_wallet", state)
    }

}
