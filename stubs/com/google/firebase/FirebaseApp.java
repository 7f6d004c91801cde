// Stand-in for Firebase (not served): no Firebase project or push server here.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        // New each call; the real default app is shared.
        return new FirebaseApp();
    }
}
