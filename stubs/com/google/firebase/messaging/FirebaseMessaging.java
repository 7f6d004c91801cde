// Stand-in for Firebase (not served): no Firebase project or push server here.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseMessaging {
    public static FirebaseMessaging getInstance() {
        // New each call; the real instance is shared.
        return new FirebaseMessaging();
    }

    /** There is no push server to tell: the subscription completes at once. */
    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }
}
