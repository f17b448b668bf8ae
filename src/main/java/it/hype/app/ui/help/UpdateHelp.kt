/*
 * Queries Play Core for the app's update status and relays the asynchronous Task result as a
 * single Boolean on a shared flow, emitted from coroutines in the caller's scope.
 */
package it.hype.app.ui.help

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

// Emits true when the Play Store reports an available update, false otherwise or on failure
fun isToUpdate(
    context: Context,
    coroutineScope: CoroutineScope,
): Flow<Boolean> {
    // With no replay or buffer, a value emitted while nobody collects is dropped, so collection
    // must begin before the Play task finishes.
    val returningFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val appUpdateManager = AppUpdateManagerFactory.create(context)

    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
        if (appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE) {
            coroutineScope.launch { returningFlow.emit(true) }
        } else {
            coroutineScope.launch { returningFlow.emit(false) }
        }
    }
    appUpdateInfoTask.addOnFailureListener {
        coroutineScope.launch { returningFlow.emit(false) }
    }
    return returningFlow
}
