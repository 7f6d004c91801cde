// Stand-in for Firebase (not served): no Firebase project or push server here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service the host hands each push message to. */
public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binder here; the real service returns one.
        return null;
    }
}
