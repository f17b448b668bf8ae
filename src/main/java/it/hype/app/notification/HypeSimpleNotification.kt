/*
 * Builds and posts one status-bar notification from push fields. All setup happens in the
 * constructor: the init block registers the channel, picks what a tap opens and fills the builder.
 * showNotify then only posts that prepared builder under a fresh ID from NotificationID. Nothing
 * appears unless showNotify is called and the notification permission is granted.
 */
package it.hype.app.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioAttributes
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import it.hype.app.R
import it.hype.app.ui.confermapagamento.ConfermaPagamentoActivity
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.splashscreen.SplashScreenActivity
import it.hype.app.util.isBusinessFlavor
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.confirmpayment.PaymentPushTransaction

class HypeSimpleNotification(
    private val context: Context,
    private val notificationTitle: String,
    private val notificationBody: String,
    private val notificationDeepLink: String? = null,
    private val notificationWebLink: String? = null,
    private val otp: String? = null,
    private val logout: Boolean? = null,
    private val paymentPushTransaction: PaymentPushTransaction? = null,
    private val notificationNumber: Int,
    private val priority: NotificationPriority = NotificationPriority.HIGH,
) {

    /**
     * Filled once by createNotificationSettings during init and never reassigned, so calling
     * showNotify again posts the same content under another ID.
     */
    private lateinit var mNotifyBuilder: NotificationCompat.Builder

    /**
     * The channel is created before the builder is filled, so on API 26+ the channel named by the
     * builder exists before anything is posted.
     */
    init {
        createNotificationChannel()
        createNotificationSettings()
    }

    private fun createNotificationChannel() {
        // Channels only exist from API 26; on older releases the builder's own priority, lights
        // and sound apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The system keeps the first importance, light and sound stored for a channel ID, so
            // re-creating it on every construction is harmless, but later edits here will not
            // reach installs that already have the channel.
            val channel = NotificationChannel(
                HYPE_NOTIFY_ID,
                "Hype Notification",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Canale di notifiche push di Hype"
                enableLights(true)
                lightColor = Color.BLUE
                setSound(
                    "android.resource://it.hype.app/${R.raw.hype_add_notification_sound}".toUri(),
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .build()
                )
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createNotificationSettings() {

        // The first matching branch wins, in this order: deep link, payment transaction, web link,
        // logout, main screen. For example, a push with both a deep link and a web link opens
        // SplashScreenActivity with the deep link as data, and the web link is ignored.
        val intent = when {

            !notificationDeepLink.isNullOrEmpty() -> {
                Intent(
                    context,
                    SplashScreenActivity::class.java
                ).apply {
                    data = notificationDeepLink.toUri()
                    action = ACTION
                }
            }

            // putExtra only accepts the transaction if PaymentPushTransaction is Parcelable or
            // Serializable.
            paymentPushTransaction != null -> {
                Intent(context, ConfermaPagamentoActivity::class.java).apply {
                    putExtra("DETAIL_AUTHORIZATION_KEY", paymentPushTransaction)
                }

            }

            !notificationWebLink.isNullOrEmpty() -> {
                // No component is set, so the system resolves the URI to any app that handles it.
                Intent(Intent.ACTION_VIEW, notificationWebLink.toUri())
            }

            logout == true -> {
                Intent(context, SplashScreenActivity::class.java).apply {
                    action = ACTION
                }
            }

            else -> {
                Intent(context, MainActivity::class.java).apply {
                    action = ACTION
                }
            }
        }

        // This side effect runs while the notification is built, whether or not showNotify is
        // later called or the permission is granted.
        if (logout == true) {
            AuthHelper.disassociateDevice()
        }

        mNotifyBuilder = NotificationCompat.Builder(context, HYPE_NOTIFY_ID)
            .setSmallIcon(R.drawable.hype_logo_notification)
            .setContentTitle(notificationTitle)
            .setContentText(notificationBody)
            .setColor(
                ContextCompat.getColor(
                    context,
                    if (isBusinessFlavor) R.color.business else R.color.blue_app
                )
            )
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationBody))
            .setPriority(priority.getAndroidPriority())
            .setLights(Color.GREEN, 300, 100)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSound("android.resource://it.hype.app/${R.raw.hype_add_notification_sound}".toUri())
            .apply {
                // With an OTP no content intent is attached, so a tap only dismisses the
                // notification through auto-cancel.
                if (otp != null) {
                    registerPushOtpSender(context, otp)
                } else {
                    // Request code 0 with FLAG_UPDATE_CURRENT makes intents that differ only in
                    // extras share one PendingIntent, whose extras are replaced by the newest one.
                    setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }
            }
            .setAutoCancel(true)
    }

    fun showNotify() {
        val notificationManager = NotificationManagerCompat.from(context)
        // Without the permission, the call returns without posting or reporting anything.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // A fresh ID per call means each push adds a separate notification instead of
            // replacing the previous one.
            notificationManager.notify(
                NotificationID.getID(),
                mNotifyBuilder.build()
            )
        }
    }

    companion object {
        const val ACTION = "it.hype.business.ACTION_NOTIFICATION"
        /**
         * The same ID is used by the channel and the builder; renaming it creates a second channel
         * on installs that already have the old one.
         */
        private const val HYPE_NOTIFY_ID = "hype notify id"
    }
}
