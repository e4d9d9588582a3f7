// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database is not
// served here). The database holds the registration keys, so it is a licence server: its
// references refuse every read and write (see DatabaseReference).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference("/" + path);
    }
}
