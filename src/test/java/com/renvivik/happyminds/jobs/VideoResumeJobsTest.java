/*
 * Tests the Video Resumes screen of MainActivity for a user signed up through TestHost, reading
 * its ListViews directly. The before-method signs Asha up and opens that screen. It waits for the
 * two samples the server lists, so every test starts from them. Tests search, tap rows, switch to
 * the user's own list and upload through the popup. An upload comes either from a picked file,
 * answered as a chooser result, or from a recording through VideoCaptureActivity. Each upload is
 * checked by waiting for the user's list to grow.
 */
package com.renvivik.happyminds.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.TestHost;
import com.renvivik.happyminds.network.UploadFileOrVideo;
import com.renvivik.happyminds.network.json.SignUpWrapper;
import com.renvivik.happyminds.network.json.VideoResumesResponse;
import com.renvivik.happyminds.ui.listener.VideoCaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import standin.api.ApiServer;

import static com.renvivik.happyminds.TestHost.answer;
import static com.renvivik.happyminds.TestHost.click;
import static com.renvivik.happyminds.TestHost.returnResult;
import static com.renvivik.happyminds.TestHost.search;
import static com.renvivik.happyminds.TestHost.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13: the Video Resumes screen for a signed-in user, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoResumeJobsTest {

    private ApiServer api;
    /**
     * Id returned for Asha's sign-up. The direct upload in the first test sends it, so the file
     * belongs to her list.
     */
    private String userId;
    /**
     * Screen that every helper reads lists, rows and popups from.
     */
    private Activity main;

    @Before
    public void openVideoResumes() throws IOException {
        api = TestHost.startApi();
        SignUpWrapper user = new SignUpWrapper();
        user.setEmail("asha@example.com");
        user.setRegisterPassword("secret12");
        user.setFirstName("Asha");
        userId = TestHost.signUp(user);
        main = TestHost.openMain(R.string.label_video_resumes_drawer).get();
        // Two rows means the sample list has loaded, so no test starts on an empty list.
        TestHost.waitUntil(() -> list(R.id.video_resume_listview).getCount() == 2);
    }

    @After
    public void stop() {
        TestHost.stopApi(api);
    }

    /**
     * The search is case-insensitive: ANALYST leaves only the analyst sample. An upload then
     * appears in the user's own list, which hides the sample list and shows the upload button.
     * Search filters that list too.
     */
    @Test
    public void samplesAndMineAreListedAndSearchFiltersTheShownList() throws IOException {
        assertEquals("Sample video resume: developer", name(R.id.video_resume_listview, 0));
        TestHost.waitUntil(() -> previewShown(R.id.video_resume_listview, 0));
        search(main, "ANALYST");
        assertEquals(1, list(R.id.video_resume_listview).getCount());
        assertEquals("Sample video resume: analyst", name(R.id.video_resume_listview, 0));

        // Uploads as the screen would, with job id "0" and Asha's id, and expects the reply
        // "true".
        assertEquals("true", new UploadFileOrVideo().upload(video("intro.mp4"), "0", userId));
        click(main, R.id.myself_resme_layout);
        TestHost.waitUntil(() -> list(R.id.video_resume_myself_listview).getCount() == 1);
        assertEquals(View.GONE, list(R.id.video_resume_listview).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.upload_resume).getVisibility());
        assertEquals("intro.mp4", name(R.id.video_resume_myself_listview, 0));
        // "nothing" matches no file name, so the user's list empties.
        search(main, "nothing");
        assertEquals(0, list(R.id.video_resume_myself_listview).getCount());
        // a video uploaded after a search shows once the list is reloaded
        search(main, "");
        // The search is cleared first, so the reloaded list is unfiltered and both videos count.
        click(main, R.id.upload_resume);
        pick(video("second.mp4"));
        TestHost.waitUntil(() -> list(R.id.video_resume_myself_listview).getCount() == 2);
    }

    @Test
    public void tappingAResumeAfterASearchPlaysTheTappedOne() {
        // After filtering, position 0 is the analyst sample. The view intent must carry that row's
        // URL and type, not those of the first unfiltered row.
        search(main, "analyst");
        shadowOf(list(R.id.video_resume_listview)).performItemClick(0);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://api.example/samples/sample-analyst.mp4", play.getDataString());
        assertEquals("video/mp4", play.getType());
    }

    @Test
    public void aPickedVideoIsUploadedAndListedButOtherFilesAreNot() throws IOException {
        // A picked .txt is refused with a toast. A picked .mp4 uploads, shows the uploaded toast
        // and becomes the only row with its preview.
        openUploadPopup();
        pick(video("notes.txt"));
        assertEquals("This video format is not supported", ShadowToast.getTextOfLatestToast());

        pick(video("my-intro.mp4"));
        TestHost.waitUntil(() -> list(R.id.video_resume_myself_listview).getCount() > 0);
        assertEquals("Video resume uploaded.", ShadowToast.getTextOfLatestToast());
        // Exactly one row shows that the refused text file was never uploaded.
        assertEquals(1, list(R.id.video_resume_myself_listview).getCount());
        assertEquals("my-intro.mp4", name(R.id.video_resume_myself_listview, 0));
        TestHost.waitUntil(() -> previewShown(R.id.video_resume_myself_listview, 0));
    }

    @Test
    public void aRecordedVideoIsUploadedAndACancelledOneIsReported() throws IOException {
        // A cancelled recording gives a failure toast. An accepted one uploads a file named VID_,
        // then digits, then .mp4.
        openUploadPopup();
        record(Activity.RESULT_CANCELED);
        assertEquals("Video recording failed.", ShadowToast.getTextOfLatestToast());

        record(Activity.RESULT_OK);
        TestHost.waitUntil(() -> list(R.id.video_resume_myself_listview).getCount() == 1);
        assertTrue(name(R.id.video_resume_myself_listview, 0).matches("VID_\\d+\\.mp4"));
    }

    private ListView list(int id) {
        // Casts without a check, so only ListView ids may be passed.
        return (ListView) main.findViewById(id);
    }

    private String name(int listId, int position) {
        // Rows are VideoResumesResponse items, and the tests compare their file names.
        return ((VideoResumesResponse) list(listId).getItemAtPosition(position)).getFileName();
    }

    /**
     * Whether the row shows the preview the stand-in serves, as the adapter sizes it (2:1). Picasso
     * hands its image over after 200 ms of the app's clock, so the clock moves on.
     */
    private boolean previewShown(int listId, int position) {
        // Each call moves the clock 100 ms, so waitUntil needs at least two calls to pass the 200
        // ms handover.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Drawable image = ((ImageView) list(listId).getChildAt(position).findViewById(R.id.video_image)).getDrawable();
        // The height must be half the width, with integer division: 400 wide needs 200 high, and
        // 401 wide also needs 200.
        return image instanceof BitmapDrawable
                && ((BitmapDrawable) image).getBitmap().getHeight() == ((BitmapDrawable) image).getBitmap().getWidth() / 2;
    }

    private static File video(String name) throws IOException {
        // Passes a file in external storage to write and returns its result, giving the picker and
        // the upload a real file.
        return write(new File(Environment.getExternalStorageDirectory(), name));
    }

    private void openUploadPopup() {
        // The upload button is shown only on the user's own list, so that list is opened first.
        click(main, R.id.myself_resme_layout);
        click(main, R.id.upload_resume);
    }

    /** Taps browse in the upload popup; the file picker answers with the file. */
    private void pick(File file) {
        // The popup is the latest dialog, which the upload button opened.
        Dialog popup = ShadowDialog.getLatestDialog();
        click(popup.findViewById(R.id.browsevideo_imag));
        // The chooser's answer carries a file URI to the picked file as its data.
        answer(main, Intent.ACTION_CHOOSER, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps record in the upload popup; the camera app records (or is cancelled) for VideoCaptureActivity. */
    private void record(int cameraResult) throws IOException {
        Dialog popup = ShadowDialog.getLatestDialog();
        click(popup.findViewById(R.id.recorvideo_imag));
        // Robolectric does not launch started activities, so VideoCaptureActivity is built by hand
        // from the intent main sent.
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity capture = Robolectric.buildActivity(VideoCaptureActivity.class, request.intent).setup().get();
        IntentForResult camera = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        if (cameraResult == Activity.RESULT_OK) {
            // A file is written at the camera's EXTRA_OUTPUT path only on success, so a cancelled
            // recording leaves nothing to upload.
            write(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        }
        // Delivers the camera result to the capture screen, then returnResult hands the capture's
        // result back to main.
        shadowOf(capture).receiveResult(camera.intent, cameraResult, new Intent());
        returnResult(capture, main);
    }
}
