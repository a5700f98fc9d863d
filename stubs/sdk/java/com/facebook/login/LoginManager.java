// Stand-in for Facebook login: starts the login as an intent for a result (REQUEST_CODE).
// Whoever answers it returns RESULT_OK with the profile under the EXTRA_ names; any other
// answer, or one without an email, is a cancelled login.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final int REQUEST_CODE = 0xFB;
    public static final String EXTRA_EMAIL = "com.facebook.EMAIL";
    public static final String EXTRA_FIRST_NAME = "com.facebook.FIRST_NAME";
    public static final String EXTRA_LAST_NAME = "com.facebook.LAST_NAME";

    private static final LoginManager sInstance = new LoginManager();

    public static LoginManager getInstance() {
        return sInstance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerHandler(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra(EXTRA_EMAIL) == null) {
                    callback.onCancel();
                    return;
                }
                callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(EXTRA_EMAIL),
                        data.getStringExtra(EXTRA_FIRST_NAME), data.getStringExtra(EXTRA_LAST_NAME))));
            }
        });
    }

    public void logOut() {
    }
}
