// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database is not
// served here). The database stand-in refuses every read, so it never hands one out.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
