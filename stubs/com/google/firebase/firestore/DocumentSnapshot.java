// Stand-in for Cloud Firestore (not served): each collection is a JSON file, <name>.json, holding an
// array of documents, in the folder that the system property hypertips.firestore.dir names. A timestamp
// field is written {"timestampValue": "2026-12-14T18:00:00Z"}.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.time.Instant;
import java.util.Date;

import org.json.JSONObject;

public final class DocumentSnapshot {
    private final JSONObject fields;

    DocumentSnapshot(JSONObject fields) {
        this.fields = fields;
    }

    /** The field's value: a string, boolean, number or Timestamp; null when it is absent. */
    public Object get(String field) {
        // Numbers and nested values stay as org.json parses them; Firestore gives Long, Double,
        // Map or List.
        Object value = fields.opt(field);
        if (value instanceof JSONObject && ((JSONObject) value).has("timestampValue")) {
            return new Timestamp(Date.from(Instant.parse(((JSONObject) value).optString("timestampValue"))));
        }
        return value == JSONObject.NULL ? null : value;
    }
}
