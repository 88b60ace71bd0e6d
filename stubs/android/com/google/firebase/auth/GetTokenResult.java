// Stand-in for Firebase Auth's GetTokenResult (the sign-in service is not rebuilt; see
// FirebaseAuth): the ID token of the signed-in user.
package com.google.firebase.auth;

public final class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
