// Stand-in for the Facebook SDK: its start-up call, which the stand-in needs nothing for.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
