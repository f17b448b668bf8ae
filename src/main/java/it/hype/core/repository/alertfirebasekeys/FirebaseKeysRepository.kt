/*
 * Declares suspend operations that load a key list, record an access time and the shown flags for
 * the bottom sheet and disclaimer, and decide whether three dashboard alerts should appear for a
 * given access time and alert end date.
 */
package it.hype.core.repository.alertfirebasekeys

import it.hype.core.model.vo.firebasekeys.FirebaseKeysList

interface FirebaseKeysRepository {
    suspend fun getKeyList(): Result<FirebaseKeysList>
    suspend fun saveAccess(accessTime: String)
    suspend fun setBottomSheetShown(shown: Boolean)
    suspend fun setDisclaimerShown(shown: Boolean)

    suspend fun isToShowDashboardAlertNotifications(accessTime: String, alertEndDate: Long): Boolean
    suspend fun isToShowDashboardBottomSheet(accessTime: String, alertEndDate: Long): Boolean
    suspend fun isToShowDashboardDisclaimerNotifications(accessTime: String, alertEndDate: Long): Boolean
}
