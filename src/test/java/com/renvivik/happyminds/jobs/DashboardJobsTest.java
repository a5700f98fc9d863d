/*
 * Exercises DashBoardActivity and MainActivity's drawer in Robolectric against a local API server.
 * It covers tile and drawer navigation, the header greeting by hour, the app-version dialog,
 * push-token registration, and the contact-us and about-us screens. setUp starts the server, sets
 * the launch flag in Constants, resets statics through TestHost, signs up a user, and stores the
 * username and first name that the drawer header shows. Tests wait on conditions with
 * TestHost.waitUntil, or on a fixed delay with settle when asserting that something did not
 * happen. They read flags and tokens back through Storage, and serverToken learns the server's
 * copy of the push token by signing in.
 */
package com.renvivik.happyminds.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.renvivik.happyminds.R;
import com.renvivik.happyminds.TestHost;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.MyFirebaseInstanceIDService;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.json.LoginResponse;
import com.renvivik.happyminds.network.json.SignUpWrapper;
import com.renvivik.happyminds.ui.activity.DashBoardActivity;
import com.renvivik.happyminds.ui.fragment.AboutUsFragment;
import com.renvivik.happyminds.ui.fragment.ChatFragment;
import com.renvivik.happyminds.ui.fragment.ContactUsFragment;
import com.renvivik.happyminds.ui.fragment.ForumFragment;
import com.renvivik.happyminds.ui.fragment.JobsFragment;
import com.renvivik.happyminds.ui.fragment.MyAccountFragment;
import com.renvivik.happyminds.ui.fragment.MyCareerFragment;
import com.renvivik.happyminds.ui.fragment.NotificationFragment;
import com.renvivik.happyminds.ui.fragment.ReferralBonusFragment;
import com.renvivik.happyminds.ui.fragment.SuccessStoriesFragment;
import com.renvivik.happyminds.ui.fragment.VideoResumesFragment;
import com.renvivik.happyminds.ui.fragment.ViewAppliedJobsFragment;
import com.renvivik.happyminds.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import standin.api.ApiServer;

