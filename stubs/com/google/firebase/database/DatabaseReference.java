// Replacement for the Firebase Realtime Database (firebase-database is not served and its server
// can't be had here): a path in the in-process FirebaseDatabase.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The listener gets the current value at once and again on every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    public void setValue(Object value) {
        database.setValue(path, value);
    }
}
