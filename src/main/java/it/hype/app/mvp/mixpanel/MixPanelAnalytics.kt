/*
 * Implements HypeAnalytics by writing every event and user property to Timber at debug level. It
 * keeps two pieces of state: superProperties, merged into each tracked event, and distinctId, set
 * when either init method identifies the user. Both init paths identify the same way and register
 * the partner property. Every user-property setter goes through setUserProperty.
 */
package it.hype.app.mvp.mixpanel

import it.hype.core.model.vo.UserProfileBean
import timber.log.Timber

/**
 * Mixpanel. The Mixpanel service is outside the app and not reached from here: events, with the
 * super properties registered so far and the user they belong to, go to the log.
 */
class MixPanelAnalytics : HypeAnalytics {

    /**
     * Later registrations overwrite earlier keys; clearUTMSuperProperties removes only keys
     * starting with utm_.
     */
    private val superProperties = mutableMapOf<String, String>()
    private var distinctId: String? = null

    override val type: String
        get() = "MIXPANEL"

    override fun initPostLogin(bean: UserProfileBean?, storeName: String?) = identify(bean)

    override fun initPreLogin(bean: UserProfileBean?, storeName: String?) = identify(bean)

    private fun identify(bean: UserProfileBean?) {
        // idTracking is preferred and idAnagraphic is the fallback; a null bean leaves distinctId
        // null.
        distinctId = bean?.idTracking ?: bean?.idAnagraphic
        registerSuperProperties(mapOf("partner" to partner))
    }

    override fun registerSuperProperties(params: Map<String, String>) {
        superProperties.putAll(params)
    }

    override fun clearUTMSuperProperties() {
        superProperties.keys.removeAll { it.startsWith("utm_") }
    }

    override fun track(eventName: String?, params: Map<String, String>?, storeName: String?) {
        // Event params are added last, so they win on a key clash: super {a=1} plus params {a=2}
        // logs {a=2}. Null params log only the super properties.
        Timber.d("Mixpanel %s (%s): %s", eventName, distinctId, superProperties + params.orEmpty())
    }

    override fun trackList(eventName: String?, list: Map<String, List<String>>) {
        // The lists are merged into the same map as the string super properties and logged
        // together.
        Timber.d("Mixpanel %s (%s): %s", eventName, distinctId, superProperties + list)
    }

    override fun flush() {
        // Events are not queued.
    }

    override fun updateBitcoinWallet(state: String) = setUserProperty(mapOf("bitcoin_wallet" to state))

    override fun setInvestmentAbTest(investmentSissyTest: Boolean) =
        setUserProperty(mapOf("ab_investimenti" to investmentSissyTest.toString()))

    override fun setAssociationEmailAbTest(associationAbTest: Boolean) =
        setUserProperty(mapOf("ab_associazione_email" to associationAbTest.toString()))

    override fun setRadarTipsAbTest(radarTipsEnable: Boolean) =
        setUserProperty(mapOf("ab_radar_tips_tinycards" to radarTipsEnable.toString()))

    override fun setStatoContoDepositoProperty(statoConto: String) =
        setUserProperty(mapOf("CONTI_DEPOSITO_STATO" to statoConto))

    override fun setUserProperty(properties: Map<String, String>) {
        // Logged with the current distinctId, which stays null until an init method has run.
        Timber.d("Mixpanel people (%s): %s", distinctId, properties)
    }
}
