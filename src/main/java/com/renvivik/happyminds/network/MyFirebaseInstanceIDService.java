package com.renvivik.happyminds.network;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.renvivik.happyminds.data.Storage;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "MyFirebaseIIDService";
    private Storage storage;
    private Network network = new Network();

    @Override
    public void onTokenRefresh() {
    }
}
