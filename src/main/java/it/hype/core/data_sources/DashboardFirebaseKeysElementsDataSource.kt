package it.hype.core.data_sources

import android.content.Context
import androidx.core.content.edit
import java.util.Date

/**
 * Keeps track of the last access time of the elements in dashboard (alert / notification).
 * */
class DashboardFirebaseKeysElementsDataSource(context: Context) {

    companion object {
        private const val FIREBASE_KEYS_ELEMENTS_LAST_ACCESS = "FIREBASE_KEYS_ELEMENTS_LAST_ACCESS"

        // DINAMYC ELEMENTS
        const val DISCLAIMER_NOTIFICATION_DASHBOARD = "disclaimer_notification_dashboard"
        const val DASHBOARD_ALERT_NOTIFICATIONS = "dashboard_alert_notifications"
    }

    private val sharedPreferences = context.getSharedPreferences(
        FIREBASE_KEYS_ELEMENTS_LAST_ACCESS,
        Context.MODE_PRIVATE
    )

    /**
     * Zero when the key is absent, but isElementToShow checks contains first.
     */
    private fun getLastAccess(key: String): Long {
        return sharedPreferences.getLong(key, 0L)
    }

    /**
     * Returns true if the element with [firebaseKey] should be shown on the dashboard, based on the
     * [timeout] value and the last access time of this element.
     * */
    fun isElementToShow(firebaseKey: String, timeout: Long): Boolean {
        // Times are epoch milliseconds. Saved at 1_000, now 5_000, timeout 3_000 gives 4_000 >
        // 3_000, so the element is shown. At exactly the timeout it stays hidden.
        return !sharedPreferences.contains(firebaseKey) || (Date().time - getLastAccess(firebaseKey)) > timeout
    }

    fun saveAccess(firebaseKey: String) {
        // Writes synchronously on the caller's thread.
        sharedPreferences.edit(commit = true) {
            putLong(firebaseKey, Date().time)
        }
    }

    /*
     * The following values are valid only for the current application launch
     * */


    private var disclaimerShownInThisSession = false

    /**
     * These flags live only in this instance and reset whenever it is recreated.
     */
    private var bottomSheetShownInThisSession = false

    fun isDisclaimerShownInThisSession(): Boolean = disclaimerShownInThisSession

    fun isBottomSheetShownInThisSession(): Boolean = bottomSheetShownInThisSession

    fun setDisclaimerShown(disclaimerShownInThisSession: Boolean) {
        this.disclaimerShownInThisSession = disclaimerShownInThisSession
    }

    fun setBottomSheetShown(bottomSheetShownInThisSession: Boolean) {
        this.bottomSheetShownInThisSession = bottomSheetShownInThisSession
    }
}
