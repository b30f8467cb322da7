// Replacement for the Firebase Realtime Database (firebase-database is not served and its server
// can't be had here): an in-process database of values by path, one instance per process.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        listeners.computeIfAbsent(path, key -> new ArrayList<>()).add(listener);
        listener.onDataChange(new DataSnapshot(values.get(path)));
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        listeners.getOrDefault(path, new ArrayList<>()).remove(listener);
    }

    /** Stores the value at path, or removes it when null, and tells that path's listeners. */
    synchronized void setValue(String path, Object value) {
        if (value == null) {
            values.remove(path);
        } else {
            values.put(path, value);
        }
        for (ValueEventListener listener : listeners.getOrDefault(path, new ArrayList<>())) {
            listener.onDataChange(new DataSnapshot(value));
        }
    }
}
