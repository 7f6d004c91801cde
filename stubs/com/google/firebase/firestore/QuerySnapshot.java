// Stand-in for Cloud Firestore (not served): each collection is a JSON file, <name>.json, holding an
// array of documents, in the folder that the system property hypertips.firestore.dir names. A timestamp
// field is written {"timestampValue": "2026-12-14T18:00:00Z"}.
package com.google.firebase.firestore;

import java.util.List;

public final class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
