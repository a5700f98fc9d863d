package com.renvivik.happyminds.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvivik.happyminds.util.Constants;

/**
 * The app's saved settings, kept in the SharedPreferences named Constants.IsShredpreferene.
 */
public class Storage {

    private final SharedPreferences mPreferences;

    public Storage(Context context) {
        mPreferences = context.getSharedPreferences(Constants.IsShredpreferene, Context.MODE_PRIVATE);
    }

    /**
     * Never null: an absent key, or one saved with a null value, reads as "".
     */
    public String getValue(String key) {
        return mPreferences.getString(key, "");
    }

    /**
     * A null value removes the key, so it reads back as "".
     */
    public void saveSecure(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void saveSecureBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * False when the key was never saved.
     */
    public boolean getBooleanValue(String key) {
        return mPreferences.getBoolean(key, false);
    }

    /**
     * Removes every saved value (logout).
     */
    public void clearAll() {
        mPreferences.edit().clear().apply();
    }
}
