/*
 * Enqueues a one-time PushOtpWorker that receives the OTP as input and runs only while a network
 * connection is available. Each call adds a separate request, because plain enqueue does not
 * deduplicate.
 */
package it.hype.app.notification

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * Key under which the OTP is stored in the worker's input Data.
 */
internal const val OTP_KEY = "otp_key"

fun registerPushOtpSender(context: Context, otp: String) {

    val myWorkManager = WorkManager.getInstance(context)
    val data = Data.Builder().putString(OTP_KEY, otp).build()
    val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    val workRequest = OneTimeWorkRequest.Builder(PushOtpWorker::class.java)
        .setInputData(data)
        .setConstraints(constraints)
        .build()

    myWorkManager.enqueue(workRequest)
}
