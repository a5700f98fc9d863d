/*
 * Robolectric tests walk the job screens from start to finish against a local API server that is
 * started for each test: the job list and its search, job details, applying with text and video
 * resumes, applied jobs, and referring friends. setUp registers DeviceProvider for the media and
 * contacts authorities, so that picker results resolve to rows the test has placed in
 * DeviceProvider.ROWS. Most tests sign up, open MainActivity on a drawer entry, and then move
 * between screens with TestHost.followNext and returnResult, waiting for list contents, dialogs or
 * toasts. The helpers at the bottom lay out RecyclerViews by hand before reading their texts, and
 * they play the device's pickers and camera.
 */
package com.renvivik.happyminds.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.TestHost;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.json.ApplyNowWrapper;
import com.renvivik.happyminds.network.json.ResponseResult;
import com.renvivik.happyminds.network.json.SignUpWrapper;
import com.renvivik.happyminds.ui.activity.ApplyJobActivity;
import com.renvivik.happyminds.ui.activity.MainActivity;
import com.renvivik.happyminds.ui.activity.RegistrationActivity;
import com.renvivik.happyminds.util.Constants;
import com.renvivik.happyminds.util.Utils;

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

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import standin.api.ApiServer;

import static com.renvivik.happyminds.TestHost.click;
import static com.renvivik.happyminds.TestHost.dialogMessage;
import static com.renvivik.happyminds.TestHost.error;
import static com.renvivik.happyminds.TestHost.openMain;
import static com.renvivik.happyminds.TestHost.pick;
import static com.renvivik.happyminds.TestHost.returnResult;
import static com.renvivik.happyminds.TestHost.row;
import static com.renvivik.happyminds.TestHost.search;
import static com.renvivik.happyminds.TestHost.text;
import static com.renvivik.happyminds.TestHost.type;
import static com.renvivik.happyminds.TestHost.waitUntil;
import static com.renvivik.happyminds.TestHost.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: the job list and its search, job details, applying, applied jobs and referring friends. */
@RunWith(RobolectricTestRunner.class)
public class JobsJobsTest {

    /**
     * The titles the server's job list is expected to return, in this order. openJob and several
     * tests wait for exactly this list before tapping, so position 0, 1 and 2 mean these titles.
     * applyFor with ids "101", "102" and "103" is taken to mark them as applied in the same order,
     * e.g. "102" is QA Engineer at position 1.
     */
    private static final List<String> ACTIVE_JOBS =
            Arrays.asList("Android Developer", "QA Engineer", "Business Analyst");

