// Stand-in for Firebase Auth's AuthResult (the sign-in service is not rebuilt; see FirebaseAuth):
// the result of a successful sign-in. The app only uses it as the task's result type.
package com.google.firebase.auth;

public final class AuthResult {

    AuthResult() {
    }
}
