/*
 * Records which walkthroughs the user has completed, each as a boolean flag keyed by the key's
 * enum value. It also records the last first-access walkthrough seen under one fixed key.
 * Everything lives in one private preferences file, and clearing it resets both kinds of record.
 */
package it.hype.core.data_sources.walkthrough

import android.content.Context
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey

class NewWalkthroughDataSource(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(
        NEW_WALKTHROUGH_SHARED_PREF,
        Context.MODE_PRIVATE
    )

    /**
     * Only true is ever written here. A flag goes back to false only when the whole file is
     * cleared.
     */
    fun setWalkthroughCompleted(newWalkthroughCmsKey: NewWalkthroughKey) =
        sharedPreferences.edit()
            .putBoolean(
                newWalkthroughCmsKey.keyEnum.value,
                true
            )
            .apply()

    /**
     * Keys that were never marked completed read as false.
     */
    fun getWalkthroughCompleted(newWalkthroughCmsKey: NewWalkthroughKey): Boolean =
        sharedPreferences.getBoolean(newWalkthroughCmsKey.keyEnum.value, false)

    fun setLastSeenFirstAccessWalkthrough(newWalkthroughCmsKey: NewWalkthroughKey.AppAccessKey) {
        // Each call overwrites the previously stored last-seen value.
        sharedPreferences.edit()
            .putString(
                NEW_WALKTHROUGH_FIRST_ACCESS_LAST_SEEN_KEY,
                newWalkthroughCmsKey.keyEnum.value
            )
            .apply()
    }

    fun clearWalkthroughPreferences() {

        with(sharedPreferences.edit()) {
            // Clear all the preferences
            clear()
            // The changes are applied asynchronously, and reads made through the same preferences
            // object afterwards already see the cleared state.
            apply()
        }
    }

    companion object {

        private const val NEW_WALKTHROUGH_SHARED_PREF = "WALKTHROUGH_CMS_SHARED_PREF"
        private const val NEW_WALKTHROUGH_FIRST_ACCESS_LAST_SEEN_KEY =
            "NEW_WALKTHROUGH_FIRST_ACCESS_LAST_SEEN_KEY"
    }
}
