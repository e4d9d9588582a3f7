// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database is not
// served here). It is the licence server's stand-in and always refuses: a single-value listener
// gets onCancelled with "permission denied" on the main thread, as the real client reports on it,
// and setValue gives a failed Task. Nothing makes it answer otherwise.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DatabaseError error = denied();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancelled(error);
            }
        });
    }

    public Task<Void> setValue(Object value) {
        return Tasks.forException(new Exception(denied().getMessage()));
    }

    private DatabaseError denied() {
        return new DatabaseError(DatabaseError.PERMISSION_DENIED,
                "Permission denied at " + path + ": the licence server is not served here");
    }
}
