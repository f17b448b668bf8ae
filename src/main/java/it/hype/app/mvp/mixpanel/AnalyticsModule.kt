/*
 * Collects the Mixpanel, Firebase and CRM analytics singletons from Koin into one list, resolved
 * when the object is first accessed.
 */
package it.hype.app.mvp.mixpanel

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object AnalyticsModule : KoinComponent {

    /**
     * Each get() runs when the object is initialised, so analyticsComponent must already be loaded
     * into Koin by then.
     */
    val list = listOf<HypeAnalytics>(
        get<MixPanelAnalytics>(),
        get<HypeFirebaseAnalytics>(),
        get<HypeCrmAnalytics>()
    )

}
