package com.renvivik.happyminds;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.SignUpResponse;
import com.renvivik.happyminds.network.json.SignUpWrapper;
import com.renvivik.happyminds.ui.activity.MainActivity;
import com.renvivik.happyminds.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, shared by the start and the job tests: the API stand-in behind the proxy
 * setting, the main looper, launching the activities the app starts, and what a user and the
 * device do on its screens.
 */
public final class TestHost {

    private static final long TIMEOUT_MS = 10000;

    private TestHost() {
    }

    /** Starts the API stand-in on a free port and points the app's HTTP at it. */
    public static ApiServer startApi() throws IOException {
        ApiServer api = ApiServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(api.getPort()));
        return api;
    }

    public static void stopApi(ApiServer api) {
        api.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Runs the main looper's due tasks, sleeping briefly between rounds (Network answers on its
     * worker thread), until the condition holds; fails the test after 10 s.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + TIMEOUT_MS + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates, starts and resumes the activity the intent names, as Android would. */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the activity the app started last; null when it started none. */
    public static Activity followNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : launch(next);
    }

    /** MainActivity on one screen, as the dashboard's tiles start it (fragment_id: the drawer label). */
    public static ActivityController<MainActivity> openMain(int fragmentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragment_id", fragmentId);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Sends a request through the app's Network and returns its answer; fails on an error. */
    public static <T> T await(Consumer<RequestCallback<T>> request) {
        AtomicReference<T> reply = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        request.accept(new RequestCallback<T>() {
            @Override
            public void onSuccess(T response) {
                reply.set(response);
            }

            @Override
            public void onFailed(String message) {
                failure.set(message);
            }
        });
        waitUntil(() -> reply.get() != null || failure.get() != null);
        if (failure.get() != null) {
            fail(failure.get());
        }
        return reply.get();
    }

    /** Registers the user and stores the profile as sign-up does; returns the user id. */
    public static String signUp(SignUpWrapper user) {
        SignUpResponse response = await(callback -> new Network().register(user, callback));
        Storage storage = new Storage(RuntimeEnvironment.getApplication());
        storage.saveSecure("user_id", response.getUserid());
        storage.saveSecure("user_emailId", response.getRegisterEmail());
        storage.saveSecure("first_name", response.getFirstName());
        return response.getUserid();
    }

    /** Puts back the static state the app keeps across screens (guest sign-in, job search text). */
    public static void resetStatics() {
        Utils.GUEST_LOGIN = false;
        Utils.SERACHTEXT = "";
    }

    /** Takes the device's network away. */
    public static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Taps the view, then runs the main looper (ButterKnife drops a second tap until it runs). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the screen's view with this id, as click(View). */
    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Presses the alert dialog's button, as click(View). */
    public static void click(Dialog dialog, int button) {
        click(((AlertDialog) dialog).getButton(button));
    }

    /** Types into the screen's field; null leaves the field as it is. */
    public static void type(Activity screen, int id, String text) {
        if (text != null) {
            ((EditText) screen.findViewById(id)).setText(text);
        }
    }

    /** The text of the parent's view with this id. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the screen's view with this id. */
    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text in the view with this id of the list's row at the position, as its adapter makes it. */
    public static String row(ListView list, int position, int id) {
        return text(list.getAdapter().getView(position, null, list), id);
    }

    /** The error the form field's layout shows; null when none. */
    public static String error(Activity screen, int layoutId) {
        CharSequence error = ((TextInputLayout) screen.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    /** The latest dialog while it shows; null when none shows. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The message of the alert dialog that shows; null when none shows. */
    public static String dialogMessage() {
        Dialog dialog = shownDialog();
        return dialog instanceof AlertDialog ? text(dialog.getWindow().getDecorView(), android.R.id.message) : null;
    }

    /** Opens the picker row and taps the entry with this text; fails unless the picker closes. */
    public static void pick(Activity screen, int row, String entry) {
        click(screen, row);
        ListView entries = ShadowDialog.getLatestDialog().findViewById(R.id.information_listView);
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (entry.equals(entries.getAdapter().getItem(i))) {
                shadowOf(entries).performItemClick(i);
            }
        }
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Types the query into the toolbar's search, once the looper has run (it builds the menu). */
    public static void search(Activity screen, String query) {
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    /** Checks the action of the request the screen started for a result and answers it, as the device would. */
    public static void answer(Activity screen, String action, int resultCode, Intent data) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        shadowOf(screen).receiveResult(request.intent, resultCode, data);
    }

    /** Hands a finished screen's result to the screen that started it, as Android does. */
    public static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Writes a few bytes (an MP4's start) to the file and returns it. */
    public static File write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return file;
    }

    /** A device content provider that only answers queries. */
    public abstract static class Provider extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
