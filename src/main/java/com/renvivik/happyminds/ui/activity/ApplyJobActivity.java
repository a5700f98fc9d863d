/*
 * Lets a user apply for a job passed in through the intent: it shows the job's details, collects
 * an experience range, a notice period and current and expected CTC, attaches a text or video
 * resume, and submits. Each attachment is uploaded as soon as it is picked or recorded, by an
 * AsyncTask that uses UploadFileOrVideo. The application itself goes through Network.applyJobNow
 * only after validation passes. The chosen file travels from onActivityResult to the upload in
 * mFile and selectedPath, and the isTextFile and isVideoFile flags, set when a picker launches,
 * tell the upload which label to update. The submit step then reads those labels to decide which
 * filenames to send.
 */
package com.renvivik.happyminds.ui.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.JobsListBean;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.UploadFileOrVideo;
import com.renvivik.happyminds.network.json.ApplyNowWrapper;
import com.renvivik.happyminds.network.json.ResponseResult;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.ui.dialog.SpinnerDialogView;
import com.renvivik.happyminds.ui.listener.VideoCaptureActivity;
import com.renvivik.happyminds.ui.util.FormValidator;
import com.renvivik.happyminds.util.Constants;
import com.renvivik.happyminds.util.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ApplyJobActivity extends AppCompatActivity {

    private static final String TAG = ApplyJobActivity.class.getSimpleName();

    /**
     * Gives the stored user id, read once at startup for the upload and again when building the
     * application.
     */
    private Storage storage;
    /**
     * Holds this activity, set in onCreate. The three spinner dialogs are built with it, so it
     * must be assigned before any of them opens.
     */
    private Context context;
    /**
     * The file handed to the upload task. It is set in onActivityResult just before uploadVideo,
     * and doInBackground reads it later on a worker thread.
     */
    private File mFile;
    /**
     * Shared by the upload task and the apply request. Each shows it before its work starts and
     * dismisses it when the result comes back.
     */
    private ProgressDialog progressDialog;
    /**
     * The record-or-browse video popup. It is built once in upDateUI and shown again on each tap
     * of the video row.
     */
    private Dialog dialog;
    /**
     * Path of the last picked or recorded file. On a successful upload, onPostExecute writes it
     * into whichever label the flags select.
     */
    private String selectedPath;

    @Bind(R.id.backbutton_arrow_img)
    protected ImageView backPressedImageView = null;

    @Bind(R.id.companylogo_apply_now)
    protected ImageView companyLogoImageView = null;

    @Bind(R.id.header_text)
    protected TextView headerText = null;

    @Bind(R.id.current_ctc_layout)
    protected TextInputLayout currentCtcLayout = null;

    @Bind(R.id.expectedt_ctc_layout)
    protected TextInputLayout expectedCtcLayout = null;

    @Bind(R.id.attach_text_resume_layout)
    protected LinearLayout attachTextResumeLayout = null;

    @Bind(R.id.attach_video_resume_layout)
    protected LinearLayout attachVideoResumeLayout = null;

    @Bind(R.id.required_video_resume)
    protected TextView requiredRideoResumeTextview = null;

    @Bind(R.id.experiece_from_text)
    protected TextView expericenFromtext = null;

    @Bind(R.id.experiece_to_text1)
    protected TextView expericenTotext = null;

    @Bind(R.id.notice_period_spinner_text)
    protected TextView noticePeriodtext = null;

    @Bind(R.id.edit_text_current_ctc)
    protected EditText currentCtctext = null;

    @Bind(R.id.edit_text_expectedt_ctc_)
    protected EditText expectedCcctext = null;

    @Bind(R.id.text_resume_filename)
    protected
    TextView mTextFileName = null;

    @Bind(R.id.textvideoresume)
    protected
    TextView mTextVideoFineName = null;

    @Bind(R.id.title_name_jobapply)
    protected TextView mTextTitleName = null;

    @Bind(R.id.location_description_jobapply)
    protected
    TextView mTextLocation = null;

    @Bind(R.id.experience_description_jobapply)
    protected
    TextView mTextExperinece = null;

    @Bind(R.id.posteddate_description_jobapply)
    protected
    TextView mTextDate = null;

    @Nullable
    @Bind(R.id.recorvideo_imag)
    protected
    ImageView mRecordVideoImageView = null;

    @Nullable
    @Bind(R.id.browsevideo_imag)
    protected
    ImageView mBrowseVideoImage = null;

    @Nullable
    @Bind(R.id.close_image)
    protected
    ImageView mcCloseImage = null;

    private Bundle extras = null;
    /**
     * Starts as an empty bean, so the job-id read in doInBackground has an object to call even
     * before the intent's bean replaces it.
     */
    private JobsListBean bean = new JobsListBean();
    /**
     * Request codes that the switch in onActivityResult uses to tell the text picker, the recorder
     * and the video picker apart. They must stay distinct for the cases to route correctly.
     */
    private static final int FILE_SELECT_CODE = Constants.PICKFILE_REQUEST_CODE;
    private static final int FILE_RECORD_VIDEO = Constants.CAPTURE_VIDEO_REQUEST_CODE;
    private static final int FILE_SELECT_VIDEO_CONTENT = Constants.VIDEO_REQUEST_CODE;
    private final Network network = new Network();

    /**
     * Set when a picker or the recorder is launched, which also clears the other one, since a
     * picker that ends without an upload leaves its flag set. The upload's onPostExecute reads
     * them to decide which label to update, then clears them.
     */
    private boolean isTextFile = false;
    private boolean isVideoFile = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView. ButterKnife.bind must come after
        // it, because it looks the views up in the content already set. upDateUI uses the bound
        // fields, so it runs last.
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_applyjob_layout);
        ButterKnife.bind(this);
        this.context = this;
        Utils.devicePermissions(this);
        upDateUI();
    }

    /*************************************************
     * @purpose prepare dialogs and fill in the job details
     */
    private void upDateUI() {

        progressDialog = new ProgressDialog(this, R.style.My_Dialog);
        storage = new Storage(this);
        // The popup's layout is set once here. attachVideoResumeLayout later finds the record,
        // browse and close images inside it.
        dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.video_popup_layout);

        // The user id is copied into a static in Utils, which the upload task reads in
        // doInBackground.
        Utils.USER_ID = storage.getValue("user_id");
        headerText.setText(R.string.label_apply_now);
        extras = getIntent().getExtras();

        if (extras != null) {
            // The caller must put a JobsListBean under "jobDetails". The cast fails with
            // ClassCastException for any other type.
            bean = (JobsListBean) extras.get("jobDetails");
            // Picasso shows the logo drawable until the company image loads into the view.
            Picasso.with(this).load(bean.getmImage())
                    .placeholder(R.drawable.logo).into(companyLogoImageView);
            mTextTitleName.setText(bean.getJobTitle());
            mTextLocation.setText(bean.getLocation());
            mTextExperinece.setText(bean.getExperience());
            mTextDate.setText(bean.getGetPostedDate());
            // The job id is kept in Utils.JOBID, which onApplyButtonClicked places in the request.
            Utils.JOBID = bean.getJobId();

            // The video row and its required label are made visible only when extras arrived.
            // validatefile decides which resume is required from these visibilities.
            attachVideoResumeLayout.setVisibility(View.VISIBLE);
            requiredRideoResumeTextview.setVisibility(View.VISIBLE);
        }

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each case matches the request code of one launcher: the text picker, the recorder, or
        // the video browse button. Every path that uploads sets mFile first, because uploadVideo
        // reads it from the background thread.
        switch (requestCode) {

            // attach text resume
            case FILE_SELECT_CODE: {
                // Only RESULT_OK goes on, so a cancelled picker does nothing.
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    try {
                        // Utils.getPath turns the content Uri into a filesystem path. If it
                        // returns null, the isEmpty call throws, and the outer catch shows the
                        // corrupted-file toast.
                        selectedPath = Utils.getPath(this, uri);
                        if (!selectedPath.isEmpty()) {
                            String mimetype = Utils.getMimeType(selectedPath);
                            try {
                                // A type that Utils.fileMimeType rejects shows the supported-files
                                // dialog and skips the upload.
                                if (!Utils.fileMimeType(mimetype))
                                    dialog(getResources()
                                            .getString(R.string.label_supported_files), true);
                                else {
                                    mFile = new File(selectedPath);
                                    try {
                                        // The label first shows the Uri's path. After the upload,
                                        // onPostExecute replaces it with selectedPath on success,
                                        // or with the default text-resume label on failure.
                                        mTextFileName.setText(uri.getPath());
                                        uploadVideo();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        dialog(e.getMessage(), true);

                                    }
                                    // This break leaves the switch from inside the try blocks, the
                                    // same as the break at the end of the case.
                                    break;
                                }
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(),
                                        R.string.label_err_msg_file_corrupted,
                                        Toast.LENGTH_LONG).show();

                            }
                        } else
                            Toast.makeText(getApplicationContext(),
                                    R.string.label_err_msg_file_corrupted,
                                    Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(),
                                R.string.label_err_msg_file_corrupted,
                                Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            // This case does not look at resultCode. It goes by the static Utils.VIDEO_RECORDED
            // instead, and reads the path that VideoCaptureActivity returns under "File_location".
            case FILE_RECORD_VIDEO:

                String fileLocation = null;

                try {

                    if (Utils.VIDEO_RECORDED == true) {

                        Bundle bundle = null;

                        try {
                            // If data or the extra is missing, the empty catch leaves fileLocation
                            // null. new File(null) then throws, and the outer catch shows the
                            // load-failure dialog.
                            bundle = data.getExtras();
                            fileLocation = (String) bundle.get("File_location");
                        } catch (Exception e) {
                        }

                        mFile = new File(fileLocation);
                        // onPostExecute names the uploaded file by selectedPath.
                        selectedPath = fileLocation;
                        mTextVideoFineName.setText(fileLocation);
                        uploadVideo();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                getResources()
                                        .getString(R.string.label_video_record_fail),
                                Toast.LENGTH_LONG).show();
                        // A failed recording also closes the video popup, so the user returns to
                        // the form.
                        dialog.dismiss();

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    dialog(getResources().getString(
                            R.string.label_fail_load_files), true);

                }
                break;

            case FILE_SELECT_VIDEO_CONTENT:
                // Unlike the text case, the picked path is not checked for emptiness. A failure to
                // resolve it falls through to the corrupted-file toast.
                if (resultCode == RESULT_OK) {
                    try {

                        // Get the Uri of the selected file
                        Uri uri = data.getData();
                        selectedPath = Utils.getPath(this, uri);
                        String mimetype = Utils.getMimeType(selectedPath);
                        try {

                            // Only a type that videoMimeType rejects stops here. If videoMimeType
                            // throws, the empty catch lets the upload go ahead.
                            if (!Utils.videoMimeType(mimetype)) {
                                dialog(
                                        getResources()
                                                .getString(
                                                        R.string.label_err_msg_video_file_format),
                                        true);
                                // This break exits the whole switch, so neither mFile nor the
                                // label changes and no upload starts.
                                break;
                            }
                        } catch (Exception e2) {
                        }
                        mFile = new File(selectedPath);
                        mTextVideoFineName.setText(selectedPath);
                        // The popup is closed before the upload. onPostExecute dismisses it again
                        // only if it is still showing.
                        dialog.dismiss();
                        uploadVideo();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(),
                                R.string.label_err_msg_file_corrupted,
                                Toast.LENGTH_LONG).show();
                    }

                }

                break;
        }
    }


    /**************************************
     * responsible to handle failure response
     *************************************************************************/

    private void onFailure(final String message) {

        // runOnUiThread runs the block immediately when already on the UI thread and posts it
        // otherwise, so the dismiss and the toast are safe whichever thread the network callback
        // uses.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });

    }

    /*************************************************
     * responsible for success response
     *************************************************************************/
    private void onSuccesResponse(final ResponseResult response) {

        // A JobAppliedStatus of 1 shows the success dialog with dismissOnly false, so confirming
        // ends the screen with result USERLOGIN. Any other status shows the server's message. An
        // exception while reading the response shows a fixed toast instead.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                try {
                    if (response.getJobAppliedStatus() == 1) {
                        dialog(getResources().getString(
                                R.string.label_success_applied), false);
                    } else {
                        Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "format changed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /*************************************************
     * @purpose validate the CTC fields and alert the user
     *************************************************************************/

    private boolean validate() {
        // Both validators run before the &&, so both CTC fields show their errors at the same time
        // instead of stopping at the first.
        boolean isCurrentCtc = FormValidator.notEmptyEditText(currentCtctext,R.string.label_err_msg_current_ctc, currentCtcLayout);
        boolean isExpectedCtc = FormValidator.notEmptyEditText(expectedCcctext,R.string.label_err_msg_expected_ctc, expectedCtcLayout);

        return isCurrentCtc && isExpectedCtc;
    }

    /**
     * Checks from-experience, then to-experience, then notice period, and stops at the first that
     * FormValidator.notSelectedLayout rejects, showing that field's select prompt as a toast. It
     * returns true only when all three pass.
     */
    private boolean validateExperiense() {
        boolean isExperiense = false;
        if (!FormValidator.notSelectedLayout(getResources().getString(R.string.label_select), expericenFromtext, (R.string.label_err_msg_from_exp)))
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.label_select), Toast.LENGTH_SHORT).show();
        else if (!FormValidator.notSelectedLayout(getResources().getString(R.string.label_select), expericenTotext, (R.string.label_err_msg_to_exp)))
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.label_select), Toast.LENGTH_SHORT).show();
        else if (!FormValidator.notSelectedLayout(getResources().getString(R.string.label_select_notice_period), noticePeriodtext, (R.string.label_err_msg_notice_period))) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.label_select_notice_period), Toast.LENGTH_SHORT).show();
        } else {
            isExperiense = true;
        }
        return isExperiense;
    }

    /*************************************************
     * Manage to verify network is not available
     *
     * @purpose check network availability
     *************************************************************************/

    private boolean isNetworkCOnnected() {
        // Returns the result of Utils.isConnectingToInternet and shows the connection toast when
        // it is false.
        boolean isConnected = false;
        if (Utils.isConnectingToInternet(this)) {
            isConnected = true;
        } else
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.label_connection),
                    Toast.LENGTH_SHORT).show();
        return isConnected;
    }

    private boolean validatefile() {
        boolean isFile = false;
        // Picks the required resume from the two rows' visibilities. Text row only needs a text
        // file, video row only needs a video file, both rows need at least one of the two, and
        // both hidden passes. For example, with both rows visible and only a text file attached,
        // the || is satisfied.
        if (attachTextResumeLayout.getVisibility() == View.VISIBLE && attachVideoResumeLayout.getVisibility() == View.GONE) {
            if (FormValidator.notEmptyTextView(getResources().getString(R.string.label_text_resume), mTextFileName, R.string.label_err_msg_textfile))
                isFile = true;
            else
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.label_select_textresume_file), Toast.LENGTH_SHORT).show();
        } else if (attachTextResumeLayout.getVisibility() == View.GONE && attachVideoResumeLayout.getVisibility() == View.VISIBLE) {
            if (FormValidator.notEmptyTextView(getResources().getString(R.string.label_video_resume), mTextVideoFineName, R.string.label_err_msg_videofile))
                isFile = true;
            else
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.label_select_videoresume_file), Toast.LENGTH_SHORT).show();
        } else if (attachTextResumeLayout.getVisibility() == View.VISIBLE && attachVideoResumeLayout.getVisibility() == View.VISIBLE) {
            if (FormValidator.notEmptyTextView(getResources().getString(R.string.label_text_resume), mTextFileName, R.string.label_err_msg_textfile)
                    || FormValidator.notEmptyTextView(getResources().getString(R.string.label_video_resume), mTextVideoFineName, R.string.label_err_msg_videofile))
                isFile = true;
            else
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.label_err_msg_file), Toast.LENGTH_SHORT).show();
        } else
            isFile = true;

        return isFile;
    }

    /************************************
     * To handle untouched area to hide keypad.
     *************************************************************************
     */

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // On each touch-down, if the focused view is an EditText and the touch lands outside it,
        // focus is cleared and the keyboard is hidden. The event still reaches super, so the
        // touched view handles it normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // getGlobalVisibleRect gives screen coordinates, which match getRawX and getRawY.
                // getX and getY would be relative to this window's root view and could miss the
                // rectangle.
                if (!outRect.contains((int) event.getRawX(),
                        (int) event.getRawY())) {
                    v.clearFocus();
                    // hide keypad
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }

        return super.dispatchTouchEvent(event);

    }


    /**
     * Uploads whichever file mFile holds, text resume or video, and updates the matching label
     * from the result.
     */
    private void uploadVideo() {

        // AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground on a
        // worker thread, so only the upload call itself happens off the main thread.
        class UploadVideo extends AsyncTask<Void, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                // The progress dialog cannot be cancelled, so the form stays blocked until
                // onPostExecute dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.setMessage( getResources().getString(R.string.label_loading));

            }


            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                progressDialog.dismiss();
                // The uploader's result "true", in any letter case, means success. Any other
                // string is shown to the user as the error text.
                if (s.equalsIgnoreCase("true")) {

                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // The flag set by the last launcher decides which label changes. Both flags
                    // are reset afterwards, so the next upload starts from false.
                    if (isVideoFile) {
                        mTextVideoFineName.setText(selectedPath);
                        isVideoFile = false;
                    }

                    if (isTextFile) {
                        mTextFileName.setText(selectedPath);
                        isTextFile = false;
                    }


                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.label_file_uploaded), Toast.LENGTH_SHORT).show();

                } else {

                    // On failure the label returns to its default text, which onApplyButtonClicked
                    // treats as no file attached.
                    if (isVideoFile) {
                        mTextVideoFineName.setText(getResources().getString(R.string.label_video_resume));
                        isVideoFile = false;
                    }

                    if (isTextFile) {
                        mTextFileName.setText(getResources().getString(R.string.label_text_resume));
                        isTextFile = false;
                    }


                    Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            protected String doInBackground(Void... params) {

                UploadFileOrVideo uploader = new UploadFileOrVideo();

                // mFile, bean and Utils.USER_ID are read on the worker thread when the task runs,
                // so they must be set before execute is called.
                return uploader.upload(mFile, bean.getJobId(), Utils.USER_ID);
            }
        }

        // A new task is created on every call, because an AsyncTask instance can be executed only
        // once.
        UploadVideo uv = new UploadVideo();
        uv.execute();


    }


    /*************************************************
     * @purpose To show dialog alert, which has been declared by passing property.
     *************************************************************************/

    private void dialog(final String message, final boolean dismissOnly) {

        // With dismissOnly true, confirming only closes the dialog. With false, it ends the screen
        // with result USERLOGIN.
        DialogFactory.showAConfirmationDialog(this, message, 0, new DialogInterface.OnClickListener() {

            // The parameter named dialog shadows the field of the same name, so dismiss closes
            // this confirmation and not the video popup.
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (dismissOnly) {
                    dialog.dismiss();
                } else {
                    Intent intent = getIntent();
                    // The screen's own launching intent is returned as the result data, together
                    // with the USERLOGIN result code.
                    setResult(Constants.USERLOGIN, intent);
                    finish();
                }

            }
        });
    }

    @OnClick(R.id.backbutton_arrow_img)
    protected void onBackButton() {
        finish();
    }

    /*************************************************
     * @purpose navigate to experience from spinner dialog
     *************************************************************************/
    @OnClick(R.id.experiece_from_layout)
    protected void onExperienceFromLayoutButton() {
        // The selection code chooses which list SpinnerDialogView shows, one per field.
        final SpinnerDialogView mSpinnerDialogView = new SpinnerDialogView(context, Constants.EXPERIENCE_FROM_SELECTION);

        mSpinnerDialogView.setCancelable(true);

        // windowAnimations is set on the window's attributes before show, so the DialogAnimation
        // style applies when the dialog opens and closes.
        mSpinnerDialogView.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        mSpinnerDialogView.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The label changes only if an item was picked. Dismissing without a choice leaves
                // selectedListItem empty, and the label keeps its previous text.
                if (!mSpinnerDialogView.selectedListItem.equalsIgnoreCase("")) {
                    expericenFromtext.setText(mSpinnerDialogView.selectedListItem);
                }
            }
        });
        mSpinnerDialogView.show();
    }

    /*************************************************
     * @purpose navigate to experience_to from spinner dialog
     *************************************************************************/
    @OnClick(R.id.experiece_to_layout)
    protected void expericenToLayout() {
        // Same flow as the from-experience picker, but with the to-experience list, and the result
        // goes to expericenTotext.
        final SpinnerDialogView mSpinnerDialogView = new SpinnerDialogView(context, Constants.EXPERIENCE_TO_SELECTION);
        mSpinnerDialogView.setCancelable(true);
        mSpinnerDialogView.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        mSpinnerDialogView.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!mSpinnerDialogView.selectedListItem.equalsIgnoreCase("")) {
                    expericenTotext.setText(mSpinnerDialogView.selectedListItem);
                }
            }
        });
        mSpinnerDialogView.show();
    }

    /*************************************************
     * @purpose navigate to notice_period from spinner dialog
     *************************************************************************/
    @OnClick(R.id.notice_period_layout)
    protected void noticePeriodLayout() {
        // Same flow again, using the notice-period list, and the result goes to noticePeriodtext.
        final SpinnerDialogView mSpinnerDialogView = new SpinnerDialogView(context, Constants.NOTICE_PERIOD_SELECTION);
        mSpinnerDialogView.setCancelable(true);
        mSpinnerDialogView.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        mSpinnerDialogView.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!mSpinnerDialogView.selectedListItem.equalsIgnoreCase("")) {
                    noticePeriodtext.setText(mSpinnerDialogView.selectedListItem);
                }
            }
        });
        mSpinnerDialogView.show();
    }

    /*************************************************
     * @purpose Attach file layout selection to upload file
     *************************************************************************/

    @OnClick(R.id.attach_text_resume_layout)
    protected void attachTextResumeLayout() {
        Intent intent = new Intent(
                Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");

        isTextFile = true;
        isVideoFile = false;
        startActivityForResult(intent, FILE_SELECT_CODE);
    }

    /*************************************************
     * @purpose Attach file layout selection to upload video
     *************************************************************************/

    @Nullable
    @OnClick(R.id.attach_video_resume_layout)
    protected void attachVideoResumeLayout() {

        // The popup's images are found again on every tap, replacing what the binder stored.
        // setOnClickListener replaces any earlier listener, so repeated taps do not stack
        // handlers. The close image is looked up by R.id.clossing_img.
        mRecordVideoImageView = (ImageView) dialog.findViewById(R.id.recorvideo_imag);
        mBrowseVideoImage = (ImageView) dialog.findViewById(R.id.browsevideo_imag);
        mcCloseImage = (ImageView) dialog.findViewById(R.id.clossing_img);
        dialog.show();
        if (mcCloseImage != null) {
            mcCloseImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
        }
        if (mBrowseVideoImage != null) {
            mBrowseVideoImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(
                            Intent.ACTION_GET_CONTENT);
                    Uri mUri = Uri.parse(Utils.recordedVideoPath()
                            .getAbsolutePath());
                    // The data Uri is parsed from the absolute path that Utils.recordedVideoPath
                    // gives. createChooser lets the user choose which app handles the pick.
                    intent.setDataAndType(mUri, "*/*");
                    startActivityForResult(Intent.createChooser(intent, "HappyMinds"), FILE_SELECT_VIDEO_CONTENT);
                    // The flags are set after startActivityForResult, which still comes before the
                    // result, because the result arrives later on the UI thread.
                    isVideoFile = true;
                    isTextFile = false;

                }
            });
        }
        if (mRecordVideoImageView != null) {

            mRecordVideoImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        // Recording happens in VideoCaptureActivity. The FILE_RECORD_VIDEO case
                        // then reads the file path it returns.
                        Intent intent = new Intent(getApplicationContext(), VideoCaptureActivity.class);
                        startActivityForResult(intent, FILE_RECORD_VIDEO);
                        isVideoFile = true;
                        isTextFile = false;
                    } catch (Exception e) {

                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.label_fail_load_files), Toast.LENGTH_SHORT).show();
                    }

                }
            });

        }

    }

    @OnClick(R.id.btn_submit_form)
    protected void onApplyButtonClicked() {


        // When offline, the else branch shows the connection dialog with dismissOnly true, so the
        // user stays on the form.
        if (Utils.isConnectingToInternet(getApplicationContext())) {
            // The && short-circuits, so validateExperiense runs only if the CTC fields pass, and
            // validatefile only if the experience fields pass. Errors therefore appear one group
            // at a time.
            if (!(validate() && validateExperiense() && validatefile())) {
                return;
            }

            // Parsing only happens after validate(), so both CTC fields are non-empty here, but the
            // decimal keyboard still lets a lone "." through.
            double expectedSalary;
            double currentSalary;
            try {
                expectedSalary = Double.parseDouble(expectedCcctext.getText().toString().trim());
                currentSalary = Double.parseDouble(currentCtctext.getText().toString().trim());
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(), R.string.label_err_msg_ctc_number, Toast.LENGTH_SHORT).show();
                return;
            }
            // The expected CTC must be strictly higher. Current 5 with expected 5 shows the salary
            // toast, while current 5 with expected 5.5 goes on to the request.
            if (expectedSalary > currentSalary) {
                ApplyNowWrapper wrapper = new ApplyNowWrapper();

                // The two experience selections are joined with one space, so "2" and "5" are sent
                // as "2 5".
                wrapper.setUserExp(expericenFromtext.getText().toString() + " " + expericenTotext.getText().toString());
                // The trimmed text is sent, not the parsed doubles, so "5.50" goes out as typed.
                wrapper.setCurrentCtc(currentCtctext.getText().toString().trim());
                wrapper.setExpectedCtc(expectedCcctext.getText().toString().trim());

                // A label still equal to its default string counts as no file, and that filename
                // stays unset in the wrapper.
                if (!mTextFileName.getText().toString().equalsIgnoreCase(getResources().getString(R.string.label_text_resume)))
                    wrapper.setResumeFilename(mTextFileName.getText().toString());

                if (!mTextVideoFineName.getText().toString().equalsIgnoreCase(getResources().getString(R.string.label_video_resume)))
                    wrapper.setVideoresumeFilename(mTextVideoFineName.getText().toString());

                wrapper.setNoticePeriod(noticePeriodtext.getText().toString());
                wrapper.setStatus("1");
                // The user id is read again from storage here, not from Utils.USER_ID.
                wrapper.setUserId(storage.getValue("user_id"));
                // The job id comes from Utils.JOBID, which upDateUI set from the intent's bean.
                wrapper.setJobIid(Utils.JOBID);


                // The progress dialog opens before the request and is dismissed in
                // onSuccesResponse or onFailure.
                progressDialog.show();
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(getResources().getString(R.string.label_loading));

                network.applyJobNow(wrapper, new RequestCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(ResponseResult response) {
                        onSuccesResponse(response);
                    }

                    @Override
                    public void onFailed(String message) {
                        onFailure(message);

                    }
                });
            } else {
                Toast.makeText(getApplicationContext(), R.string.label_err_msg_salary_expected, Toast.LENGTH_SHORT).show();
            }
        } else {
            dialog(getResources().getString(R.string.label_connection), true);

        }
    }


}
