/*
 * Each Boolean emitted into this collector triggers a fresh repository check of notification
 * availability, which is then published through the view model's LiveData.
 */
package it.hype.app.ui.dashboard

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private class NotificationFlowCollector(val viewModel: DashboardViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        Timber.d("Update center notification bell animation after receiving push")
        // The emitted value itself is ignored, so the repository decides availability.
        val hasNotification = viewModel.dashboardRepository.isNotificationAvailable()
        // postValue lets this run off the main thread.
        viewModel.hasNotificationLiveData.postValue(hasNotification)
    }
}
