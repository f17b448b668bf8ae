package it.hype.app.util

import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.core.model.vo.SwitchEmailSmsType
import it.hype.core.model.vo.SwitchRadarTipsType
import it.hype.core.model.vo.SwitchSavingInvestmentType
import org.koin.dsl.module

val abTestModule = module {
    factory { ABTestSession() }
}

/**
 * The A/B tests of the app: each reads its group from remote config and records the test group
 * (G1, the variant under test) on the analytics.
 */
class ABTestSession {

    /** EMAIL when remote config switches the device association OTP to e-mail, else SMS. */
    suspend fun switchAssociationEmailActive(): SwitchEmailSmsType {
        val type = if (RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SWITCH_DEVICE_ASSOCIATION_EMAIL_SWITCH))
            SwitchEmailSmsType.EMAIL else SwitchEmailSmsType.SMS
        HypeMixPanel.setAssociationEmailAbTest(type.isTestOn())
        return type
    }

    /** The savings list variant named by remote config ("saving", "investment"); NONE otherwise. */
    suspend fun investmentSwitch(): SwitchSavingInvestmentType {
        val value = RemoteConfigHelperImpl.getRemoteString(RemoteConfigPage.SWITCH_INVESTIMENTI)
        val type = SwitchSavingInvestmentType.values().firstOrNull { it.name.equals(value.trim(), ignoreCase = true) }
            ?: SwitchSavingInvestmentType.NONE
        HypeMixPanel.setInvestmentAbTest(type.isTestOn())
        return type
    }

    /** TINY_CARD when remote config turns the radar tips into tiny cards, else BANNER. */
    suspend fun switchRadarTips(): SwitchRadarTipsType {
        val type = if (RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SWITCH_RADAR_TIPS))
            SwitchRadarTipsType.TINY_CARD else SwitchRadarTipsType.BANNER
        HypeMixPanel.setRadarTipsTinyCardsAbTest(type.isTestOn())
        return type
    }
}
