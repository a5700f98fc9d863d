// Stand-in for Google Play services: the client the sign-in runs through. An auto-managed
// client is connected once built; it never fails to connect.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    private boolean mConnected;

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    public static class Builder {
        private boolean mAutoManage;

        public Builder(Context context) {
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            mAutoManage = true;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        /**
         * Connected at once when auto-managed; Play services instead connects asynchronously once
         * the activity starts and may report failure.
         */
        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient();
            client.mConnected = mAutoManage;
            return client;
        }
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void connect() {
        mConnected = true;
    }

    public void disconnect() {
        mConnected = false;
    }
}
