// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth is not served here). Anonymous
// sign-in needs no server, so it always succeeds with a completed Task of the served
// play-services-tasks. It grants nothing: the database stand-in refuses every request anyway.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInAnonymously() {
        AuthResult result = new AuthResult() {
        };
        return Tasks.forResult(result);
    }
}
