// Stand-in for Firebase Auth's FirebaseUser (the sign-in service is not rebuilt; see FirebaseAuth):
// the signed-in user, holding the ID token that the backend issued at sign-in and accepts as
// "Bearer <token>".
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String idToken;

    FirebaseUser(String idToken) {
        this.idToken = idToken;
    }

    /** The stand-in keeps the token issued at sign-in: a forced refresh gives it again. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
