// Stand-in for Cloud Firestore (not served): each collection is a JSON file, <name>.json, holding an
// array of documents, in the folder that the system property hypertips.firestore.dir names. A timestamp
// field is written {"timestampValue": "2026-12-14T18:00:00Z"}.
package com.google.firebase.firestore;

import java.io.File;

public final class FirebaseFirestore {
    public static FirebaseFirestore getInstance() {
        // New each call; the real getInstance returns one shared instance.
        return new FirebaseFirestore();
    }

    public Query collection(String name) {
        File folder = new File(System.getProperty("hypertips.firestore.dir", "firestore"));
        return new Query(new File(folder, name + ".json"), null, Query.Direction.ASCENDING, Integer.MAX_VALUE);
    }
}