import static com.renvivik.happyminds.TestHost.click;
import static com.renvivik.happyminds.TestHost.dialogMessage;
import static com.renvivik.happyminds.TestHost.openMain;
import static com.renvivik.happyminds.TestHost.shownDialog;
import static com.renvivik.happyminds.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 9: the signed-in dashboard, the drawer, the update check, the push token, contact us and
 * about us, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    /**
     * The same credentials serve sign-up in setUp and the sign-in that serverToken uses.
     */
    private static final String EMAIL = "asha.rao@example.com";
    private static final String PASSWORD = "secret12";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Storage over the test Application, so values saved here are the ones the activities read.
     */
    private final Storage storage = new Storage(app);
    /**
     * Captured at construction, before greetingAt changes the default, so tearDown can restore it.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = TestHost.startApi();
        // A static field that persists across tests, so every test sets it again. The update-check
        // test sets it once more mid-test to stand for a second app run.
        Constants.IS_APP_LAUNCHBOOL = true;
        TestHost.resetStatics();
        SignUpWrapper user = new SignUpWrapper();
        user.setEmail(EMAIL);
        user.setRegisterPassword(PASSWORD);
        user.setClientName("API");
        TestHost.signUp(user);
        // The drawer header takes its name from these two values.
        storage.saveSecure("username", EMAIL);
        storage.saveSecure("first_name", "Asha");
    }

    @After
    public void tearDown() {
        // TimeZone.setDefault affects the whole JVM, so leaving greetingAt's zone in place would
        // shift date formatting in later tests.
        TimeZone.setDefault(zone);
        TestHost.stopApi(api);
    }

    @Test
    public void eachTileOpensItsScreenAndBackAsksBeforeLeaving() {
        // Listed in grid order, so index i is both the tile position clicked and the fragment
        // expected to open.
        Class<?>[] screens = {JobsFragment.class, NotificationFragment.class, VideoResumesFragment.class,
                ChatFragment.class, ForumFragment.class, SuccessStoriesFragment.class, MyAccountFragment.class,
                ReferralBonusFragment.class, ContactUsFragment.class};
        for (int i = 0; i < screens.length; i++) {
            Activity dashboard = dashboard();
            GridView grid = (GridView) dashboard.findViewById(R.id.grid_view_image_text);
            grid.performItemClick(grid.getChildAt(i), i, i);
            // Opening a tile finishes the dashboard. followNext starts the next activity, and
            // screenOf finds the fragment it shows.
            assertTrue(dashboard.isFinishing());
            assertEquals(screens[i], screenOf(TestHost.followNext()).getClass());
        }

        Activity dashboard = dashboard();
        // Back shows the exit confirmation without finishing; only the positive button finishes
        // the dashboard.
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        assertEquals(app.getString(R.string.label_exit), dialogMessage());
        click(shownDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void theDrawerGreetsByTheHourAndShowsEachScreenWithItsTitle() {
        // At 11:30 the header says Good Morning and shows the stored first name.
        assertEquals("Good Morning", greetingAt(11, "Asha"));
        // With this first name the header falls back to the part of the username before the at
        // sign.
        storage.saveSecure("first_name", "No Data");
        // Afternoon at 15:30 and evening at 16:30 put the switch between those two times.
        assertEquals("Good Afternoon", greetingAt(15, "asha.rao"));
        assertEquals("Good Evening", greetingAt(16, "asha.rao"));

        Activity main = openMain(R.string.label_jobs_drawer).get();
        NavigationView drawer = (NavigationView) main.findViewById(R.id.nav_view);
        int[] items = {R.id.jobs_drawer_id, R.id.notification_drawer_id, R.id.myaccount_drawer_id,
                R.id.mycarrer_drawer_id, R.id.view_applied_jobs_drawerid, R.id.refereal_bonus_drawer_id,
                R.id.video_resumes_drawer_id, R.id.chat_drawer_id, R.id.forum_drawer_id,
                R.id.succes_stories_drawer_id, R.id.contact_us_drawer_id, R.id.about_us_drawer_id};
        Class<?>[] screens = {JobsFragment.class, NotificationFragment.class, MyAccountFragment.class,
                MyCareerFragment.class, ViewAppliedJobsFragment.class, ReferralBonusFragment.class,
                VideoResumesFragment.class, ChatFragment.class, ForumFragment.class, SuccessStoriesFragment.class,
                ContactUsFragment.class, AboutUsFragment.class};
        for (int i = 0; i < items.length; i++) {
            // Acts as a tap on the drawer item, which swaps the fragment in frame_container.
            drawer.getMenu().performIdentifierAction(items[i], 0);
            // as a user would, the next item is chosen once this screen has loaded
            TestHost.waitUntil(() -> !(shownDialog() instanceof ProgressDialog));
            assertEquals(screens[i], screenOf(main).getClass());
            // The toolbar title follows the title of the chosen menu item.
            assertEquals(drawer.getMenu().findItem(items[i]).getTitle().toString(),
                    ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        }

        // The header image goes back to the dashboard and finishes MainActivity.
        drawer.getHeaderView(0).findViewById(R.id.imageView_header).performClick();
        assertTrue(main.isFinishing());
        assertTrue(TestHost.followNext() instanceof DashBoardActivity);
    }

    @Test
    public void theUpdateCheckAsksOnlyForAnotherVersionUntilRemindMe() {
        // With these flags the server reports a newer version that is neither unavailable nor
        // forced, so the dashboard prompts.
        api.setAppVersion("2.2.0", true, false);
        // The negative button is Remind me. A dashboard opened again in the same run then shows no
        // dialog.
        click(updateDialog(), DialogInterface.BUTTON_NEGATIVE);
        dashboard();
        // settle waits a fixed 1.5 s, so an absent dialog means none came, not one still on the
        // way.
        settle();
        assertNull(shownDialog());

        Constants.IS_APP_LAUNCHBOOL = true; // a new run, as the splash screen starts it
        // In a new run, 2.1.1 brings no dialog while 2.2.0 did, so only a different version is
        // asked about.
        api.setAppVersion("2.1.1", true, false);
        dashboard();
        settle();
        assertNull(shownDialog());
    }

    @Test
    public void theUpdateDialogOffersRemindMeUnlessForcedAndOnlyTellsWhenUnavailable() {
        api.setAppVersion("2.2.0", true, false);
        AlertDialog dialog = updateDialog();
        assertEquals("A new version of HappyMinds is available.", dialogMessage());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(app.getString(R.string.label_remindme), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        dialog.dismiss();

        // With the third flag set, Remind me is hidden. Update starts a market link for the app's
        // package, and the dialog stays up afterwards.
        api.setAppVersion("2.2.0", true, true);
        dialog = updateDialog();
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.renvivik.happyminds",
                shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(shownDialog() != null);
        shownDialog().dismiss();

        // With the second flag cleared, the message says the version is no longer available and
        // both buttons are hidden.
        api.setAppVersion("2.2.0", false, false);
        dialog = updateDialog();
        assertEquals("This version of HappyMinds is no longer available.", dialogMessage());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void aTileTappedBeforeTheUpdateCheckAnswersLeavesNoDialogBehind() {
        api.setAppVersion("2.2.0", true, false);
        // tapped as the screen comes up, before the main looper has run the check's answer
        Activity dashboard = Robolectric.buildActivity(DashBoardActivity.class).create().get();
        GridView grid = (GridView) dashboard.findViewById(R.id.grid_view_image_text);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        settle();
        assertNull(shownDialog());
    }

    @Test
    public void theDashboardSendsThePushTokenOnceTheServerAcceptsIt() {
        // The token Firebase hands out, which the server should end up holding.
        String firebase = FirebaseInstanceId.getInstance().getToken();
        // An address with no user on the server, so registration fails and the flag stays false.
        storage.saveSecure("user_emailId", "nobody@example.com");
        dashboard();
        settle();
        assertFalse(storage.getBooleanValue("is_fcm_registered"));

        // With the signed-up address, registration succeeds and the server holds the Firebase
        // token.
        storage.saveSecure("user_emailId", EMAIL);
        dashboard();
        TestHost.waitUntil(() -> storage.getBooleanValue("is_fcm_registered"));
        assertEquals(firebase, serverToken());

        // While the flag is set, a stored token is not sent, so the server keeps the Firebase
        // token.
        storage.saveSecure("gcm_token_id", "stored-token");
        dashboard();
        settle();
        assertEquals(firebase, serverToken());

        // Clearing the flag makes the next dashboard send again, and the stored token is sent in
        // place of Firebase's.
        storage.saveSecureBoolean("is_fcm_registered", false);
        dashboard();
        TestHost.waitUntil(() -> "stored-token".equals(serverToken()));
    }

    @Test
    public void aTokenRefreshStoresAndSendsTheToken() throws Exception {
        // Queries the manifest for services handling the instance-id event, and expects the app's
        // own service as the first match.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(MyFirebaseInstanceIDService.class.getName(), services.get(0).serviceInfo.name);

        // A refresh stores the current token under gcm_token_id, sends it, and sets the registered
        // flag once the server accepts it.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        TestHost.waitUntil(() -> storage.getBooleanValue("is_fcm_registered"));
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, storage.getValue("gcm_token_id"));
        assertEquals(token, serverToken());
    }

    @Test
    public void contactUsShowsTheDetailsOrTheConnectionMessage() {
        Activity main = openMain(R.string.label_contact_us_drawer).get();
        final TextView email = (TextView) main.findViewById(R.id.contact_email_text);
        // The email is filled only when the server reply arrives, so a non-empty value marks the
        // details as loaded.
        TestHost.waitUntil(() -> email.getText().length() > 0);
        assertEquals("support@happyminds.example", email.getText().toString());
        assertEquals("12 MG Road, Bengaluru 560001", text(main, R.id.contact_address_text));
        assertEquals("+91 80 4000 1234", text(main, R.id.contact_phone_text));

        // Offline, the same screen shows the connection message instead.
        TestHost.offline();
        openMain(R.string.label_contact_us_drawer);
        assertEquals(app.getString(R.string.label_connection), dialogMessage());
    }

    @Test
    public void aboutUsShowsItsText() {
        Activity main = openMain(R.string.label_jobs_drawer).get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.about_us_drawer_id, 0);
        // textOf gathers every TextView in the fragment's view tree, so the about text is found
        // wherever the layout puts it.
        assertTrue(textOf(screenOf(main).getView()).contains(app.getString(R.string.label_about_us_text)));
    }

    private Activity dashboard() {
        return TestHost.launch(new Intent(app, DashBoardActivity.class));
    }

    private static android.app.Fragment screenOf(Activity main) {
        // Idling the main looper commits pending fragment transactions before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The drawer header's greeting and name with the device clock at hour:30. */
    private String greetingAt(int hour, String name) {
        long day = 24 * 3600000L;
        // System.currentTimeMillis() % day is the UTC time of day, so the offset moves the clock
        // to hour:30. For example, at 02:00 UTC with hour 11, (41400000 − 7200000 + 86400000) %
        // 86400000 gives a 9.5 h offset.
        long offset = (hour * 3600000L + 1800000L - System.currentTimeMillis() % day + day) % day;
        // Offsets over half a day become negative, so a 20 h offset becomes −4 h and stays within
        // the ±12 h range.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "test"));
        View header = ((NavigationView) openMain(R.string.label_jobs_drawer).get().findViewById(R.id.nav_view))
                .getHeaderView(0);
        assertEquals(name, text(header, R.id.jobseeker_name));
        return text(header, R.id.welcome_text);
    }

    private AlertDialog updateDialog() {
        dashboard();
        // Any dialog counts, since the version reply is the only one these tests expect on the
        // dashboard.
        TestHost.waitUntil(() -> shownDialog() != null);
        return (AlertDialog) shownDialog();
    }

    /** Waits long enough for the stand-in's replies to the screens just started to arrive. */
    private static void settle() {
        // A fixed 1500 ms, used where the test asserts that nothing happens and there is no
        // condition to wait on.
        final long end = System.currentTimeMillis() + 1500;
        TestHost.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The push token the server holds for the signed-up user, read through its sign-in reply. */
    private static String serverToken() {
        // Signs in with the test credentials and empty values for the last two arguments. The
        // reply's gcm regid is the token the server holds for the user.
        LoginResponse reply = TestHost.await(
                callback -> new Network().loginDetails(EMAIL, PASSWORD, "", "", callback));
        return reply.getGcm_regid();
    }

    /**
     * Walks the tree depth first and joins each TextView's text with a trailing newline. Other
     * leaf views add nothing.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
