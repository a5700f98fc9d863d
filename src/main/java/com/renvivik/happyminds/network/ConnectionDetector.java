package com.renvivik.happyminds.network;

import android.content.Context;

/**
 * Kept by SplashScreen and ReferFriendActivity; the connectivity check itself is
 * Utils.isConnectingToInternet.
 */
public class ConnectionDetector {

    private final Context mContext;

    public ConnectionDetector(Context context) {
        mContext = context;
    }
}
