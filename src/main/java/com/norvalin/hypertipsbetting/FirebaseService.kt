package com.norvalin.hypertipsbetting

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import c.i.b.l

import com.google.firebase.messaging.FirebaseMessagingService

import d.b.d.b0.p0

import g.j.c_2

class FirebaseService : FirebaseMessagingService() {

    lateinit var notification: l

    /**
     * Each call posts a new notification built from the data payload's "title" and "message"
     * entries; a missing key passes null to the builder.
     */
    override fun e(message: p0) {

        val intent = Intent(this, MainActivity::class.java)
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationId = c_2.f.a()

        i.a.a.c_2.a(this, 1)

        // If MainActivity is already in the task, the activities above it are cleared instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        val builder = l(this, "hypertips")
        builder.e(message.b()["title"])
        builder.d(message.b()["message"])
        builder.s.icon = R.mipmap.ic_launcher
        builder.c(true)
        builder.g = pendingIntent
        notification = builder

        // check if build is greater that oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            // Creating a channel whose id already exists does nothing, so repeating this on every
            // message is harmless. The id must match the "hypertips" passed to the builder.
            val channel = NotificationChannel("hypertips", "channelName", IMPORTANCE_HIGH)
            manager.createNotificationChannel(channel)

            notification.q = "hypertips"
        }

        // show notification
        manager.notify(notificationId, notification.a())
    }
}
