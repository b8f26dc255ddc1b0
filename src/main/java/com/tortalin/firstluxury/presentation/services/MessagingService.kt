/*
 * Turns incoming push data messages into system notifications and keeps the push token stored.
 * Each message's key-value map is parsed into a NotificationModel and posted at once as text. When
 * an image URL is present, the image is loaded on a background coroutine and the notification is
 * posted again under the same id, so the picture version replaces the text one. The coroutine
 * scope lives as long as the service and is cancelled in onDestroy. Tapping a notification opens
 * MainActivity, with the model attached when the type was resolved.
 */
package com.tortalin.firstluxury.presentation.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.database.AuthTokenStore
import com.bumptech.glide.Glide
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.NotificationModel
import com.tortalin.firstluxury.presentation.features.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import kotlin.coroutines.CoroutineContext

class MessagingService : FirebaseMessagingService(), KoinComponent, CoroutineScope {

    companion object {
        private const val DEFAULT_CODE = 0
    }

    /**
     * Resolved from the global Koin container on first use, which is onNewToken, so Koin must be
     * started before a token arrives.
     */
    private val authTokenStore: AuthTokenStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * A SupervisorJob keeps one failed image load from cancelling other loads still running in
     * this scope.
     */
    private val scopeJob: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = scopeJob + Dispatchers.IO

    /**
     * Uses the process-wide Koin instance and throws if it has not been started.
     */
    override fun getKoin(): Koin = GlobalContext.getOrNull()
        ?: error("KoinApplication has not been started")

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationData: Map<String, *> = remoteMessage.data
        println("***** NotificationData: $notificationData")
        // A missing key becomes the text "null", which fails toLong, so the id falls back to -1.
        val id = try {
            notificationData["id"].toString().toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            -1L
        }
        val deepLink = notificationData["deep_link"].toString()
        val type: String = Uri.parse(deepLink).host ?: notificationData["type"]?.toString() ?: "unknown"
        val title = notificationData["title"].toString()
        val body = notificationData["body"].toString()
        val imgUrl = notificationData["img_url"]?.toString() ?: ""
        // phone is null only when the key is absent, not when its value is empty.
        val phone =
            if (notificationData.containsKey("phone"))
                notificationData["phone"].toString()
            else
                null
        val pushData = NotificationModel(
            id = id,
            body = body,
            date = "",
            title = title,
            deepLink = deepLink,
            imgUrl = imgUrl,
            type = type,
            userId = -1L,
            mobile = phone,
            false
        )
        // Posting before the image loads lets the user see the message without waiting on the
        // network.
        sendNotification(pushData)
        if (imgUrl.isNotEmpty()) {
            // Glide's submit().get() blocks, so it runs off the main thread; any failure leaves
            // bitmap null and reposts the text-only version.
            launch {
                val bitmap = try {
                    withContext(Dispatchers.IO) {
                        Glide
                            .with(applicationContext)
                            .asBitmap()
                            .load(imgUrl)
                            .centerCrop()
                            .submit()
                            .get()
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    null
                }
                sendNotification(pushData, bitmap)
            }
        }
    }

    override fun onNewToken(token: String) {
        authTokenStore.saveToken(token)
    }

    private fun sendNotification(data: NotificationModel, bitmap: Bitmap? = null) {
        // The channel id is the message type, so each type gets its own channel.
        val channelId = data.type ?: "unknown"
        // Channels exist only from Android O. Creating one that already exists does not reset the
        // sound or importance the user has chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.default_notification_channel_id)
            val mChannel = NotificationChannel(
                channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT
            )
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(mChannel)
        }
        val openActivityIntent = Intent(this, MainActivity::class.java)
        openActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        openActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Only resolved types carry the model for MainActivity to act on.
        if (data.type != "unknown") openActivityIntent.putExtra("push_data", data)
        // The request code is the id's low 32 bits, so messages with different ids get separate
        // PendingIntents. With FLAG_UPDATE_CURRENT, a repeated id replaces the extras, and every
        // id of -1 shares one slot.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            data.id.toInt(),
            openActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(data.title)
            .setContentText(data.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data.body))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(defaultSoundUri)
            .setSmallIcon(R.drawable.hakkion_logo)
        // BigPictureStyle replaces the BigTextStyle set above, so the expanded view shows the
        // image instead of the long body.
        bitmap?.let {
            notificationBuilder.setStyle(
                NotificationCompat.BigPictureStyle().bigPicture(bitmap)
            )
        }
        // Without the notification permission, nothing is posted and no error is raised.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val notificationId = data.id.toInt()
            val notification = notificationBuilder.build()
            NotificationManagerCompat.from(applicationContext).notify(notificationId, notification)
        }
    }

    override fun onDestroy() {
        // Cancelling the scope first stops pending image loads from posting after the service is
        // gone.
        cancel()
        super.onDestroy()
    }

}
