/*
 * Defines the contract that each analytics backend implements, so callers can repeat one call on
 * every entry of AnalyticsModule.list. It covers login setup, super properties, event tracking,
 * A/B test flags and user properties.
 */
package it.hype.app.mvp.mixpanel

import it.hype.core.model.vo.UserProfileBean

interface HypeAnalytics {

    fun initPostLogin(bean: UserProfileBean? = null, storeName: String? = null)

    fun initPreLogin(bean: UserProfileBean? = null, storeName: String? = null)

    fun registerSuperProperties(params: Map<String, String>)

    fun track(eventName: String?, params: Map<String, String>? = null, storeName: String? = null)

    /**
     * Each key maps to several values, and each implementation decides how to flatten them.
     */
    fun trackList(eventName: String?, list: Map<String, List<String>>)

    fun clearUTMSuperProperties()

    fun flush()

    fun updateBitcoinWallet(state: String)

    fun setInvestmentAbTest(investmentSissyTest: Boolean)

    fun setAssociationEmailAbTest(associationAbTest: Boolean)

    fun setRadarTipsAbTest(radarTipsEnable: Boolean)

    fun setStatoContoDepositoProperty(statoConto: String)

    fun setUserProperty(properties: Map<String, String>)

    /**
     * Returns "hype" unless an implementation overrides it, while type has no default and must be
     * supplied.
     */
    val partner: String
        get() = "hype"

    val type: String

}
