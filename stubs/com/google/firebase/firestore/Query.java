// Stand-in for Cloud Firestore (not served): each collection is a JSON file, <name>.json, holding an
// array of documents, in the folder that the system property hypertips.firestore.dir names. A timestamp
// field is written {"timestampValue": "2026-12-14T18:00:00Z"}.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    private final File file;
    private final String orderField;
    private final Direction direction;
    private final long limit;

    Query(File file, String orderField, Direction direction, long limit) {
        this.file = file;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(file, field, direction, limit);
    }

    /**
     * No check; Firestore throws IllegalArgumentException for a limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(file, orderField, direction, limit);
    }

    /** A missing collection has no documents; ordering leaves out those without the field. */
    @SuppressWarnings("unchecked")
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        // Reads the file before get returns; Firestore's task completes asynchronously.
        try {
            if (file.exists()) {
                JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    DocumentSnapshot document = new DocumentSnapshot(array.getJSONObject(i));
                    if (orderField == null || document.get(orderField) != null) {
                        documents.add(document);
                    }
                }
            }
        } catch (IOException | JSONException | RuntimeException ex) {
            return Tasks.forException(ex);
        }
        if (orderField != null) {
            int sign = direction == Direction.DESCENDING ? -1 : 1;
            // Ties keep file order as List.sort is stable; Firestore breaks them by document id.
            documents.sort((x, y) -> sign * ((Comparable<Object>) x.get(orderField)).compareTo(y.get(orderField)));
        }
        return Tasks.forResult(new QuerySnapshot(documents.subList(0, (int) Math.min(limit, documents.size()))));
    }
}
