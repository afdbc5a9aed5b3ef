/*
 * Receives Firebase Cloud Messaging pushes and handles two payload kinds. A data payload carries a
 * JSON object under the custom key. Its url is reduced to a file name and used to load the post,
 * which is then given a category name and saved to the notification cache. A notification payload
 * without data is shown directly as a high-priority status-bar notification on channel 1. Messages
 * carrying both kinds take only the data path.
 */
package com.garsavia.portal.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.garsavia.portal.R
import app.callback.Consumer
import app.network.callback.PostRepository
import app.model.CustomNotification
import app.model.PostItem
import app.settings.DataCache
import app.util.PostUtils.getUrlFileName

/**
 * Service responsible to receive [RemoteMessage]s.
 */
class MyFirebaseMessagingService : FirebaseMessagingService()
{

    /**
     * Called when a message is received. A data payload loads the referenced post and stores it
     * as a notification; a notification payload is shown in the status bar.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage)
    {
        super.onMessageReceived(remoteMessage)
        if (remoteMessage.getData().isNotEmpty())
        {
            try
            {
                // A missing custom key makes Gson return null, so reading url fails, and malformed
                // JSON throws; both end in the catch below.
                val customNotification = Gson().fromJson(remoteMessage.getData().get("custom"), CustomNotification::class.java)
                PostRepository.loadPost(this,
                        getUrlFileName(customNotification.url),
                        Consumer { o: Any? ->
                            val postItem = o as PostItem?
                            if (postItem != null)
                            {
                                // The category is looked up from the post's first category id,
                                // converted through Number so that a value such as 5.0 becomes 5.
                                val category = DataCache.getActiveCategory((postItem.categories[0] as Number).toInt())
                                // An unknown category, or one without a name, leaves an empty
                                // category name rather than null.
                                postItem.categoryName = if (category == null) "" else category.name ?: ""
                                DataCache.addNotification(applicationContext, postItem)
                            }
                        }
                )
            }
            catch (e: Exception)
            {
                Log.e("FirebaseService", e.localizedMessage, e)
            }

        }
        else if (remoteMessage.getNotification() != null)
        {
            val notification = remoteMessage.getNotification()
            val title = if (notification!!.title == null) "" else notification.title
            val body = if (notification.body == null) "" else notification.body
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The builder and the channel created below share id 1; on Android O and later a
            // notification is shown only if its channel exists.
            val notificationBuilder = NotificationCompat.Builder(this, "1")
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setChannelId("1")
            notificationBuilder.setContentText(body)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH)
            notificationBuilder.setCategory(Notification.CATEGORY_MESSAGE)
            notificationBuilder.setColor(Color.WHITE)
            notificationBuilder.setSound(defaultSoundUri)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from Android O, so older versions skip this; creating channel 1
            // again on each message reuses the existing one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel = NotificationChannel("1", "News", importance)
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // The fixed id 0 makes each new message replace the previous one in the status bar
            // instead of stacking.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    /**
     * This method is called when we receive a new registration token from Firebase.
     */
    override fun onNewToken(token: String)
    {
        super.onNewToken(token)
    }

}
