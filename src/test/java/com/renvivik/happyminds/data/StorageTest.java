/*
 * Checks how Storage reads and keeps values: an unsaved key, or one saved as null, reads as an
 * empty string and an unsaved flag as false. Values written through one Storage are read by a
 * second instance over the same application and sit in the happyMinds shared preferences. clearAll
 * through the first instance empties them for the second as well.
 */
package com.renvivik.happyminds.data;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void absentValuesReadAsEmptyAndFalseUntilSavedAndAfterClearAll() {
        Application app = RuntimeEnvironment.getApplication();
        Storage storage = new Storage(app);
        assertEquals("", storage.getValue("user_id"));
        assertFalse(storage.getBooleanValue("is_fcm_registered"));

        storage.saveSecure("gcm_token_id", null);
        assertEquals("", storage.getValue("gcm_token_id"));

        storage.saveSecure("user_id", "5");
        storage.saveSecureBoolean("is_fcm_registered", true);
        Storage later = new Storage(app);
        assertEquals("5", later.getValue("user_id"));
        assertTrue(later.getBooleanValue("is_fcm_registered"));
        assertEquals("5", app.getSharedPreferences("happyMinds", Context.MODE_PRIVATE).getString("user_id", null));

        // Cleared through one instance but read through the other, so the clear reaches the shared
        // preferences and not just one object.
        storage.clearAll();
        assertEquals("", later.getValue("user_id"));
        assertFalse(later.getBooleanValue("is_fcm_registered"));
    }
}
