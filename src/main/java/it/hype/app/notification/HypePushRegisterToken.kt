package it.hype.app.notification

import android.content.Context

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * Key under which the token goes into the worker's input data.
 */
const val TOKEN_KEY = "PUSH_TOKEN"

/**
 * Funzione per avviare il worker che registra il
 * token associato al device per il servizio delle push.
 * Il worker viene eseguito solamente quando la rete è connessa
 *
 * @param context context per la creazione del servizio WorkManager
 * @param token token, String facoltativa, gestita dalla libreria di Firebase
 */
fun startRegisterPushTokenService(context: Context, token: String? = null) {
    val workManager = WorkManager.getInstance(context)
    val data = Data.Builder()
        .putString(TOKEN_KEY, token)
        .build()
    // The work stays queued until a network connection is available.
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    val registerService = OneTimeWorkRequest.Builder(UpdatePushTokenWorker::class.java)
        .setInputData(data)
        .setConstraints(constraints)
        .build()

    // Each call enqueues a new, non-unique request, so every token refresh runs its own worker.
    workManager.enqueue(registerService)
}
