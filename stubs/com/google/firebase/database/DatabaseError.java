// Replacement for the Firebase Realtime Database (firebase-database is not served and its server
// can't be had here): the in-process database never cancels a listener, so nothing creates one.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }

    public RuntimeException toException() {
        return new RuntimeException("Database error");
    }
}
