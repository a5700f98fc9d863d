/*
 * Shows the details of one job received in the launching intent and offers apply, refer and
 * guest-login actions. onCreate binds the views and calls updateUi. updateUi reads the
 * JobsListBean from the "jobDetails" extra and sets which apply layouts are visible from the
 * applied flag, the guest state and the job status. It then fills the text views and loads the
 * company logo. Apply starts ApplyJobActivity for a result, and when that returns USERLOGIN this
 * screen finishes too. The guest action hands a GUESTLOGIN result back to the caller.
 */
package com.renvivik.happyminds.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.JobsListBean;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.util.Constants;
import com.renvivik.happyminds.util.Utils;
import com.squareup.picasso.Picasso;

public class JobInfoActivity extends AppCompatActivity {

    @Bind(R.id.job_apply_layout)
    protected LinearLayout applyJobLayout = null;

    @Bind(R.id.apply_job_layout)
    protected LinearLayout appliedJobLayout = null;

    @Bind(R.id.apply_guest_layout)
    protected LinearLayout applyGuestLayout = null;

    @Bind(R.id.job_status)
    protected TextView jobStatusTextview = null;

    @Bind(R.id.companylogo_app)
    protected ImageView companyLogoImageView = null;

    @Bind(R.id.header_text)
    protected TextView headerText = null;

    @Bind(R.id.job_titleName)
    protected TextView titleTextView = null;

    @Bind(R.id.location_textview)
    protected TextView locationTextView = null;

    @Bind(R.id.members_texview)
    protected TextView membersTextView = null;

    @Bind(R.id.job_referal_text)
    protected TextView referalAmountTextView = null;

    @Bind(R.id.exp_textview)
    protected TextView experienceTextView = null;

    @Bind(R.id.date_textview)
    protected TextView dateTextView = null;

    @Bind(R.id.description_tjobs_ext)
    protected TextView jobDescriptionTextView = null;

    @Bind(R.id.technical_description)
    protected TextView teckSkillsDescriptionTextView = null;

    @Bind(R.id.image_video)
    protected ImageView imageViewVideo = null;

    @Bind(R.id.image_video_layout)
    protected LinearLayout imageLinearlayout = null;

    private boolean isGuest = false;
    private boolean isApplied = false;

    private String TitleName = null;

    private Bundle extras = null;

    /**
     * This default bean is replaced in updateUi by the one passed in the intent. The refer and
     * apply actions forward that bean.
     */
    JobsListBean jobsListBean = new JobsListBean();

    private Storage storage;
    ProgressDialog progressDialog;
    private final Network network = new Network();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_description_jobs);
        ButterKnife.bind(this);

        progressDialog = new ProgressDialog(this, R.style.My_Dialog);
        storage = new Storage(this);
        updateUi();
    }

    @SuppressLint("SetTextI18n")
    private void updateUi() {

        // The launching intent must carry extras with a "jobDetails" JobsListBean. Every field
        // below is filled from it.
        extras = getIntent().getExtras();
        jobsListBean = (JobsListBean) extras.get("jobDetails");
        Utils.USER_ID = storage.getValue("user_id");

        try {
            // The flag is unboxed from the extras. If "appliedJob" is missing, the unboxing
            // throws, and the catch below then also skips the guest and status checks.
            isApplied = (boolean) extras.get("appliedJob");
            if (isApplied) {
                applyJobLayout.setVisibility(View.GONE);
            }
            // A guest with no stored user id sees the guest-login layout in place of the apply
            // layout.
            if (Utils.GUEST_LOGIN && Utils.USER_ID.isEmpty()) {
                applyJobLayout.setVisibility(View.GONE);
                applyGuestLayout.setVisibility(View.VISIBLE);
            }

            // A status of 1 marks the job as applied: the layout is greyed out, disabled and
            // relabelled. A non-numeric status throws NumberFormatException, which is caught
            // below.
            if (Integer.parseInt(jobsListBean.getStatus()) == 1) {
                appliedJobLayout.setBackgroundColor(Color.parseColor("#969292"));
                appliedJobLayout.setEnabled(false);
                jobStatusTextview.setText("Job Applied");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        headerText.setText(jobsListBean.getJobTitle());
        titleTextView.setText(jobsListBean.getJobTitle());
        locationTextView.setText(jobsListBean.getLocation());
        membersTextView.setText(jobsListBean.getStrPositions());
        experienceTextView.setText(jobsListBean.getExperience());
        dateTextView.setText(jobsListBean.getGetPostedDate());
        jobDescriptionTextView.setText(jobsListBean.getJobDescription());
        teckSkillsDescriptionTextView.setText(jobsListBean.getTechnicalSkills());
        if (jobsListBean.getReferralAmount() != null) {

            try {
                // The formatted amount is appended after a space to the text the view already
                // holds. If formatting throws, the whole referral line is hidden.
                referalAmountTextView.append(" " + Utils.numberAsAmount(jobsListBean.getReferralAmount()));

            } catch (Exception ex) {
                referalAmountTextView.setVisibility(View.GONE);
            }
        } else

        {
            referalAmountTextView.setVisibility(View.GONE);
        }

        // The video image and its container are always hidden on this screen.
        imageViewVideo.setVisibility(View.GONE);
        imageLinearlayout.setVisibility(View.GONE);

        // The logo is resized to 600 by 200 pixels, and the placeholder drawable shows until it
        // loads or when the load fails.
        Picasso.with(this).load(jobsListBean.getmImage()).resize(600, 200).placeholder(R.drawable.myaccount_logo).into(companyLogoImageView);
    }

    @OnClick(R.id.refer_friend_layout)
    void onClickReferButton() {

        Intent intent = new Intent(this, ReferFriendActivity.class);
        // The same job bean is passed on, so the refer screen receives the job under the same
        // "jobDetails" key.
        intent.putExtra("jobDetails", jobsListBean);
        startActivity(intent);

    }

    @OnClick(R.id.job_apply_layout)
    void onClickApplyButton() {
        // Only an active job with status 0 opens the apply screen. For an applied job with status
        // 1, the tap does nothing.
        if (jobsListBean.isActive() && Integer.parseInt(jobsListBean.getStatus()) == 0) {
            Intent intent = new Intent(this, ApplyJobActivity.class);
            intent.putExtra("jobDetails", jobsListBean);
            // The request code is USERLOGIN, but onActivityResult checks only the result code.
            startActivityForResult(intent, Constants.USERLOGIN);
        }

    }

    @OnClick(R.id.backbutton_arrow_img)
    void onBackButton() {
        finish();
    }

    @OnClick(R.id.apply_guest_layout)
    void onGuestApplyLogin() {
        Intent it = getIntent();
        // Returns the launching intent to the caller with result GUESTLOGIN and closes this screen.
        setResult(Constants.GUESTLOGIN, it);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any child finishing with USERLOGIN closes this screen
        // too.
        if (resultCode == Constants.USERLOGIN) {
            finish();
        }

    }

}
