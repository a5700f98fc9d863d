/*
 * Shows two lists of video resumes, a sample list and the user's own, with two tab layouts to
 * switch between them, and lets the user play, filter and upload videos. onCreate stores the user
 * id in Utils.USER_ID and starts the sample request, and onCreateView binds the views and builds
 * adapters over the two shared lists. Network callbacks refill those lists on the UI thread and
 * give each list view a fresh adapter. Search builds filtered adapters from the lists without
 * changing them. An upload runs through a popup dialog, then an activity result that sets mFile,
 * then a background task that posts the file and reloads the user's list.
 */
package com.renvivik.happyminds.ui.fragment;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.UploadFileOrVideo;
import com.renvivik.happyminds.network.json.VideoResumesResponse;
import com.renvivik.happyminds.ui.adapter.SelfVideoResumeAdapter;
import com.renvivik.happyminds.ui.adapter.VideoResumeAdapter;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.ui.listener.VideoCaptureActivity;
import com.renvivik.happyminds.util.Constants;
import com.renvivik.happyminds.util.Utils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * The fragment is its own listener for item clicks on both lists and for query changes from the
 * search view.
 */
public class VideoResumesFragment extends Fragment implements AdapterView.OnItemClickListener, SearchView.OnQueryTextListener{
    private static final String TAG = "VideoResumesFragment";
    @Bind(R.id.video_resume_listview)
    protected ListView mVideoListView = null;
    @Bind(R.id.video_resume_myself_listview)
    protected ListView mMySelfListView = null;
    @Bind(R.id.myself_view)
    protected View mMySelfVideoview = null;
    @Bind(R.id.active_resume_view)
    protected View mActiveVideoview = null;
    @Bind(R.id.active_resume_layout)
    protected LinearLayout mActiveVideoLayout = null;
    @Bind(R.id.myself_resme_layout)
    protected LinearLayout mMySelfVideoLayout = null;
    @Bind(R.id.upload_resume)
    protected Button uploadResume = null;
    protected ImageView mRecordVideoImageView = null;
    protected ImageView mBrowseVideoImage = null;
    protected ImageView mcCloseImage = null;
    private VideoResumeAdapter mVideoResumeAdapter = null;
    private SelfVideoResumeAdapter mMySelfVideoAdapter = null;
    private final Network network = new Network();
    /**
     * Holds the last unfiltered sample response, and is empty until one arrives. The response
     * handler refills this same instance, and search only reads it.
     */
    private ArrayList<VideoResumesResponse> sampleVideoResumesArray = new ArrayList<>();
    /**
     * Same role for the user's own videos, filled through selfVideos.
     */
    private ArrayList<VideoResumesResponse> selfVideoResumesArray = new ArrayList<>();
    /**
     * Shared by both list requests and the upload task; each success or failure path of these
     * dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Upload popup built in updateUI. uploadRessume shows it, and an accepted pick or a successful
     * upload closes it.
     */
    private Dialog dialog;
    /**
     * The file to upload. onActivityResult sets it just before uploadVideo, whose background step
     * reads it.
     */
    private File mFile;
    private View view;
    private Storage storage;
    /**
     * Path resolved from the Uri of a picked video.
     */
    String selectedPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the search view never appears.
        setHasOptionsMenu(true);
        progressDialog = new ProgressDialog(getActivity(), R.style.My_Dialog);
        storage = new Storage(getActivity());
        // Stored before any request runs, because selfVideos and the upload task read the id from
        // this static field.
        Utils.USER_ID = storage.getValue("user_id");

