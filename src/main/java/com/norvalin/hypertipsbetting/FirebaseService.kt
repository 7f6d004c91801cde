/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * MainActivity when tapped. The title and body come from the message's data payload, and the
 * launcher badge is set to 1. On Android O and later, the notification goes through a
 * high-importance channel that is created on demand.
 */
package com.norvalin.hypertipsbetting

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlin.random.Random

import me.leolin.shortcutbadger.ShortcutBadger

class FirebaseService : FirebaseMessagingService() {

    lateinit var notification: NotificationCompat.Builder

    override fun onMessageReceived(message: RemoteMessage) {

        val intent = Intent(this, MainActivity::class.java)
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Each message gets a new random id, so a later notification does not replace an earlier
        // one.
        val notificationId = Random.nextInt()

        // The badge stays at 1 no matter how many messages arrive, and MainActivity resets it to 0
        // in onCreate.
        ShortcutBadger.applyCount(this, 1)

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        val builder = NotificationCompat.Builder(this, "hypertips")
        // Reads the data keys "title" and "message"; a missing key passes null to the builder.
        builder.setContentTitle(message.data["title"])
        builder.setContentText(message.data["message"])
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        notification = builder

        // check if build is greater that oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            // This id must match the one given to the builder and to setChannelId, or the
            // notification is not tied to this channel.
            val channel = NotificationChannel("hypertips", "channelName", IMPORTANCE_HIGH)
            manager.createNotificationChannel(channel)

            notification.setChannelId("hypertips")
        }

        // show notification
        manager.notify(notificationId, notification.build())
    }
}
