/*
 * Converts deepParam through EnumDeepParam.get and posts it to liveAvailabilityNotificationCenter
 * only when the SHOW_NOTIFICATION_CENTER remote flag is true; otherwise nothing is posted.
 */
package it.hype.app.ui.main

import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.core.model.vo.splashscreen.EnumDeepParam

suspend fun MainActivityViewModel.checkNotificationAvailable(deepParam: String) {
    val show = RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_NOTIFICATION_CENTER)
    if (show) liveAvailabilityNotificationCenter.postValue(EnumDeepParam.get(deepParam))
}