        // Starts the sample list request; its result is applied to mVideoListView on the UI
        // thread.
        sampleVideos();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_video_resumes, container, false);

        // Fills the @Bind fields through the ViewBinder; updateUI relies on them being set.
        ButterKnife.bind(this, view);

        updateUI();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.main, menu);
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();

        // Every keystroke and every submit reaches serachQuery through this listener.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        serachQuery(query);
        // Returning false leaves SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        serachQuery(newText);
        return false;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search_menu) {
            // The search menu item is consumed here; the filtering itself runs through the query
            // listener.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void updateUI() {
        // Taps on both lists are handled by onItemClick in this fragment.
        mVideoListView.setOnItemClickListener(this);
        mMySelfListView.setOnItemClickListener(this);
        // The adapters wrap the shared lists, which are still empty if the request has not
        // finished yet.
        mVideoResumeAdapter = new VideoResumeAdapter(getActivity(), sampleVideoResumesArray);
        mVideoListView.setAdapter(mVideoResumeAdapter);
        mVideoResumeAdapter.notifyDataSetChanged();
        mMySelfVideoAdapter = new SelfVideoResumeAdapter(getActivity(), selfVideoResumesArray);
        mMySelfListView.setAdapter(mMySelfVideoAdapter);
        mMySelfVideoAdapter.notifyDataSetChanged();

        mVideoListView.setAdapter(mVideoResumeAdapter);

        // One popup instance is reused for every upload attempt, and uploadRessume looks up its
        // view ids each time.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.video_popup_layout);
    }

    private void sampleVideos() {
        // When offline, no request is made and only a connection message appears, so the progress
        // dialog never opens.
        if (Utils.isConnectingToInternet(getActivity())) {
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.label_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            // Same call as selfVideos, but with an empty id instead of the user id. The callbacks
            // go to onSuccesSampleRefResponse or onFailure.
            network.videoResumes("", new RequestCallback<ArrayList<VideoResumesResponse>>() {
                @Override
                public void onSuccess(final ArrayList<VideoResumesResponse> response) {
                    onSuccesSampleRefResponse(response);
                }

                @Override
                public void onFailed(final String message) {
                    onFailure(message);

                }
            });
        } else {
            dialog(getResources().getString(R.string.label_connection));

        }
    }

    private void selfVideos() {
        if (Utils.isConnectingToInternet(getActivity())) {
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.label_loading));
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            network.videoResumes(Utils.USER_ID, new RequestCallback<ArrayList<VideoResumesResponse>>() {
                @Override
                public void onSuccess(final ArrayList<VideoResumesResponse> response) {
                    onSuccesSelfVideoResponse(response);
                }

                @Override
                public void onFailed(final String message) {
                    onFailure(message);
                }
            });
        } else {
            dialog(getResources().getString(R.string.label_connection));

        }
    }

    private void onFailure(final String message) {
        try {
            // A detached fragment has no activity, so the message is dropped; any exception here
            // is swallowed.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs on the UI thread because the request callback may arrive off it, and adapters must be
     * notified on the UI thread. The list instance handed to the adapter in updateUI is refilled
     * in place, and the list view gets an adapter over it again, as a search may have replaced it.
     */
    private void onSuccesSelfVideoResponse(final ArrayList<VideoResumesResponse> response) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                progressDialog.dismiss();
                selfVideoResumesArray.clear();
                selfVideoResumesArray.addAll(response);
                mMySelfVideoAdapter = new SelfVideoResumeAdapter(getActivity(), selfVideoResumesArray);
                mMySelfListView.setAdapter(mMySelfVideoAdapter);
            }
        });
    }

    /**
     * Mirrors the handler for the user's list: it clears and refills the shared sample list on the
     * UI thread, then sets a new adapter over it. This replaces any filtered adapter that a search
     * left behind.
     */
    private void onSuccesSampleRefResponse(final ArrayList<VideoResumesResponse> response) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                progressDialog.dismiss();
                sampleVideoResumesArray.clear();
                sampleVideoResumesArray.addAll(response);
                mVideoResumeAdapter = new VideoResumeAdapter(getActivity(), sampleVideoResumesArray);
                mVideoListView.setAdapter(mVideoResumeAdapter);
            }
        });
    }

    private void dialog(String message) {
        // Shows a confirmation dialog whose button only closes it.
        DialogFactory.showAConfirmationDialog(getActivity(), message, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clicing the listview item will retrive the url and call palyVideo method.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // parent is compared by identity to tell the two lists apart. getItemAtPosition reads the
        // list's current adapter, so after a search a position maps into the filtered results.
        // Both branches read getSefieResumeurl.
        if (parent == mMySelfListView)
        {
            playVideo(((VideoResumesResponse) parent.getItemAtPosition(position)).getSefieResumeurl());
            Log.e(TAG, ((VideoResumesResponse) parent.getItemAtPosition(position)).getSefieResumeurl());
        }
        else if(parent == mVideoListView)
        {
            playVideo(((VideoResumesResponse) parent.getItemAtPosition(position)).getSefieResumeurl());
            Log.e(TAG,((VideoResumesResponse) parent.getItemAtPosition(position)).getSefieResumeurl());
        }

    }

    public void playVideo(String path) {
        try {
            File file = new File(path.trim());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The MIME type is guessed from the extension in the path's file name, and that type
            // helps pick a matching player. An unrecognised extension gives no type.
            intent.setDataAndType(Uri.parse(path),
                    URLConnection.guessContentTypeFromName(path));
            startActivity(intent);
        } catch (Exception e) {
            // Reached, for example, when no activity can handle the intent or the path is null
            // (trim throws); the user then sees the video error dialog.
            e.printStackTrace();
            dialog(getResources().getString(R.string.label_err_video));
        }

    }

    private void serachQuery(String searchString) {
        // Filters whichever list is visible, checking the sample list first.
        if(View.VISIBLE ==mVideoListView.getVisibility()) {
            try {
                int textlength = searchString.length();
                ArrayList<VideoResumesResponse> tempArrayList = new ArrayList<VideoResumesResponse>();

                for (VideoResumesResponse bean : sampleVideoResumesArray) {
                    // Names shorter than the query are skipped, since they cannot contain it, and
                    // the match is a case-insensitive substring test. For the query "ab", the name
                    // "Lab.mp4" passes: 2 <= 7, and "lab.mp4" contains "ab". An empty query keeps
                    // every item.
                    if (textlength <= bean.getFileName().length()) {
                        if (bean.getFileName().toLowerCase().contains(searchString.toLowerCase())) {
                            tempArrayList.add(bean);
                        }
                    }
                }

                // The filtered items get a new adapter and sampleVideoResumesArray stays
                // unchanged, so clearing the query brings back the full list.
                mVideoResumeAdapter = new VideoResumeAdapter(getActivity(), tempArrayList);
                mVideoListView.setAdapter(mVideoResumeAdapter);
            } catch (Exception e) {
                // A null file name throws inside the loop; the previous adapter stays on the list
                // and only this toast appears.
                Toast.makeText(getActivity(), "No name Found", Toast.LENGTH_SHORT).show();
            }
            // Runs whether or not the filter succeeded, on whichever adapter is current.
            mVideoResumeAdapter.notifyDataSetChanged();
        } else  if(View.VISIBLE ==mMySelfListView.getVisibility()) {
            // Reached only when the sample list is hidden; applies the same filter to the user's
            // own list.
            try {
                int textlength = searchString.length();
                ArrayList<VideoResumesResponse> tempArrayList = new ArrayList<VideoResumesResponse>();
                for (VideoResumesResponse bean : selfVideoResumesArray) {
                    if (textlength <= bean.getFileName().length()) {
                        if (bean.getFileName().toLowerCase().contains(searchString.toLowerCase())) {
                            tempArrayList.add(bean);
                        }
                    }
                }

                mMySelfVideoAdapter = new SelfVideoResumeAdapter(getActivity(), tempArrayList);
                mMySelfListView.setAdapter(mMySelfVideoAdapter);
            } catch (Exception e) {
                Toast.makeText(getActivity(), "No name Found", Toast.LENGTH_SHORT).show();
            }

            mMySelfVideoAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Switches to the sample tab: it hides the user's list and the upload button, swaps highlight
     * colours with the other tab, and reloads the samples.
     */
    @OnClick(R.id.active_resume_layout)
    protected void mActiveVideoLayout() {
        mMySelfListView.setVisibility(View.GONE);
        mVideoListView.setVisibility(View.VISIBLE);
        uploadResume.setVisibility(View.GONE);
        mMySelfVideoview.setBackgroundColor(getActivity().getResources().getColor(R.color.edit_text_bottom_color));
        mActiveVideoview.setBackgroundColor(getActivity().getResources().getColor(R.color.referal_bottom_line_color));
        mMySelfVideoLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.refral_layout_backgroud_light_grey));
        mActiveVideoLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white_color));
        sampleVideos();
        // Redraws at once with the data already held; the fresh response arrives later through
        // onSuccesSampleRefResponse.
        mVideoResumeAdapter.notifyDataSetChanged();
    }


    /**
     * Mirrors the sample tab switch; the upload button is visible only on this tab.
     */
    @OnClick(R.id.myself_resme_layout)
    protected void mMySelfVideoLayout() {
        mVideoListView.setVisibility(View.GONE);
        mMySelfListView.setVisibility(View.VISIBLE);
        uploadResume.setVisibility(View.VISIBLE);
        mActiveVideoview.setBackgroundColor(getActivity().getResources().getColor(R.color.edit_text_bottom_color));
        mMySelfVideoview.setBackgroundColor(getActivity().getResources().getColor(R.color.referal_bottom_line_color));
        mActiveVideoLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.refral_layout_backgroud_light_grey));
        mMySelfVideoLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white_color));
        // The reload is asynchronous, so the notify below redraws the old data until
        // onSuccesSelfVideoResponse sets a new adapter.
        selfVideos();
        mMySelfVideoAdapter.notifyDataSetChanged();
    }

    /**
     * Called through the ViewBinder when a row becomes selected, as by focus navigation, not on a
     * tap. The item comes from the current adapter, filtered or not.
     */
    @OnItemSelected(R.id.video_resume_myself_listview)
    protected void mMySelfListView(int pos) {
        playVideo(((VideoResumesResponse) mMySelfVideoAdapter.getItem(pos)).getSefieResumeurl());
    }

    @OnItemSelected(R.id.video_resume_listview)
    protected void mVideoListView(int pos) {
        playVideo(((VideoResumesResponse) mVideoResumeAdapter.getItem(pos)).getSefieResumeurl());
    }


    /**
     * Looks up the popup's three images each time and attaches new listeners, replacing those from
     * an earlier showing. An image missing from the popup layout leaves its action unwired.
     */
    @OnClick(R.id.upload_resume)
    protected void uploadRessume () {
        mRecordVideoImageView = (ImageView) dialog.findViewById(R.id.recorvideo_imag);
        mBrowseVideoImage = (ImageView) dialog.findViewById(R.id.browsevideo_imag);
        mcCloseImage = (ImageView) dialog.findViewById(R.id.clossing_img);
        dialog.show();
        if (null != mcCloseImage) {
            mcCloseImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        if (null != mBrowseVideoImage) {
            mBrowseVideoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a chooser limited to video content; the pick returns to
                    // onActivityResult under VIDEO_REQUEST_CODE.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    Uri uri = Uri.parse(Utils.recordedVideoPath().getAbsolutePath());
                    intent.setDataAndType(uri, "video/*");
                    startActivityForResult(Intent.createChooser(intent, "HappyMinds"), Constants.VIDEO_REQUEST_CODE);
                }
            });
        }
        if (null != mRecordVideoImageView) {
            mRecordVideoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The capture activity reports back under CAPTURE_VIDEO_REQUEST_CODE. If
                        // it fails to start, the user gets both a dialog and a toast.
                        Intent intent = new Intent(getActivity(), VideoCaptureActivity.class);
                        startActivityForResult(intent, Constants.CAPTURE_VIDEO_REQUEST_CODE);
                    } catch (Exception e) {
                        dialog(getResources().getString(R.string.label_fail_load_files));
                        Toast.makeText(getActivity(), getResources().getString(R.string.label_fail_load_files),
                                Toast.LENGTH_SHORT).show();

                    }
                }
            });
        }

    }

    private void uploadVideo() {
        // Local AsyncTask: the progress dialog opens on the UI thread, the upload of mFile runs in
        // the background, and the result string is handled back on the UI thread.
        class UploadVideo extends AsyncTask<Void, Void, String> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(getResources().getString(R.string.label_loading));
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                progressDialog.dismiss();
                // Success means only the text "true", in any letter case; any other string is
                // shown to the user as it is. On success the popup closes if open, and the user's
                // list is requested again.
                if (s.equalsIgnoreCase("true")) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    selfVideos();
                    Toast.makeText(getActivity(), getResources().getString(R.string.label_file_video_uploaded), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            protected String doInBackground(Void... params) {
                UploadFileOrVideo u = new UploadFileOrVideo();
                // Reads mFile and Utils.USER_ID when it runs, so both must be set before execute.
                return u.upload(mFile, "0",Utils.USER_ID);
            }
        }
        UploadVideo uv = new UploadVideo();
        uv.execute();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case Constants.VIDEO_REQUEST_CODE:
                // A pick counts only with RESULT_OK; a cancelled chooser does nothing.
                if (resultCode == getActivity().RESULT_OK) {
                    try {

                    Uri uri = data.getData();
                    selectedPath = Utils.getPath(getActivity(), uri);
                    // An empty resolved path is reported as a corrupt file. A null path or missing
                    // data throws instead, and the outer catch shows the same message.
                    if (!selectedPath.isEmpty()) {
                        String mimetype = Utils.getMimeType(selectedPath);
                        // If the MIME check itself throws, the error is ignored and the upload
                        // still goes ahead.
                        try {
                            if (!Utils.videoMimeType(mimetype)) {
                                Toast.makeText(getActivity(), R.string.label_err_msg_video_file_format, Toast.LENGTH_LONG).show();
                                // No loop encloses this break, so it leaves the whole switch and
                                // nothing is uploaded.
                                break;
                            }
                        }  catch (Exception e) {

                        }
                        mFile = new File(selectedPath);
                        uploadVideo();
                        // Closes the popup at once; the upload continues under its own progress
                        // dialog.
                        dialog.dismiss();
                        break;
                    }
                    else
                    {
                        Toast.makeText(getActivity(),getString(R.string.label_err_msg_file_corrupted),Toast.LENGTH_LONG).show();

                    }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        Toast.makeText(getActivity(),getString(R.string.label_err_msg_file_corrupted),Toast.LENGTH_LONG).show();
                    }
                }

                break;

            case Constants.CAPTURE_VIDEO_REQUEST_CODE:
                try {

                    String fileLocation = null;
                    // Here the static flag from the capture flow decides the outcome, not
                    // resultCode.
                    if (Utils.VIDEO_RECORDED) {
                        try {
                            // If the extra cannot be read, fileLocation stays null. new File(null)
                            // then throws a NullPointerException, which the outer catch turns into
                            // the load failure dialog.
                            fileLocation = (String) data.getExtras().get("File_location");
                        } catch (Exception e) {
                        }
                        mFile = new File(fileLocation);

                        uploadVideo();


                    } else {

                        Toast.makeText(getActivity(), getResources().getString(R.string.label_video_record_fail), Toast.LENGTH_LONG).show();
                        // The popup closes here only after a failed recording; after a successful
                        // one, it closes when the upload reports success.
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog(getActivity().getResources().getString(R.string.label_fail_load_files));
                }
                break;

        }
    }


}
