/*
 * Handles a new messaging token in four steps. It stores the token, marks it as unregistered, and
 * posts it together with the stored email and name through Network.addGcm. Only the success
 * callback sets the flag back to true.
 */
package com.renvivik.happyminds.network;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.json.AddGcmWrapper;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "MyFirebaseIIDService";
    /**
     * Assigned on each token refresh; both callbacks write through this same instance.
     */
    private Storage storage;
    private Network network = new Network();

    /**
     * Keeps the new token and sends it with the user's email and name, as the dashboard does; it
     * counts as registered only once the server accepts it.
     */
    @Override
    public void onTokenRefresh() {
        final String token = FirebaseInstanceId.getInstance().getToken();
        storage = new Storage(this);
        storage.saveSecure("gcm_token_id", token);
        // Cleared before sending, so a failed or unfinished request leaves the new token marked
        // unregistered even if an older token had succeeded.
        storage.saveSecureBoolean("is_fcm_registered", false);
        AddGcmWrapper wrapper = new AddGcmWrapper();
        wrapper.setEmail(storage.getValue("user_emailId"));
        wrapper.setName(storage.getValue("username"));
        wrapper.setGcmId(token);
        network.addGcm(wrapper, new RequestCallback<AddGcmWrapper>() {
            @Override
            public void onSuccess(AddGcmWrapper response) {
                storage.saveSecureBoolean("is_fcm_registered", true);
            }

            @Override
            public void onFailed(String message) {
                // The flag stays false here, and nothing in this class retries.
                Log.e(TAG, "token not registered: " + message);
            }
        });
    }
}
