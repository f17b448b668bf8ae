package it.hype.app.notification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import it.hype.core.generics.auth.AuthHelper
import timber.log.Timber

@Suppress("unused")
class UpdatePushTokenWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {

        val notificationData = inputData
        // A token passed in the input is stored as is. Otherwise it is fetched from Firebase.
        notificationData.getString("PUSH_TOKEN")?.let {
            AuthHelper.savePushToken(it)
        } ?: run {
            // doWork runs on a background thread, so it waits here until the task completes.
            try {
                // Tasks.await throws when the task failed. The exception is only logged.
                val newToken = Tasks.await(FirebaseMessaging.getInstance().token)
                AuthHelper.savePushToken(newToken)
                Timber.d("FCM Token updated")
            } catch (ex: Exception) {
                Timber.d("FCM register failed starts")
                Timber.d(ex)
                Timber.d("FCM register failed ends")
            }
        }

        // Success depends only on whether the stored token is non-blank.
        return if (AuthHelper.pushToken.isBlank()) {
            Result.failure()
        } else {
            Result.success()
        }
    }
}
