// Replacement for the Firebase Realtime Database (firebase-database is not served and its server
// can't be had here).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError error);
}
