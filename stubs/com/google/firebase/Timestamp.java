// Stand-in for Firebase (not served): no Firebase project or push server here.
package com.google.firebase;

import java.util.Date;

/**
 * No equals or hashCode, unlike the real Timestamp.
 */
public final class Timestamp implements Comparable<Timestamp> {
    private final long millis;

    public Timestamp(Date date) {
        millis = date.getTime();
    }

    public Date toDate() {
        return new Date(millis);
    }

    @Override
    public int compareTo(Timestamp other) {
        return Long.compare(millis, other.millis);
    }
}
