/*
 * Drives the sign-in screens end to end under Robolectric, with requests going to the ApiServer
 * that setUp starts. Each test launches real activities and types into their fields through the
 * TestHost helpers. It then presses buttons and waits for a screen to finish, a toast to appear or
 * a dialog to show. Assertions read what the app saved in Storage and which activity a finishing
 * screen started. The private helpers at the end fill and submit each form and report where a
 * screen went. Tests chain them, for example signing up first so that a later sign-in has an
 * account to find.
 */
package com.renvivik.happyminds.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.renvivik.happyminds.R;
import com.renvivik.happyminds.TestHost;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.ui.activity.DashBoardActivity;
import com.renvivik.happyminds.ui.activity.ForgotPasswordActivity;
import com.renvivik.happyminds.ui.activity.MainActivity;
import com.renvivik.happyminds.ui.activity.RegistrationActivity;
import com.renvivik.happyminds.ui.activity.SignUpActivity;
import com.renvivik.happyminds.ui.activity.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.api.ApiServer;

import static com.renvivik.happyminds.TestHost.answer;
import static com.renvivik.happyminds.TestHost.click;
import static com.renvivik.happyminds.TestHost.error;
import static com.renvivik.happyminds.TestHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 8: launch, sign in, sign up, forgot password, guest, Google and Facebook sign-in and log
 * out, through the real screens against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * Credentials shared by the sign-up and sign-in tests. PASSWORD has 7 characters, so it passes
     * the six-character minimum that signUpErrors checks.
     */
    private static final String EMAIL = "ann@mail.example";
    private static final String PASSWORD = "secret1";

    /**
     * Server the app's requests reach during a test; setUp starts it and tearDown stops it.
     */
    private ApiServer mApi;
    /**
     * Reads and clears the same keys the app's screens write, such as user_id and first_name, so
     * tests can check and reset sign-in state.
     */
    private Storage mStorage;

    @Before
    public void setUp() throws Exception {
        mApi = TestHost.startApi();
        mStorage = new Storage(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TestHost.stopApi(mApi);
        TestHost.resetStatics(); // the guest sign-in sets Utils.GUEST_LOGIN; later tests share it
    }

    /**
     * With no user_id saved, the splash opens sign-in. Saving user_id "2" first makes the next
     * launch open the dashboard, so the splash decides by that stored key.
     */
    @Test
    public void launchOpensSignInOrDashboard() {
        assertEquals(RegistrationActivity.class.getName(), launchSplash());
        mStorage.saveSecure("user_id", "2");
        assertEquals(DashBoardActivity.class.getName(), launchSplash());
    }

    /**
     * Offline, the splash shows a settings dialog instead of moving on. Its wifi option closes the
     * dialog and starts the Wi-Fi picker for a result, which is why
     * getNextStartedActivityForResult finds it.
     */
    @Test
    public void launchWithoutConnectionOffersNetworkSettings() {
        TestHost.offline();
        Activity splash = launch(SplashScreen.class);
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        settings.findViewById(R.id.wifi).performClick();
        assertFalse(settings.isShowing());
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK",
                shadowOf(splash).getNextStartedActivityForResult().intent.getAction());
    }

    /**
     * A valid sign-up closes the form and opens the dashboard. The server's user id "2" is saved
     * together with the typed email and the helper's first name "Ann".
     */
    @Test
    public void signUpLandsOnDashboardSignedIn() {
        Activity signUp = signUp(EMAIL, PASSWORD);
        assertEquals(DashBoardActivity.class.getName(), landing(signUp));
        assertEquals("2", mStorage.getValue("user_id"));
        assertEquals(EMAIL, mStorage.getValue("user_emailId"));
        assertEquals("Ann", mStorage.getValue("first_name"));
    }

    /**
     * Register is pressed after each field is filled in form order, and each time the first
     * invalid field's error is expected. Each assertFormError therefore needs all fields above it
     * valid already.
     */
    @Test
    public void signUpErrors() {
        Activity signUp = launch(SignUpActivity.class);
        assertFormError(signUp, R.id.input_layout_firstname, "Enter your first name");
        type(signUp, R.id.input_firstname, "Ann");
        assertFormError(signUp, R.id.input_layout_lastname, "Enter your last name");
        type(signUp, R.id.input_lastname, "Lee");
        // Nine digits fails the 10-character rule; the next value has exactly ten.
        type(signUp, R.id.input_phonenumber, "012345678");
        assertFormError(signUp, R.id.input_layout_phonenumber, "Must have 10 characters");
        type(signUp, R.id.input_phonenumber, "0123456789");
        type(signUp, R.id.input_email, "ann@");
        assertFormError(signUp, R.id.input_layout_email, "Enter a valid email address");
        type(signUp, R.id.input_email, EMAIL);
        type(signUp, R.id.input_passwd, "12345");
        assertFormError(signUp, R.id.input_layout_passwd, "Password must have at least 6 characters");
        type(signUp, R.id.input_passwd, PASSWORD);
        // secret2 differs from PASSWORD by one character, so only the confirm check can reject it.
        type(signUp, R.id.input_confirm_password, "secret2");
        assertFormError(signUp, R.id.input_layout_confirm_passwd, "Passwords do not match");
        assertNull(ShadowDialog.getLatestDialog()); // no request, so no progress dialog

        // The first sign-up must finish before the second is sent, so the second carries an email
        // the server already holds. It gets the duplicate toast, and its screen stays open.
        landing(signUp(EMAIL, PASSWORD));
        Activity again = signUp(EMAIL, PASSWORD);
        TestHost.waitUntil(() -> "Email ID Already Registerred".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void signInLandsOnDashboardWithProfile() {
        landing(signUp(EMAIL, PASSWORD));
        // Wiping Storage ensures the values asserted below come from the sign-in reply, not from
        // the earlier sign-up. last_name, which sign-up does not check, is covered here.
        mStorage.clearAll();
        assertEquals(DashBoardActivity.class.getName(), landing(signIn(EMAIL, PASSWORD)));
        assertEquals("2", mStorage.getValue("user_id"));
        assertEquals(EMAIL, mStorage.getValue("user_emailId"));
        assertEquals("Ann", mStorage.getValue("first_name"));
        assertEquals("Lee", mStorage.getValue("last_name"));
    }

    @Test
    public void signInErrors() {
        // "ann@" fails the email check and the empty password fails its own, and both errors are
        // read after the same single press.
        Activity signIn = signIn("ann@", "");
        assertEquals("Enter a valid email address", error(signIn, R.id.input_layout_login));
        assertEquals("Enter your password", error(signIn, R.id.input_layout_password));
        assertNull(ShadowDialog.getLatestDialog()); // no request, so no progress dialog

        // Once a real account exists, an unknown email and a wrong password each produce their own
        // toast. waitUntil compares the exact text.
        landing(signUp(EMAIL, PASSWORD));
        signIn("bob@mail.example", PASSWORD);
        TestHost.waitUntil(() -> "This email ID is not registered".equals(ShadowToast.getTextOfLatestToast()));
        signIn(EMAIL, "secret2");
        TestHost.waitUntil(() -> "Invalid password".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forgotPasswordClosesForRegisteredEmail() {
        landing(signUp(EMAIL, PASSWORD));
        // For a registered email the screen closes, and the toast shows the literal text "true".
        Activity forgot = forgotPassword(EMAIL);
        TestHost.waitUntil(forgot::isFinishing);
        assertEquals("true", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordErrors() {
        // An unknown email keeps the screen open and shows the not-registered toast.
        Activity forgot = forgotPassword("bob@mail.example");
        TestHost.waitUntil(() -> "This email ID is not registered with us".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forgot.isFinishing());
    }

    /**
     * Guest entry opens MainActivity without an account. The drawer hides My account and Log out
     * but shows Sign up, and the jobs list still fills.
     */
    @Test
    public void guestSeesJobsWithMembersItemsHidden() {
        Activity signIn = launch(RegistrationActivity.class);
        click(signIn, R.id.btn_guest);
        Activity main = TestHost.followNext();
        assertTrue(main instanceof MainActivity);
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertFalse(drawer.findItem(R.id.myaccount_drawer_id).isVisible());
        assertFalse(drawer.findItem(R.id.logout_drawer_id).isVisible());
        assertTrue(drawer.findItem(R.id.signup_drawer_id).isVisible());
        RecyclerView jobs = (RecyclerView) main.findViewById(R.id.recycle_listview);
        // The adapter can be null until jobs arrive, so it is checked before its item count.
        TestHost.waitUntil(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() > 0);
    }

    /**
     * Google sign-in with a new email registers user "2". After Storage is cleared, Facebook
     * sign-in with the same email returns the same id and saves the new first name, so the server
     * updated one user rather than adding a second.
     */
    @Test
    public void googleThenFacebookSignInRegistersThenUpdatesOneUser() {
        Activity signIn = launch(RegistrationActivity.class);
        click(signIn, R.id.google_layout);
        Intent google = new Intent().putExtra(GoogleSignInAccount.EXTRA_EMAIL, EMAIL)
                .putExtra(GoogleSignInAccount.EXTRA_GIVEN_NAME, "Ann")
                .putExtra(GoogleSignInAccount.EXTRA_FAMILY_NAME, "Lee")
                .putExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME, "Ann Lee");
        // Replies to the Google sign-in request the click started, with RESULT_OK and the account
        // extras built above.
        answer(signIn, GoogleSignInApi.ACTION_SIGN_IN, Activity.RESULT_OK, google);
        assertEquals(DashBoardActivity.class.getName(), landing(signIn));
        assertEquals("2", mStorage.getValue("user_id"));
        assertEquals("Ann", mStorage.getValue("first_name"));

        mStorage.clearAll();
        signIn = launch(RegistrationActivity.class);
        click(signIn, R.id.facebook_layout);
        // "Anne" differs from the Google first name, so the saved update can be seen.
        Intent facebook = new Intent().putExtra(LoginManager.EXTRA_EMAIL, EMAIL)
                .putExtra(LoginManager.EXTRA_FIRST_NAME, "Anne")
                .putExtra(LoginManager.EXTRA_LAST_NAME, "Lee");
        answer(signIn, LoginManager.ACTION_LOGIN, Activity.RESULT_OK, facebook);
        assertEquals(DashBoardActivity.class.getName(), landing(signIn));
        assertEquals("2", mStorage.getValue("user_id"));
        assertEquals("Anne", mStorage.getValue("first_name"));
    }

    @Test
    public void cancelledSocialSignInShowsItsMessage() {
        // Both cancellations run on the same sign-in screen in turn. Each waits for its own toast,
        // and the screen must stay open afterwards.
        Activity signIn = launch(RegistrationActivity.class);
        click(signIn, R.id.google_layout);
        answer(signIn, GoogleSignInApi.ACTION_SIGN_IN, Activity.RESULT_CANCELED, null);
        TestHost.waitUntil(() -> "Google sign-in failed".equals(ShadowToast.getTextOfLatestToast()));
        click(signIn, R.id.facebook_layout);
        answer(signIn, LoginManager.ACTION_LOGIN, Activity.RESULT_CANCELED, null);
        TestHost.waitUntil(() -> "Facebook sign-in failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void logOutClearsStorageAndReturnsToSignIn() {
        landing(signUp(EMAIL, PASSWORD));
        // The user signed up above is the one logged out here, so Storage holds their id before
        // the drawer action.
        Activity main = TestHost.openMain(R.string.label_jobs_drawer).get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.logout_drawer_id, 0);
        // The latest dialog is the confirmation the logout item shows; only its positive button
        // logs out.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(RegistrationActivity.class.getName(), landing(main));
        // A cleared key reads back as an empty string, not null. The final launch shows that the
        // splash now picks sign-in.
        assertEquals("", mStorage.getValue("user_id"));
        assertEquals("", mStorage.getValue("user_emailId"));
        assertEquals(RegistrationActivity.class.getName(), launchSplash());
    }

    /** Launches the app as the launcher does and returns the screen it opens after 3 s. */
    private String launchSplash() {
        Activity splash = launch(SplashScreen.class);
        // The splash starts its next screen after a 3-second delay, so the main looper is advanced
        // by that much before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits until the screen closes and returns the screen it opened. */
    private static String landing(Activity activity) {
        // The started intent is read only after the screen finishes, which is when its request has
        // come back.
        TestHost.waitUntil(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Fills every sign-up field with valid values ("Ann", "Lee", a ten-digit phone) and presses
     * Register without waiting. Callers wait through landing or a toast.
     */
    private Activity signUp(String email, String password) {
        Activity signUp = launch(SignUpActivity.class);
        type(signUp, R.id.input_firstname, "Ann");
        type(signUp, R.id.input_lastname, "Lee");
        type(signUp, R.id.input_phonenumber, "0123456789");
        type(signUp, R.id.input_email, email);
        type(signUp, R.id.input_passwd, password);
        type(signUp, R.id.input_confirm_password, password);
        click(signUp, R.id.btn_register);
        return signUp;
    }

    /**
     * Passes the values through unchecked, so the error tests can submit invalid input with it. It
     * does not wait for the reply.
     */
    private static Activity signIn(String email, String password) {
        Activity signIn = launch(RegistrationActivity.class);
        type(signIn, R.id.input_login, email);
        type(signIn, R.id.input_password, password);
        click(signIn, R.id.btn_signin);
        return signIn;
    }

    /**
     * Submits the email and returns the screen at once, whether or not it will close.
     */
    private static Activity forgotPassword(String email) {
        Activity forgot = launch(ForgotPasswordActivity.class);
        type(forgot, R.id.input_email_edittext, email);
        click(forgot, R.id.btn_submit_email);
        return forgot;
    }

    private static Activity launch(Class<? extends Activity> type) {
        // Builds an explicit intent on the Robolectric application for the given activity class.
        return TestHost.launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Presses Register and checks the sign-up form stops at the given field's error. */
    private static void assertFormError(Activity signUp, int layoutId, String message) {
        // The press comes first, so the error read reflects only the fields typed so far.
        click(signUp, R.id.btn_register);
        assertEquals(message, error(signUp, layoutId));
    }
}
