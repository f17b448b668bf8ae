/*
 * Fetches the remote key list and decides whether dashboard alerts, bottom sheets and notification
 * disclaimers should be shown, switching to the IO dispatcher for every call. Each show check
 * starts by asking the data source whether the key is due for the given timeout. It then adds
 * per-session flags or the device notification setting on top. The write methods just forward to
 * the same data source.
 */
package it.hype.core.repository.alertfirebasekeys

import it.hype.core.api.firebasekeys.FirebaseKeysService
import it.hype.core.data_sources.DashboardFirebaseKeysElementsDataSource
import it.hype.core.generics.auth.DeviceInfoManager
import it.hype.core.model.vo.firebasekeys.FirebaseKeysList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class FirebaseKeysRepositoryImpl(
    private val service: FirebaseKeysService,
    private val firebaseKeysElementsDataSource: DashboardFirebaseKeysElementsDataSource
) : FirebaseKeysRepository {

    /**
     * Returns the firebase keys list, or a failure with an [HttpException] when the response has no body.
     */
    override suspend fun getKeyList(): Result<FirebaseKeysList> {
        return withContext(Dispatchers.IO) {
            val res = service.getFirebaseKeysList()
            // A null body, which Retrofit gives for non-2xx responses, becomes a failure that
            // carries the whole response.
            res.body()?.let {
                Result.success(it)
            } ?: Result.failure(HttpException(res))
        }
    }

    /**
     * Returns true if alert of type [elementName] has to be shown with [timeToShow].
     * The notifications alert can be shown only if notifications are not enabled yet.
     */
    override suspend fun isToShowDashboardAlertNotifications(elementName: String, timeToShow: Long) : Boolean {
        return withContext(Dispatchers.IO) {
            // The right-hand side is true for any other element name. For
            // dashboard_alert_notifications it holds only while device notifications are disabled,
            // so once they are enabled that alert is never shown, whatever the data source says.
            firebaseKeysElementsDataSource.isElementToShow(elementName, timeToShow)
                    && (
                        (elementName != "dashboard_alert_notifications") || (elementName == "dashboard_alert_notifications" && !DeviceInfoManager.areNotificationsEnabled())
                        )
        }
    }

    override suspend fun isToShowDashboardBottomSheet(elementName: String, timeToShow: Long): Boolean {
        return withContext(Dispatchers.IO) {
             // Both must hold: the key is due for timeToShow, and no bottom sheet has been flagged
             // as shown in this session.
             firebaseKeysElementsDataSource.isElementToShow(firebaseKey = elementName, timeout = timeToShow) &&
                    !firebaseKeysElementsDataSource.isBottomSheetShownInThisSession()
        }
    }

    override suspend fun isToShowDashboardDisclaimerNotifications(elementName: String, timeToShow: Long): Boolean {
        return withContext(Dispatchers.IO) {
            // This follows the alert check and adds the session disclaimer flag. For
            // disclaimer_notification_dashboard with notifications enabled, the result is false
            // even when the element is due.
            firebaseKeysElementsDataSource.isElementToShow(elementName, timeToShow)
                    && !firebaseKeysElementsDataSource.isDisclaimerShownInThisSession()
                    && (
                         (elementName != "disclaimer_notification_dashboard") || (elementName == "disclaimer_notification_dashboard" && !DeviceInfoManager.areNotificationsEnabled())
                       )
        }
    }

    override suspend fun saveAccess(elementName: String) {
        withContext(Dispatchers.IO) {
            firebaseKeysElementsDataSource.saveAccess(firebaseKey = elementName)
        }
    }

    override suspend fun setBottomSheetShown(isBottomSheetShown: Boolean) {
        withContext(Dispatchers.IO) {
            firebaseKeysElementsDataSource.setBottomSheetShown(bottomSheetShownInThisSession = isBottomSheetShown)
        }
    }

    override suspend fun setDisclaimerShown(isDisclaimerShown: Boolean) {
        withContext(Dispatchers.IO) {
            firebaseKeysElementsDataSource.setDisclaimerShown(disclaimerShownInThisSession = isDisclaimerShown)
        }
    }
}
