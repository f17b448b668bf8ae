package it.hype.app.notification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Hands the OTP of a payment push, queued by registerPushOtpSender, to the OTP screens listening
 * on [NotificationPublisherToApp]. Work without an OTP fails.
 */
class PushOtpWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val otp = inputData.getString(OTP_KEY) ?: return Result.failure()
        NotificationPublisherToApp.push(otp)
        return Result.success()
    }
}
