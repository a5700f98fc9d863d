/*
 * Connects the views of ApplyJobActivity's layout to the activity's fields and sends their clicks
 * to the activity's handler methods. bind looks up each id in the given source through
 * ButterKnife's Finder, casts the view to the field's type and stores it, then attaches a
 * debouncing click listener wherever the activity has a handler. unbind sets the stored fields
 * back to null. bind must run after the activity's content view is set, because the required views
 * are looked up in it.
 */
package com.renvivik.happyminds.ui.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvivik.happyminds.R;

/**
 * The type parameter lets this binder serve ApplyJobActivity or a subclass. The activity's fields
 * are protected, and protected includes package access, so this class in the same package can
 * assign them directly.
 */
public class ApplyJobActivity$$ViewBinder<T extends com.renvivik.happyminds.ui.activity.ApplyJobActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed to each findRequiredView names the field or method that needs the view, so a
   * missing id produces an error that points at that member rather than only at a number.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back arrow is both stored in a field and clickable, so one lookup serves the field
    // assignment and the listener.
    view = finder.findRequiredView(source, R.id.backbutton_arrow_img, "field 'backPressedImageView' and method 'onBackButton'");
    target.backPressedImageView = finder.castView(view, R.id.backbutton_arrow_img, "field 'backPressedImageView'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onBackButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackButton();
      }
    });
    view = finder.findRequiredView(source, R.id.companylogo_apply_now, "field 'companyLogoImageView'");
    target.companyLogoImageView = finder.castView(view, R.id.companylogo_apply_now, "field 'companyLogoImageView'");
    view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
    target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
    view = finder.findRequiredView(source, R.id.current_ctc_layout, "field 'currentCtcLayout'");
    target.currentCtcLayout = finder.castView(view, R.id.current_ctc_layout, "field 'currentCtcLayout'");
    view = finder.findRequiredView(source, R.id.expectedt_ctc_layout, "field 'expectedCtcLayout'");
    target.expectedCtcLayout = finder.castView(view, R.id.expectedt_ctc_layout, "field 'expectedCtcLayout'");
    // The field and the click handler share the name attachTextResumeLayout. Java keeps fields and
    // methods in separate namespaces, so both resolve on the same target.
    view = finder.findRequiredView(source, R.id.attach_text_resume_layout, "field 'attachTextResumeLayout' and method 'attachTextResumeLayout'");
    target.attachTextResumeLayout = finder.castView(view, R.id.attach_text_resume_layout, "field 'attachTextResumeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.attachTextResumeLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.attach_video_resume_layout, "field 'attachVideoResumeLayout'");
    target.attachVideoResumeLayout = finder.castView(view, R.id.attach_video_resume_layout, "field 'attachVideoResumeLayout'");
    // Tapping the video-resume row calls attachVideoResumeLayout, which opens the record-or-browse
    // popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.attachVideoResumeLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.required_video_resume, "field 'requiredRideoResumeTextview'");
    target.requiredRideoResumeTextview = finder.castView(view, R.id.required_video_resume, "field 'requiredRideoResumeTextview'");
    view = finder.findRequiredView(source, R.id.experiece_from_text, "field 'expericenFromtext'");
    target.expericenFromtext = finder.castView(view, R.id.experiece_from_text, "field 'expericenFromtext'");
    view = finder.findRequiredView(source, R.id.experiece_to_text1, "field 'expericenTotext'");
    target.expericenTotext = finder.castView(view, R.id.experiece_to_text1, "field 'expericenTotext'");
    view = finder.findRequiredView(source, R.id.notice_period_spinner_text, "field 'noticePeriodtext'");
    target.noticePeriodtext = finder.castView(view, R.id.notice_period_spinner_text, "field 'noticePeriodtext'");
    view = finder.findRequiredView(source, R.id.edit_text_current_ctc, "field 'currentCtctext'");
    target.currentCtctext = finder.castView(view, R.id.edit_text_current_ctc, "field 'currentCtctext'");
    view = finder.findRequiredView(source, R.id.edit_text_expectedt_ctc_, "field 'expectedCcctext'");
    target.expectedCcctext = finder.castView(view, R.id.edit_text_expectedt_ctc_, "field 'expectedCcctext'");
    view = finder.findRequiredView(source, R.id.text_resume_filename, "field 'mTextFileName'");
    target.mTextFileName = finder.castView(view, R.id.text_resume_filename, "field 'mTextFileName'");
    view = finder.findRequiredView(source, R.id.textvideoresume, "field 'mTextVideoFineName'");
    target.mTextVideoFineName = finder.castView(view, R.id.textvideoresume, "field 'mTextVideoFineName'");
    view = finder.findRequiredView(source, R.id.title_name_jobapply, "field 'mTextTitleName'");
    target.mTextTitleName = finder.castView(view, R.id.title_name_jobapply, "field 'mTextTitleName'");
    view = finder.findRequiredView(source, R.id.location_description_jobapply, "field 'mTextLocation'");
    target.mTextLocation = finder.castView(view, R.id.location_description_jobapply, "field 'mTextLocation'");
    view = finder.findRequiredView(source, R.id.experience_description_jobapply, "field 'mTextExperinece'");
    target.mTextExperinece = finder.castView(view, R.id.experience_description_jobapply, "field 'mTextExperinece'");
    view = finder.findRequiredView(source, R.id.posteddate_description_jobapply, "field 'mTextDate'");
    target.mTextDate = finder.castView(view, R.id.posteddate_description_jobapply, "field 'mTextDate'");
    // These three image views are looked up with findOptionalView, so a layout that lacks them
    // leaves the fields null instead of failing the bind. This matches the @Nullable marks on the
    // activity's fields, and the activity later reassigns them from its popup dialog.
    view = finder.findOptionalView(source, R.id.recorvideo_imag, null);
    target.mRecordVideoImageView = finder.castView(view, R.id.recorvideo_imag, "field 'mRecordVideoImageView'");
    view = finder.findOptionalView(source, R.id.browsevideo_imag, null);
    target.mBrowseVideoImage = finder.castView(view, R.id.browsevideo_imag, "field 'mBrowseVideoImage'");
    view = finder.findOptionalView(source, R.id.close_image, null);
    target.mcCloseImage = finder.castView(view, R.id.close_image, "field 'mcCloseImage'");
    // From here on, views are looked up only to attach listeners. No field holds them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.experiece_from_layout, "method 'onExperienceFromLayoutButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onExperienceFromLayoutButton();
      }
    });
    view = finder.findRequiredView(source, R.id.experiece_to_layout, "method 'expericenToLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.expericenToLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.notice_period_layout, "method 'noticePeriodLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.noticePeriodLayout();
      }
    });
    // The submit button calls onApplyButtonClicked, which validates the form and sends the
    // application.
    view = finder.findRequiredView(source, R.id.btn_submit_form, "method 'onApplyButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onApplyButtonClicked();
      }
    });
  }

  /**
   * Drops the activity's references to its views so they are no longer reachable through the
   * target after unbinding. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.backPressedImageView = null;
    target.companyLogoImageView = null;
    target.headerText = null;
    target.currentCtcLayout = null;
    target.expectedCtcLayout = null;
    target.attachTextResumeLayout = null;
    target.attachVideoResumeLayout = null;
    target.requiredRideoResumeTextview = null;
    target.expericenFromtext = null;
    target.expericenTotext = null;
    target.noticePeriodtext = null;
    target.currentCtctext = null;
    target.expectedCcctext = null;
    target.mTextFileName = null;
    target.mTextVideoFineName = null;
    target.mTextTitleName = null;
    target.mTextLocation = null;
    target.mTextExperinece = null;
    target.mTextDate = null;
    target.mRecordVideoImageView = null;
    target.mBrowseVideoImage = null;
    target.mcCloseImage = null;
  }
}
