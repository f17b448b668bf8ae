package it.hype.app.notification

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import timber.log.Timber

class HypePushListenerService : FirebaseMessagingService() {

    override fun onMessageReceived(msg: RemoteMessage) {
        // Any exception is logged and dropped, so nothing escapes the messaging callback. If the
        // notification step throws, the receipt below is never enqueued.
        try {
            Timber.d("push payload: ${Gson().toJson(msg.data)}")

            // Create notification in status bar
            setSimpleNotificationFromPush(this, msg)

            // The receipt is reported only when the payload carries "pushId". The notification
            // above is shown either way.
            msg.data["pushId"]?.let { pushId ->
                // One-time work that reports the receipt of the push to the backend
                val data = Data.Builder()
                    .putString("pushId", pushId)
                    .build()
                val pushAcknowledge = OneTimeWorkRequest.Builder(ReceiptSenderWorker::class.java)
                    .setInputData(data)
                    .build()

                WorkManager.getInstance(applicationContext).enqueue(pushAcknowledge)
            }
        } catch (e: Exception) {
            Timber.e(e.message ?: "error")
        }
    }


    /**
     * Dopo che FCM genera o ricarica il token,
     * viene eseguito questo metodo.
     * Viene avviato il servizio che aggiorna il nuovo token sul BE.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        // An enqueue failure is only logged at debug level. The token is not retried here.
        runCatching { startRegisterPushTokenService(this, newToken) }
            .onFailure {
                Timber.d("FCM TOKEN: %s", it.message ?: "errore update token")
            }
    }
}
