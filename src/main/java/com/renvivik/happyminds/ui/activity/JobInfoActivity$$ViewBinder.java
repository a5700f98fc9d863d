/*
 * Connects JobInfoActivity's view fields and click handlers to the views in its layout through
 * ButterKnife's Finder. bind finds each view by resource id as a required view, casts it into the
 * activity's matching field, and wires click listeners that forward to the activity's handler
 * methods. Some ids are only fields, some only click targets, and two are both. unbind sets back
 * to null every field that bind assigned.
 */
package com.renvivik.happyminds.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvivik.happyminds.R;

public class JobInfoActivity$$ViewBinder<T extends com.renvivik.happyminds.ui.activity.JobInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // job_apply_layout is both stored as applyJobLayout and made clickable. A tap calls
    // onClickApplyButton, which opens the apply screen only for active jobs whose status is 0.
    view = finder.findRequiredView(source, R.id.job_apply_layout, "field 'applyJobLayout' and method 'onClickApplyButton'");
    target.applyJobLayout = finder.castView(view, R.id.job_apply_layout, "field 'applyJobLayout'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start the
    // apply screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClickApplyButton();
      }
    });
    // The names cross over here: apply_job_layout goes into appliedJobLayout, while
    // job_apply_layout above goes into applyJobLayout. updateUi greys out and disables
    // appliedJobLayout for jobs whose status is 1.
    view = finder.findRequiredView(source, R.id.apply_job_layout, "field 'appliedJobLayout'");
    target.appliedJobLayout = finder.castView(view, R.id.apply_job_layout, "field 'appliedJobLayout'");
    // The guest layout is also both a field and a click target. updateUi makes it visible only for
    // a guest login with an empty user id, and a tap returns a guest-login result to the calling
    // screen.
    view = finder.findRequiredView(source, R.id.apply_guest_layout, "field 'applyGuestLayout' and method 'onGuestApplyLogin'");
    target.applyGuestLayout = finder.castView(view, R.id.apply_guest_layout, "field 'applyGuestLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onGuestApplyLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.job_status, "field 'jobStatusTextview'");
    target.jobStatusTextview = finder.castView(view, R.id.job_status, "field 'jobStatusTextview'");
    // The company logo view that updateUi loads with Picasso.
    view = finder.findRequiredView(source, R.id.companylogo_app, "field 'companyLogoImageView'");
    target.companyLogoImageView = finder.castView(view, R.id.companylogo_app, "field 'companyLogoImageView'");
    // header_text is the same toolbar id used by the forum screen; here it shows the job title.
    view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
    target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
    view = finder.findRequiredView(source, R.id.job_titleName, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.job_titleName, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.location_textview, "field 'locationTextView'");
    target.locationTextView = finder.castView(view, R.id.location_textview, "field 'locationTextView'");
    view = finder.findRequiredView(source, R.id.members_texview, "field 'membersTextView'");
    target.membersTextView = finder.castView(view, R.id.members_texview, "field 'membersTextView'");
    view = finder.findRequiredView(source, R.id.job_referal_text, "field 'referalAmountTextView'");
    target.referalAmountTextView = finder.castView(view, R.id.job_referal_text, "field 'referalAmountTextView'");
    view = finder.findRequiredView(source, R.id.exp_textview, "field 'experienceTextView'");
    target.experienceTextView = finder.castView(view, R.id.exp_textview, "field 'experienceTextView'");
    view = finder.findRequiredView(source, R.id.date_textview, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.date_textview, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.description_tjobs_ext, "field 'jobDescriptionTextView'");
    target.jobDescriptionTextView = finder.castView(view, R.id.description_tjobs_ext, "field 'jobDescriptionTextView'");
    // Field name spelling is kept as it is in the activity, since bind assigns the activity's
    // field directly by that name.
    view = finder.findRequiredView(source, R.id.technical_description, "field 'teckSkillsDescriptionTextView'");
    target.teckSkillsDescriptionTextView = finder.castView(view, R.id.technical_description, "field 'teckSkillsDescriptionTextView'");
    // Both the video image and its layout are bound only so that updateUi can hide them.
    view = finder.findRequiredView(source, R.id.image_video, "field 'imageViewVideo'");
    target.imageViewVideo = finder.castView(view, R.id.image_video, "field 'imageViewVideo'");
    view = finder.findRequiredView(source, R.id.image_video_layout, "field 'imageLinearlayout'");
    target.imageLinearlayout = finder.castView(view, R.id.image_video_layout, "field 'imageLinearlayout'");
    // refer_friend_layout and the back arrow below are click targets only, with no field. unbind
    // therefore has nothing to clear for them, and their listeners remain set.
    view = finder.findRequiredView(source, R.id.refer_friend_layout, "method 'onClickReferButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClickReferButton();
      }
    });
    view = finder.findRequiredView(source, R.id.backbutton_arrow_img, "method 'onBackButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onBackButton();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The sixteen fields set in bind are cleared in the same order.
    target.applyJobLayout = null;
    target.appliedJobLayout = null;
    target.applyGuestLayout = null;
    target.jobStatusTextview = null;
    target.companyLogoImageView = null;
    target.headerText = null;
    target.titleTextView = null;
    target.locationTextView = null;
    target.membersTextView = null;
    target.referalAmountTextView = null;
    target.experienceTextView = null;
    target.dateTextView = null;
    target.jobDescriptionTextView = null;
    target.teckSkillsDescriptionTextView = null;
    target.imageViewVideo = null;
    target.imageLinearlayout = null;
  }
}