    /**
     * A fresh server for each test, stopped in tearDown;
     * appliedJobsLeftBeforeTheServerFailsCrashNothing stops it earlier on purpose.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, so the first request from a screen has a server to
        // reach.
        api = TestHost.startApi();
        // Granted up front so the activities' permission checks for storage, camera, audio and
        // contacts succeed without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(DeviceProvider.class, "media");
        // Contacts URIs from the import picker, and the follow-up email and phone queries, are
        // answered by DeviceProvider too.
        Robolectric.setupContentProvider(DeviceProvider.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        // Runs whatever main-thread work is still queued, such as request callbacks, before the
        // server goes away and shared state is reset beneath it.
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.stopApi(api);
        TestHost.resetStatics();
    }

    @Test
    public void jobListShowsTheActiveJobsToMembersAndGuests() {
        // Set before the list opens, so the screens are built for a guest rather than for a
        // signed-in member.
        Utils.GUEST_LOGIN = true;
        RecyclerView list = jobList(openMain(R.string.label_jobs_drawer).get());
        // Blocks until the server reply has been bound in ACTIVE_JOBS order; reading rows earlier
        // would find an empty list.
        waitUntil(() -> shown(list, R.id.title_name).equals(ACTIVE_JOBS));
        // only the QA job has a video job description
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.label_video).getVisibility());
        // Row 1 is QA Engineer, the one job whose video label is shown.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.label_video).getVisibility());

        Utils.GUEST_LOGIN = false;
        // Applies to job "102", i.e. QA Engineer, so the detail screen opened at position 1 must
        // report it as applied.
        applyFor(signUp(), "102");
        Activity info = openJob(jobList(openMain(R.string.label_jobs_drawer).get()), 1);
        assertEquals("Job Applied", text(info, R.id.job_status));

        // Set before the jobs screen opens, so its first request searches for a term no job
        // matches and the screen answers with a dialog rather than rows.
        Utils.SERACHTEXT = "no such job";
        openMain(R.string.label_jobs_drawer);
        waitUntil(() -> "No data found.".equals(dialogMessage()));
    }

    @Test
    public void theToolbarSearchFiltersJobsByTitleOrClient() {
        MainActivity main = openMain(R.string.label_jobs_drawer).get();
        RecyclerView list = jobList(main);
        waitUntil(() -> shown(list, R.id.title_name).equals(ACTIVE_JOBS));
        // Matching ignores case and accepts part of a title: "qa eng" keeps only "QA Engineer".
        search(main, "qa eng");
        waitUntil(() -> shown(list, R.id.title_name).equals(Arrays.asList("QA Engineer")));
        // "BLUEPEAK" is in no title, so Business Analyst is kept by its client name.
        search(main, "BLUEPEAK");
        waitUntil(() -> shown(list, R.id.title_name).equals(Arrays.asList("Business Analyst")));
        // An empty query brings back the full list in its first order.
        search(main, "");
        waitUntil(() -> shown(list, R.id.title_name).equals(ACTIVE_JOBS));
    }

    @Test
    public void jobDetailsShowTheTappedJobAndAGuestGoesToSignIn() {
        Utils.GUEST_LOGIN = true;
        MainActivity main = openMain(R.string.label_jobs_drawer).get();
        Activity info = openJob(jobList(main), 0);
        // Position 0 is Android Developer; each id in the second list is paired with the value at
        // the same place in the first.
        assertEquals(Arrays.asList("Android Developer", "Bengaluru", "3", "2-4 Years", "12 Mar 2024",
                        "Build and maintain the company's Android apps.", "Java, Android SDK, REST"),
                texts(info, R.id.job_titleName, R.id.location_textview, R.id.members_texview, R.id.exp_textview,
                        R.id.date_textview, R.id.description_tjobs_ext, R.id.technical_description));
        // Only the end of the referral text is checked, so whatever label or currency sign comes
        // before the amount may change.
        assertTrue(text(info, R.id.job_referal_text).endsWith(" 15,000"));
        // A guest sees the guest layout in place of the apply layout.
        assertEquals(View.GONE, info.findViewById(R.id.job_apply_layout).getVisibility());

        click(info, R.id.apply_guest_layout);
        // Hands the detail screen's result back to MainActivity, which then starts registration
        // and finishes itself.
        returnResult(info, main);
        assertEquals(RegistrationActivity.class.getName(), TestHost.followNext().getClass().getName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void applyingUploadsTheResumesAndSendsTheApplication() throws IOException {
        String userId = signUp();
        ActivityController<MainActivity> controller = openMain(R.string.label_jobs_drawer);
        RecyclerView list = jobList(controller.get());
        Activity info = openJob(list, 0);
        Activity apply = openApply(info);
        // Experience is given as a years pick and a months pick; the server later holds them
        // joined as "2 Years 3 Months".
        pick(apply, R.id.experiece_from_layout, "2 Years");
        pick(apply, R.id.experiece_to_layout, "3 Months");
        pick(apply, R.id.notice_period_layout, "30 Days");
        type(apply, R.id.edit_text_current_ctc, "6");
        type(apply, R.id.edit_text_expectedt_ctc_, "9");

        click(apply, R.id.attach_text_resume_layout);
        // A PNG is refused before any upload and the supported-files dialog appears.
        answer(apply, pickedFile("photo.png"));
        assertEquals(apply.getString(R.string.label_supported_files), dialogMessage());
        // Closes that dialog so the next dialogMessage reads a new one.
        clickOk();
        click(apply, R.id.attach_text_resume_layout);
        String resume = answer(apply, pickedFile("resume.pdf"));
        // One toast means the PDF upload has finished; the next toast, at count 2, belongs to the
        // video.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(resume, text(apply, R.id.text_resume_filename));

        String video = record(apply);
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Resume uploaded.", ShadowToast.getTextOfLatestToast());
        assertEquals(video, text(apply, R.id.textvideoresume));

        click(apply, R.id.btn_submit_form);
        waitUntil(() -> "Submitted successfully.".equals(dialogMessage()));
        clickOk();
        // Passing the apply result back closes the detail screen as well.
        returnResult(apply, info);
        assertTrue(info.isFinishing());
        // The server's stored record is checked directly: "2 Years" and "3 Months" joined by a
        // space.
        assertTrue(myJobs(userId).contains("\"user_exp\":\"2 Years 3 Months\""));

        // Pausing and resuming MainActivity reloads the list, so the detail screen opened again
        // sees the new status.
        controller.pause().resume();
        Activity again = openJob(list, 0);
        assertEquals("Job Applied", text(again, R.id.job_status));
        click(again, R.id.job_apply_layout);
        // On an applied job the apply tap starts nothing.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void eachApplyCheckStopsTheSubmit() throws IOException {
        signUp();
        Activity apply = openApply(openJob(jobList(openMain(R.string.label_jobs_drawer).get()), 1));

        click(apply, R.id.btn_submit_form);
        // Checks run in a fixed order; this first one shows its error on the field rather than in
        // a toast.
        assertEquals("Enter your current CTC", error(apply, R.id.current_ctc_layout));

        type(apply, R.id.edit_text_current_ctc, "6");
        type(apply, R.id.edit_text_expectedt_ctc_, "9");
        click(apply, R.id.btn_submit_form);
        // With both CTCs filled in, the missing experience picks are reported next.
        assertEquals("Select", ShadowToast.getTextOfLatestToast());
        pick(apply, R.id.experiece_from_layout, "2 Years");
        pick(apply, R.id.experiece_to_layout, "3 Months");
        click(apply, R.id.btn_submit_form);
        assertEquals("Select Notice Period", ShadowToast.getTextOfLatestToast());
        pick(apply, R.id.notice_period_layout, "30 Days");
        click(apply, R.id.btn_submit_form);
        assertEquals("Please attach a text or video resume.", ShadowToast.getTextOfLatestToast());

        // A .txt file passes the type check, unlike the PNG in the test above.
        click(apply, R.id.attach_text_resume_layout);
        answer(apply, pickedFile("resume.txt"));
        waitUntil(() -> "Resume uploaded.".equals(ShadowToast.getTextOfLatestToast()));
        // Expected 6 against current 6 is refused, so the expected CTC has to be strictly greater.
        type(apply, R.id.edit_text_expectedt_ctc_, "6");
        click(apply, R.id.btn_submit_form);
        assertEquals("Expected CTC must be more than current CTC", ShadowToast.getTextOfLatestToast());
        // "." passes the empty check but is not a number, so this check is reached only after the
        // others pass.
        type(apply, R.id.edit_text_current_ctc, ".");
        click(apply, R.id.btn_submit_form);
        assertEquals("Enter the CTC as a number", ShadowToast.getTextOfLatestToast());
        // nothing was sent: the progress dialog of a request stays closed
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPickerLeftWithoutAnUploadLeavesTheOtherResumeAsItIs() throws IOException {
        signUp();
        Activity apply = openApply(openJob(jobList(openMain(R.string.label_jobs_drawer).get()), 0));
        click(apply, R.id.attach_text_resume_layout);
        // Canceling the picker returns no data, so no upload starts and no toast appears.
        TestHost.answer(apply, Intent.ACTION_GET_CONTENT, Activity.RESULT_CANCELED, null);
        String video = record(apply);
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        // The text resume label stays at its default because the canceled pick changed nothing.
        assertEquals("Attach Text Resume", text(apply, R.id.text_resume_filename));

        click(apply, R.id.attach_video_resume_layout);
        // Browse is the video dialog's other choice besides recording; its chooser is canceled
        // right after.
        ShadowDialog.getLatestDialog().findViewById(R.id.browsevideo_imag).performClick();
        TestHost.answer(apply, Intent.ACTION_CHOOSER, Activity.RESULT_CANCELED, null);
        click(apply, R.id.attach_text_resume_layout);
        String resume = answer(apply, pickedFile("resume.pdf"));
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(resume, text(apply, R.id.text_resume_filename));
        // The video path recorded earlier survives both the canceled chooser and the later PDF
        // pick.
        assertEquals(video, text(apply, R.id.textvideoresume));
    }

    @Test
    public void appliedJobsListTheApplicationsAndOpenTheTappedOne() {
        String userId = signUp();
        // Jobs "101" and "103", Android Developer and Business Analyst, are the two applications
        // the list must show.
        applyFor(userId, "101");
        applyFor(userId, "103");
        MainActivity main = openMain(R.string.label_jobs_drawer).get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.view_applied_jobs_drawerid, 0);
        // The fragment's view appears only once the fragment transaction has run, so the list is
        // looked up after this wait.
        waitUntil(() -> main.findViewById(R.id.recycle_applied_listview) != null);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycle_applied_listview);
        waitUntil(() -> shown(list, R.id.applied_title_name)
                .equals(Arrays.asList("Android Developer", "Business Analyst")));
        // Locations are read in the same row order as the titles.
        assertEquals(Arrays.asList("Bengaluru", "Pune"), shown(list, R.id.applied_location_description));

        // The toolbar search also filters the applied list; "analyst" keeps only Business Analyst.
        search(main, "analyst");
        waitUntil(() -> shown(list, R.id.applied_title_name).equals(Arrays.asList("Business Analyst")));
        list.getChildAt(0).performClick();
        Activity info = TestHost.followNext();
        assertEquals("Business Analyst", text(info, R.id.job_titleName));
        assertEquals("Job Applied", text(info, R.id.job_status));
        // A job opened from the applied list is already applied, so it offers no apply layout.
        assertEquals(View.GONE, info.findViewById(R.id.job_apply_layout).getVisibility());
    }

    @Test
    public void appliedJobsLeftBeforeTheServerFailsCrashNothing() {
        signUp();
        // The server is stopped before the screen asks for anything, so the applied-jobs request
        // fails.
        api.stop();
        Intent applied = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragment_id", R.string._label_view_applied_jobs_drawer);
        // The activity is torn down at once, so the failure callback arrives after destroy; the
        // test passes if that toast is shown without a crash.
        Robolectric.buildActivity(MainActivity.class, applied).create().start().stop().destroy();
        waitUntil(() -> "You have not applied for any jobs yet.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void referringFriendsSendsEachAndListsThemUnderMyReferrals() {
        signUp();
        Activity info = openJob(jobList(openMain(R.string.label_jobs_drawer).get()), 0);
        click(info, R.id.refer_friend_layout);
        Activity refer = TestHost.followNext();
        ListView friends = (ListView) refer.findViewById(R.id.friends_list_view);

        Activity add = openAddFriend(refer);
        // An empty form reports an error under each of the four fields and stays open.
        click(add, R.id.add_list_button);
        assertEquals(Arrays.asList("Enter the name", "Enter a valid email address", "Enter the location",
                "Enter the mobile number"), errors(add, R.id.person_name_layout, R.id.email_id_layout_ref,
                R.id.location_layout_ref, R.id.mobile_number_layout_ref));
        assertFalse(add.isFinishing());
        addFriend(refer, add, "Meera Rao", "meera@example.com", "Pune", "9876543210");
        addFriend(refer, openAddFriend(refer), "Sam Roy", "sam@example.com", "Goa", "9000000000");

        // The phone number carries spaces; the import must strip them, giving "9812345678".
        DeviceProvider.contact("7", "Ravi Kumar", "ravi@example.com", "98 123 45678");
        add = openAddFriend(refer);
        click(add, R.id.import_button);
        // The import button starts a contact pick, answered below with the URI of contact 7.
        Intent picker = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals(Arrays.asList("Ravi Kumar", "ravi@example.com", "9812345678"),
                texts(add, R.id.edit_text_person_name, R.id.edit_text_email_id, R.id.edit_text_mobile_number));
        // Null keeps the imported name, email and mobile; only the location is typed in.
        addFriend(refer, add, null, null, "Chennai", null);

        // Tapping row 0, Meera Rao, opens her entry for editing rather than an empty form.
        friends.performItemClick(friends.getAdapter().getView(0, null, friends), 0, 0);
        Activity edit = TestHost.followNext();
        assertEquals("Meera Rao", text(edit, R.id.edit_text_person_name));
        addFriend(refer, edit, null, null, "Mumbai", null);
        // The edit replaces row 0 in place rather than adding a new row.
        assertEquals("Mumbai", row(friends, 0, R.id.person_location));

        // Row 1 is Sam Roy; after the confirmation 3 friends become 2.
        friends.getAdapter().getView(1, null, friends).findViewById(R.id.delete_image).performClick();
        assertEquals("Remove this friend from the list?", dialogMessage());
        clickOk();
        assertEquals(2, friends.getAdapter().getCount());

        click(refer, R.id.send_button);
        waitUntil(() -> "Referral Inserted Successfully".equals(dialogMessage()));
        clickOk();
        // A successful send closes the refer screen.
        assertTrue(refer.isFinishing());

        MainActivity main = openMain(R.string.label_refereal_bonus_drawer).get();
        click(main, R.id.my_refral_layout);
        ListView mine = (ListView) main.findViewById(R.id.referral_listview);
        // Only Meera and Ravi were sent, so My Referrals lists two names.
        waitUntil(() -> mine.getAdapter().getCount() == 2);
        assertEquals("Ravi Kumar", row(mine, 0, R.id.ref_jobseeker_name));
        // Ravi, who was added later, is listed before Meera.
        assertEquals("Meera Rao", row(mine, 1, R.id.ref_jobseeker_name));
    }

    @Test
    public void aSendAgainAfterAFailureAndARemovalSendsTheFriendsNotYetSent() {
        String userId = signUp();
        click(openJob(jobList(openMain(R.string.label_jobs_drawer).get()), 0), R.id.refer_friend_layout);
        Activity refer = TestHost.followNext();
        ListView friends = (ListView) refer.findViewById(R.id.friends_list_view);
        addFriend(refer, openAddFriend(refer), "Meera Rao", "meera@example.com", "Pune", "9876543210");
        addFriend(refer, openAddFriend(refer), "Sam Roy", "sam@example.com", "Goa", "9000000000");

        // Meera's referral goes out at the tap; Sam's, sent for a user the server doesn't know,
        // is turned down
        refer.findViewById(R.id.send_button).performClick();
        // Writes to the same secure store the app reads its user id from.
        Storage storage = new Storage(RuntimeEnvironment.getApplication());
        storage.saveSecure("user_id", "0");
        waitUntil(() -> "Failed to send the referral.".equals(ShadowToast.getTextOfLatestToast()));
        // The real id is restored so the second send goes through.
        storage.saveSecure("user_id", userId);

        // Row 0 is Meera, whose referral already went out; removing her leaves only Sam to send.
        friends.getAdapter().getView(0, null, friends).findViewById(R.id.delete_image).performClick();
        clickOk();
        click(refer, R.id.send_button);
        waitUntil(() -> "Referral Inserted Successfully".equals(dialogMessage()));
        MainActivity main = openMain(R.string.label_refereal_bonus_drawer).get();
        click(main, R.id.my_refral_layout);
        ListView mine = (ListView) main.findViewById(R.id.referral_listview);
        waitUntil(() -> mine.getAdapter().getCount() == 2);
        // Two referrals in all, Meera from the first send and Sam from this one, with Sam at the
        // top.
        assertEquals("Sam Roy", row(mine, 0, R.id.ref_jobseeker_name));
    }

    // ---- the screens ----

    private static RecyclerView jobList(Activity main) {
        return (RecyclerView) main.findViewById(R.id.recycle_listview);
    }

    private static Activity openJob(RecyclerView list, int position) {
        // Waiting for the full list makes sure the child at this position exists and matches
        // ACTIVE_JOBS.
        waitUntil(() -> shown(list, R.id.title_name).equals(ACTIVE_JOBS));
        list.getChildAt(position).performClick();
        return TestHost.followNext();
    }

    private static Activity openApply(Activity info) {
        click(info, R.id.job_apply_layout);
        Activity apply = TestHost.followNext();
        // Fails here, at the helper, if the apply layout led somewhere other than the apply
        // screen.
        assertTrue(apply instanceof ApplyJobActivity);
        return apply;
    }

    /** Records a video resume; the camera app writes the file it was asked for. Returns its path. */
    private static String record(Activity apply) throws IOException {
        // The video dialog offers recording or browsing; this path takes recording.
        click(apply, R.id.attach_video_resume_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.recorvideo_imag).performClick();
        Activity capture = TestHost.followNext();
        Intent camera = shadowOf(capture).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // The app chooses the output path itself through EXTRA_OUTPUT, so the test writes there
        // and returns no data.
        String path = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        write(new File(path));
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, null);
        // The capture screen's result goes back to the apply screen, which then uploads the file
        // and toasts.
        returnResult(capture, apply);
        return path;
    }

    private static Activity openAddFriend(Activity refer) {
        // Each call opens a fresh add-friend screen; edits open from the list instead.
        click(refer, R.id.add_friend_layout);
        return TestHost.followNext();
    }

    /** Fills in the fields given (null keeps a field as it is), adds the friend and returns. */
    private static void addFriend(Activity refer, Activity add, String name, String email, String location,
                                  String mobile) {
        type(add, R.id.edit_text_person_name, name);
        type(add, R.id.edit_text_email_id, email);
        type(add, R.id.edit_text_location, location);
        type(add, R.id.edit_text_mobile_number, mobile);
        // The add button checks the fields; returnResult then delivers the new friend to the refer
        // screen.
        click(add, R.id.add_list_button);
        returnResult(add, refer);
    }

    // ---- the device ----

    /** Answers the file picker with a media item, as the device's picker does. Returns the file's path. */
    private static String answer(Activity activity, File file) {
        // The last started intent has to be the file picker; any other intent means the tap went
        // somewhere else.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A single DATA column holding the file's path, which is all the picked URI has to resolve
        // to.
        MatrixCursor row = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        row.addRow(new Object[]{file.getPath()});
        // Stored under the path of the URI passed below, so the app's query for that URI finds
        // this row.
        DeviceProvider.ROWS.put("/external/file/1", row);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/file/1")));
        // Returned so callers can compare it with the filename the screen shows.
        return file.getPath();
    }

    private static File pickedFile(String name) throws IOException {
        // Written into the app's external files dir; the file's extension decides whether the
        // apply screen accepts it.
        return write(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name));
    }

    /** The device's content providers: each path answers its rows. */
    public static class DeviceProvider extends TestHost.Provider {
        /**
         * Keyed by URI path; query removes the entry, so each row set is served once and a second
         * query for the same path gets null.
         */
        static final Map<String, Cursor> ROWS = new HashMap<>();

        /**
         * The contact row and its email and phone rows go under separate paths, which the import
         * reads one after another.
         */
        static void contact(String id, String name, String email, String phone) {
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            // HAS_PHONE_NUMBER is "1", so the import goes on to ask for the phone rows.
            contact.addRow(new Object[]{id, name, "1"});
            ROWS.put("/contacts/" + id, contact);
            MatrixCursor emails = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Email.DATA});
            emails.addRow(new Object[]{email});
            // The email and phone paths do not include the id, so a later contact call replaces
            // these rows.
            ROWS.put("/data/emails", emails);
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            phones.addRow(new Object[]{phone});
            ROWS.put("/data/phones", phones);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Keyed on the path alone, so projection, selection and sort are ignored.
            return ROWS.remove(uri.getPath());
        }
    }

    // ---- the API stand-in ----

    /** Registers a member, signed in as sign-up leaves it. Returns the id. */
    private static String signUp() {
        // Every test signs up with these same credentials.
        SignUpWrapper wrapper = new SignUpWrapper();
        wrapper.setEmail("asha@example.com");
        wrapper.setRegisterPassword("secret1");
        // Returns the new user's id, which applyFor and myJobs need.
        return TestHost.signUp(wrapper);
    }

    private static void applyFor(String userId, String jobId) {
        ApplyNowWrapper wrapper = new ApplyNowWrapper();
        wrapper.setUserId(userId);
        wrapper.setJobIid(jobId);
        // Status "1" is the value sent for each application made here.
        wrapper.setStatus("1");
        // Goes through the app's own Network client and waits for its callback, so the application
        // exists before any screen opens.
        TestHost.<ResponseResult>await(callback -> new Network().applyJobNow(wrapper, callback));
    }

    /** The user's applications as the stand-in stored them (Jobs/MyJobs). */
    private static String myJobs(String userId) throws IOException {
        // A plain GET against the configured base URL, bypassing the app's client.
        try (Scanner reply = new Scanner(new URL(Constants.mConnectionUrl + "Jobs/MyJobs?userID=" + userId).openStream(),
                "UTF-8")) {
            // With "\\A" as the delimiter the whole body is one token; an empty body would make
            // next() throw.
            return reply.useDelimiter("\\A").next();
        }
    }

    // ---- reading and filling views ----

    /** The texts the list shows, laid out as the screen would (the test clock draws no frames). */
    private static List<String> shown(RecyclerView list, int textId) {
        // Without frames the RecyclerView never lays itself out, so this binds its rows by hand;
        // measure(0, 0) passes unspecified specs.
        list.measure(0, 0);
        // 480 by 2000 pixels is enough room for every row of these short lists; rows below 2000
        // pixels would not be bound.
        list.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        // Children come in layout order, which is screen order from the top.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), textId));
        }
        return texts;
    }

    /**
     * Texts come back in the same order as the ids.
     */
    private static List<String> texts(Activity activity, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(activity, id));
        }
        return texts;
    }

    /**
     * Each id is a layout that shows a field error; the list keeps their order.
     */
    private static List<String> errors(Activity activity, int... layoutIds) {
        List<String> errors = new ArrayList<>();
        for (int id : layoutIds) {
            errors.add(error(activity, id));
        }
        return errors;
    }

    private static void clickOk() {
        // Presses the positive button of the dialog shown most recently, so an older dialog is
        // never the one dismissed.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
    }
}
