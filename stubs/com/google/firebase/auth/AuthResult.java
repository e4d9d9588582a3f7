// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth is not served here). The app
// only needs the type as the result of signInAnonymously().
package com.google.firebase.auth;

public interface AuthResult {
}
