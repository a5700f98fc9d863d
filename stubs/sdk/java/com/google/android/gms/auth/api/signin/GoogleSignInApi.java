// Stand-in for Google Sign-In: starts the sign-in as an intent for a result and reads the
// account back from the answer (see GoogleSignInAccount for the extras it carries).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra(GoogleSignInAccount.EXTRA_EMAIL) == null) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(
                data.getStringExtra(GoogleSignInAccount.EXTRA_EMAIL),
                data.getStringExtra(GoogleSignInAccount.EXTRA_GIVEN_NAME),
                data.getStringExtra(GoogleSignInAccount.EXTRA_FAMILY_NAME),
                data.getStringExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME)));
    }

    public void signOut(GoogleApiClient client) {
    }
}
