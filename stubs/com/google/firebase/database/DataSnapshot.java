// Replacement for the Firebase Realtime Database (firebase-database is not served and its server
// can't be had here): the value at a path at one moment.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value as the given type; null when the path holds nothing. */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
