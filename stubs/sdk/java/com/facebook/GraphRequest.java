// Stand-in for the Facebook SDK: the "me" graph request, answered at once with the profile that
// the login returned (id, name, email, first_name, last_name).
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class GraphRequest {
    private final AccessToken mToken;
    private final GraphJSONObjectCallback mCallback;

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        mToken = token;
        mCallback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    // The stand-in answers with all the profile's fields, whichever are asked for.
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        JSONObject profile = new JSONObject();
        try {
            profile.put("id", UUID.nameUUIDFromBytes(mToken.mEmail.getBytes()).toString());
            profile.put("name", mToken.mFirstName + " " + mToken.mLastName);
            profile.put("email", mToken.mEmail);
            profile.put("first_name", mToken.mFirstName);
            profile.put("last_name", mToken.mLastName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mCallback.onCompleted(profile, new GraphResponse());
    }
}
