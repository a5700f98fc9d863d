/*
 * Exercises the My Account and My Career screens of MainActivity against an ApiServer reached
 * through the proxy properties. setUp starts the server and signs a user up through the app's
 * Network, which also stores the user id, email and first name, so each screen loads that user's
 * data; tearDown stops the server. Each test opens MainActivity on one drawer screen through
 * open(), which keeps the controller in mMain for pausing, resuming and recreating. It then types,
 * picks and clicks through TestHost helpers and waits on the looper for network answers. Results
 * are read from the fields, form errors, toasts and dialogs, by reopening the screen, or from the
 * server through Network.
 */
package com.renvivik.happyminds.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.TestHost;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.json.MyAccountWrapper;
import com.renvivik.happyminds.network.json.MyCareerWrapper;
import com.renvivik.happyminds.network.json.ResponseResult;
import com.renvivik.happyminds.network.json.SignUpWrapper;
import com.renvivik.happyminds.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import standin.api.ApiServer;

import static com.renvivik.happyminds.TestHost.answer;
import static com.renvivik.happyminds.TestHost.click;
import static com.renvivik.happyminds.TestHost.dialogMessage;
import static com.renvivik.happyminds.TestHost.error;
import static com.renvivik.happyminds.TestHost.pick;
import static com.renvivik.happyminds.TestHost.text;
import static com.renvivik.happyminds.TestHost.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 11: My Account and My Career from MainActivity, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Robolectric's application, taken when the test instance is built; it supplies strings and
     * backs every Storage here.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();
    private ApiServer mApi;
    /**
     * Controller of the MainActivity opened last; open() replaces it, and the tests pause, resume
     * or recreate through it.
     */
    private ActivityController<MainActivity> mMain;

    @Before
    public void setUp() throws Exception {
        // The proxy properties must be set before signUp, whose Network request depends on them.
        mApi = TestHost.startApi();
        SignUpWrapper signUp = new SignUpWrapper();
        signUp.setEmail("asha@example.com");
        signUp.setRegisterPassword("secret1");
        signUp.setClientName("API");
        signUp.setFirstName("Asha");
        signUp.setLastName("Rao");
        signUp.setPhone("9876543210");
        // Blocks until the server answers and fails the test if the sign-up fails.
        TestHost.signUp(signUp);
    }

    @After
    public void tearDown() {
        TestHost.stopApi(mApi);
    }

    @Test
    public void myAccountSavesThePickedProfileAndShowsItOnTheNextOpen() {
        Activity screen = open(R.string.label_myaccount_drawer);
        // The profile arrives on a worker thread, so the first name is waited for before any other
        // field is read.
        TestHost.waitUntil(() -> text(screen, R.id.edit_text_first_name).equals("Asha"));
        assertEquals("Rao", text(screen, R.id.edit_text_last_name));
        assertEquals("9876543210", text(screen, R.id.edit_text_mobile_number));
        assertFalse(screen.findViewById(R.id.edit_text_email_id).isEnabled());

        type(screen, R.id.edit_text_first_name, "Ashwini");
        type(screen, R.id.edit_text_pan, "ABCDE1234F");
        type(screen, R.id.passport_editText, "K1234567");
        type(screen, R.id.collegename_editText, "City College");
        type(screen, R.id.currentemp_editText, "Acme Corp");
        // Each pick opens the row's list dialog, taps the entry whose text matches and waits for
        // the dialog to close.
        pick(screen, R.id.education_layot, "B.Sc");
        pick(screen, R.id.education_layot_master, "MCA");
        pick(screen, R.id.certification_layot, "Cloud");
        pick(screen, R.id.gender_layot, "Female");
        pick(screen, R.id.visa_status_layot, "Work Visa");
        click(screen, R.id.dob_layot);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 5 is June and the field shows 1995/06/09.
        date.updateDate(1995, 5, 9);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1995/06/09", text(screen, R.id.dob_text));
        // Marks the gap-in-career row, which comes back after reopening as the check_img
        // background.
        click(screen, R.id.checkbox_layout_two);
        click(screen, R.id.save_button);
        // Success is recognised by the toast text; the Storage check after it shows that saving
        // also updates the stored first name.
        TestHost.waitUntil(() -> mApp.getString(R.string.label_profile_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Ashwini", new Storage(mApp).getValue("first_name"));

        // A new MainActivity is built, so what it shows comes from the server and Storage, not
        // from the earlier views.
        Activity next = open(R.string.label_myaccount_drawer);
        // Asserted without waiting, so the name is set while the screen is set up, before the
        // server's answer.
        assertEquals("Ashwini", text(next, R.id.jobseeker_name));
        // Waits for one value from the server's answer; the others are then read directly.
        TestHost.waitUntil(() -> text(next, R.id.passport_editText).equals("K1234567"));
        assertEquals("Ashwini", text(next, R.id.edit_text_first_name));
        assertEquals("ABCDE1234F", text(next, R.id.edit_text_pan));
        assertEquals("City College", text(next, R.id.collegename_editText));
        assertEquals("Acme Corp", text(next, R.id.currentemp_editText));
        assertEquals("B.Sc", text(next, R.id.education_text));
        assertEquals("MCA", text(next, R.id.education_text_master));
        assertEquals("Cloud", text(next, R.id.certification_text));
        assertEquals("Female", text(next, R.id.gender_text));
        assertEquals("Work Visa", text(next, R.id.visa_status_text));
        // After a reload the same date is shown as 9 Jun 1995, a different format from the one the
        // picker writes.
        assertEquals("9 Jun 1995", text(next, R.id.dob_text));
        assertEquals(R.drawable.check_img,
                shadowOf(next.findViewById(R.id.gap_in_career_image).getBackground()).getCreatedFromResId());

        // The gallery answers with a picture; the screen comes back to the front.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // Registers Gallery under the MediaStore authority, so the app's query for the picked URI
        // returns Gallery.PATH.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Bytes the resolver returns when the app opens the picture URI; the same bytes are later
        // expected back from the server as the profile image.
        shadowOf(next.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{-1, -40, -1}));
        // Toast count before the pick, so the picture step can be shown to add no toast.
        int toasts = ShadowToast.shownToastCount();
        click(next, R.id.profile_pic_layout);
        // Pausing before the result and resuming after it follows Android's order, where
        // onActivityResult comes before onResume.
        mMain.pause();
        // Checks the screen asked with ACTION_PICK and delivers RESULT_OK with the picture URI as
        // data.
        answer(next, Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(picture));
        mMain.resume();
        // Waits until the latest dialog is no longer shown before the row and image are read.
        TestHost.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The row shows the file path that the Gallery cursor gives for the DATA column.
        assertEquals(Gallery.PATH, text(next, R.id.profile_pic_button));
        assertEquals(View.VISIBLE, next.findViewById(R.id.profile_pic_image).getVisibility());
        // An unchanged count shows that handling the picture raised no toast.
        assertEquals(toasts, ShadowToast.shownToastCount());

        click(next, R.id.save_button);
        // Any new toast ends the wait; the picture itself is checked on the server rather than
        // through the toast's text.
        TestHost.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        String userId = new Storage(mApp).getValue("user_id");
        // Reads the account back through Network and compares its image bytes with those the
        // resolver handed out.
        assertArrayEquals(new byte[]{-1, -40, -1}, TestHost.<MyAccountWrapper>await(
                callback -> new Network().myAccountDetails(userId, callback)).getProfileImage());
    }

    @Test
    public void myAccountShowsItsLoadingDialogOnTheTurnedScreen() {
        Activity screen = open(R.string.label_myaccount_drawer);
        TestHost.waitUntil(() -> text(screen, R.id.edit_text_first_name).equals("Asha"));
        // Dialogs shown before the recreation are excluded from the check by remembering how many
        // there were.
        int shown = ShadowDialog.getShownDialogs().size();
        // recreate() destroys and rebuilds the activity as a configuration change would; the new
        // instance has to show its loading dialog again.
        mMain.recreate();
        // Token of the rebuilt activity's window; each dialog shown since the recreation must be
        // attached to it, not to the destroyed window.
        IBinder window = mMain.get().getWindow().getAttributes().token;
        assertTrue(ShadowDialog.getShownDialogs().size() > shown);
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertEquals(window, dialog.getWindow().getAttributes().token);
        }
    }

    @Test
    public void myAccountSavesAMobileNumberWrittenWithSpaces() {
        Activity screen = open(R.string.label_myaccount_drawer);
        TestHost.waitUntil(() -> text(screen, R.id.edit_text_first_name).equals("Asha"));
        // A number with a country code and spaces must be accepted, and the field keeps it exactly
        // as typed.
        type(screen, R.id.edit_text_mobile_number, "+91 98765 43210");
        pick(screen, R.id.education_layot, "B.Sc");
        pick(screen, R.id.certification_layot, "None");
        pick(screen, R.id.gender_layot, "Male");
        click(screen, R.id.dob_layot);
        // Confirming the picker with its preset date fills the date of birth, which saving
        // requires.
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(screen, R.id.save_button);
        TestHost.waitUntil(() -> mApp.getString(R.string.label_profile_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("+91 98765 43210", text(screen, R.id.edit_text_mobile_number));
    }

    @Test
    public void myAccountSaveStopsAtEachMissingOrWrongField() {
        Activity screen = open(R.string.label_myaccount_drawer);
        TestHost.waitUntil(() -> text(screen, R.id.edit_text_first_name).equals("Asha"));
        EditText first = screen.findViewById(R.id.edit_text_first_name);
        EditText mobile = screen.findViewById(R.id.edit_text_mobile_number);
        EditText pan = screen.findViewById(R.id.edit_text_pan);
        EditText passport = screen.findViewById(R.id.passport_editText);

        // Each step makes one field invalid, saves and reads that field's error, then sets the
        // field right so the next step reaches the next check.
        first.setText("");
        assertEquals(mApp.getString(R.string.label_err_msg_name), saveError(screen, R.id.first_name_layout));
        first.setText("Asha");
        // Five digits are too few; the error is label_panlimit, the same string My Career shows
        // for a short mobile number.
        mobile.setText("98765");
        assertEquals(mApp.getString(R.string.label_panlimit), saveError(screen, R.id.mobile_number_layout));
        mobile.setText("9876543210");
        // Ten letters fail the PAN check; the field is then emptied, and the passport step passing
        // shows an empty PAN is accepted.
        pan.setText("ABCDEFGHIJ");
        assertEquals(mApp.getString(R.string.label_correct_pan), saveError(screen, R.id.pan_layout));
        pan.setText("");
        // Rejected here, while K1234567 is accepted in the profile test; it is then emptied like
        // the PAN.
        passport.setText("KABCDEFG");
        assertEquals(mApp.getString(R.string.label_passport_v), saveError(screen, R.id.passport_layout));
        passport.setText("");

        // With the text fields valid, the pickers are checked in order through toasts: education
        // and certification, then gender, then date of birth.
        click(screen, R.id.save_button);
        assertEquals(mApp.getString(R.string.label_select), ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.education_layot, "B.Sc");
        pick(screen, R.id.certification_layot, "None");
        click(screen, R.id.save_button);
        assertEquals(mApp.getString(R.string.label_err_msg_gender), ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.gender_layot, "Male");
        click(screen, R.id.save_button);
        assertEquals(mApp.getString(R.string.label_err_msg_dob), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCareerSendsTheFormAndShowsTheSavedCareerOnTheNextOpen() {
        // openCareer has already saved a career, so the screen opens filled with it.
        Activity screen = openCareer();
        assertEquals("Chennai", text(screen, R.id.edit_text_job_location));
        assertEquals("1 Week", text(screen, R.id.remain_me_text));
        type(screen, R.id.edit_text_job_title, "Team Lead");
        type(screen, R.id.edit_text_job_location, "Pune");
        type(screen, R.id.edit_text_company, "Globex Ltd");
        type(screen, R.id.edit_text_mobile_number, "9876543210");
        pick(screen, R.id.remain_me_layout, "3 Months");
        click(screen, R.id.send_button);
        // The answer arrives on a worker thread; an AlertDialog appearing marks it.
        TestHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(mApp.getString(R.string.label_success_applied), dialogMessage());
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirming the dialog clears the form, while the next open below shows the values sent.
        assertEquals("", text(screen, R.id.edit_text_job_title));

        Activity next = open(R.string.label_mycarrer_drawer);
        TestHost.waitUntil(() -> text(next, R.id.edit_text_job_title).equals("Team Lead"));
        assertEquals("Pune", text(next, R.id.edit_text_job_location));
        assertEquals("Globex Ltd", text(next, R.id.edit_text_company));
        assertEquals("9876543210", text(next, R.id.edit_text_mobile_number));
        assertEquals("3 Months", text(next, R.id.remain_me_text));
    }

    @Test
    public void myCareerSendWithNoNetworkKeepsTheForm() {
        Activity screen = openCareer();
        // Only the device's connectivity is removed; the message is asserted without waiting, so
        // it comes from a check made on the click itself.
        TestHost.offline();
        click(screen, R.id.send_button);
        assertEquals(mApp.getString(R.string.label_connection), dialogMessage());
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // The saved values stay in the form after the dialog is confirmed.
        assertEquals("Developer", text(screen, R.id.edit_text_job_title));
        assertEquals("1 Week", text(screen, R.id.remain_me_text));
    }

    @Test
    public void myCareerSendShowsEveryMissingFieldAndAShortMobile() {
        Activity screen = openCareer();
        for (int field : new int[]{R.id.edit_text_job_title, R.id.edit_text_job_location,
                R.id.edit_text_company, R.id.edit_text_mobile_number}) {
            // An empty string clears the field; null would leave it unchanged.
            type(screen, field, "");
        }
        // One send reports every invalid field at once instead of stopping at the first.
        click(screen, R.id.send_button);
        assertEquals(mApp.getString(R.string.label_err_msg_jobtitle), error(screen, R.id.job_title_layout));
        assertEquals(mApp.getString(R.string.label_err_msg_location), error(screen, R.id.job_location_layout));
        assertEquals(mApp.getString(R.string.label_err_msg_company), error(screen, R.id.company_layout));
        assertEquals(mApp.getString(R.string.label_panlimit), error(screen, R.id.mobile_number_layout));

        type(screen, R.id.edit_text_job_title, "Team Lead");
        type(screen, R.id.edit_text_job_location, "Pune");
        type(screen, R.id.edit_text_company, "Globex Ltd");
        type(screen, R.id.edit_text_mobile_number, "98765");
        click(screen, R.id.send_button);
        // The corrected title loses its error on the next send, while the short mobile number
        // keeps its error.
        assertNull(error(screen, R.id.job_title_layout));
        assertEquals(mApp.getString(R.string.label_panlimit), error(screen, R.id.mobile_number_layout));
    }

    /**
     * Opens MainActivity on the drawer screen with this label and replaces mMain; the previous
     * activity is not destroyed.
     */
    private Activity open(int drawerLabel) {
        mMain = TestHost.openMain(drawerLabel);
        return mMain.get();
    }

    /** Opens My Career once a career is saved, as the screen's Send posts it. */
    private Activity openCareer() {
        // Posted straight through Network, so the screen has saved values to load; the tests then
        // expect exactly these values.
        MyCareerWrapper career = new MyCareerWrapper();
        career.setUserId(new Storage(mApp).getValue("user_id"));
        career.setJobTitle("Developer");
        career.setJobLocation("Chennai");
        career.setCompany("Acme Corp");
        career.setReminMeIn("1 Week");
        career.setPhoneNumber("9000000001");
        // Waits for the server's answer before opening, so the screen loads this career and not an
        // older one.
        TestHost.<ResponseResult>await(callback -> new Network().myCareer(career, callback));
        Activity screen = open(R.string.label_mycarrer_drawer);
        TestHost.waitUntil(() -> text(screen, R.id.edit_text_job_title).equals("Developer"));
        return screen;
    }

    /**
     * Reads the error right after the click, so this only works for checks that run on the click
     * without a network round trip.
     */
    private static String saveError(Activity screen, int layout) {
        click(screen, R.id.save_button);
        return error(screen, layout);
    }

    /** The device's gallery: one picture, with its file path and type. */
    public static class Gallery extends TestHost.Provider {
        static final String PATH = "/sdcard/DCIM/Camera/profile.jpg";

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets one row with only the DATA column, whatever URI, projection or
            // selection it asks for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{PATH});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The same type is reported for any URI.
            return "image/jpeg";
        }
    }
}
