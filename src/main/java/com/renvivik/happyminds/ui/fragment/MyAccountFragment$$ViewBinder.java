/*
 * Wires MyAccountFragment to its inflated layout. bind looks up each view by resource id in source
 * through the Finder and casts it into the matching field of target. For tappable views it
 * attaches a DebouncingOnClickListener that forwards the click to a no-argument method on target.
 * unbind clears only the fields that bind assigned and leaves listeners and views alone, so it
 * belongs after bind on the same target.
 */
package com.renvivik.happyminds.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvivik.happyminds.R;

/**
 * T is bounded by MyAccountFragment so the binder can write the fragment's protected fields and
 * call its protected click methods directly, which works because both classes share a package.
 */
public class MyAccountFragment$$ViewBinder<T extends MyAccountFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root of the fragment's layout, and every lookup goes through finder against it.
   * The quoted string passed with each id names the field or method the view is for, so a report
   * about a missing required view can say which binding needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each castView call takes its target type from the
    // field it is assigned to.
    View view;
    // The seven TextInputLayout wrappers come first; the fragment sets and clears validation
    // errors on them around the EditTexts bound next.
    view = finder.findRequiredView(source, R.id.first_name_layout, "field 'mFirstNameLayout'");
    target.mFirstNameLayout = finder.castView(view, R.id.first_name_layout, "field 'mFirstNameLayout'");
    view = finder.findRequiredView(source, R.id.last_name_layout, "field 'mLastNameLayout'");
    target.mLastNameLayout = finder.castView(view, R.id.last_name_layout, "field 'mLastNameLayout'");
    view = finder.findRequiredView(source, R.id.email_id_layout, "field 'mEmailIdLayout'");
    target.mEmailIdLayout = finder.castView(view, R.id.email_id_layout, "field 'mEmailIdLayout'");
    view = finder.findRequiredView(source, R.id.mobile_number_layout, "field 'mMobileNumberOneLayout'");
    target.mMobileNumberOneLayout = finder.castView(view, R.id.mobile_number_layout, "field 'mMobileNumberOneLayout'");
    view = finder.findRequiredView(source, R.id.mobile_number_layout_two, "field 'mMobileNumberTwoLayout'");
    target.mMobileNumberTwoLayout = finder.castView(view, R.id.mobile_number_layout_two, "field 'mMobileNumberTwoLayout'");
    view = finder.findRequiredView(source, R.id.pan_layout, "field 'mPanlayout'");
    target.mPanlayout = finder.castView(view, R.id.pan_layout, "field 'mPanlayout'");
    view = finder.findRequiredView(source, R.id.passport_layout, "field 'mPassportlayout'");
    target.mPassportlayout = finder.castView(view, R.id.passport_layout, "field 'mPassportlayout'");
    // EditText fields follow; the fragment fills emailIdEditText from storage and disables it
    // right after this method returns.
    view = finder.findRequiredView(source, R.id.edit_text_first_name, "field 'firstNameEditText'");
    target.firstNameEditText = finder.castView(view, R.id.edit_text_first_name, "field 'firstNameEditText'");
    view = finder.findRequiredView(source, R.id.edit_text_last_name, "field 'lastNameEditText'");
    target.lastNameEditText = finder.castView(view, R.id.edit_text_last_name, "field 'lastNameEditText'");
    view = finder.findRequiredView(source, R.id.edit_text_email_id, "field 'emailIdEditText'");
    target.emailIdEditText = finder.castView(view, R.id.edit_text_email_id, "field 'emailIdEditText'");
    view = finder.findRequiredView(source, R.id.edit_text_mobile_number, "field 'mobileNumberOneEditText'");
    target.mobileNumberOneEditText = finder.castView(view, R.id.edit_text_mobile_number, "field 'mobileNumberOneEditText'");
    view = finder.findRequiredView(source, R.id.edit_text_mobile_number_two, "field 'mSecondMobileNumberEditText'");
    target.mSecondMobileNumberEditText = finder.castView(view, R.id.edit_text_mobile_number_two, "field 'mSecondMobileNumberEditText'");
    view = finder.findRequiredView(source, R.id.edit_text_pan, "field 'mPanEditText'");
    target.mPanEditText = finder.castView(view, R.id.edit_text_pan, "field 'mPanEditText'");
    view = finder.findRequiredView(source, R.id.passport_editText, "field 'mPassportEditText'");
    target.mPassportEditText = finder.castView(view, R.id.passport_editText, "field 'mPassportEditText'");
    view = finder.findRequiredView(source, R.id.collegename_editText, "field 'mCollegenameEditText'");
    target.mCollegenameEditText = finder.castView(view, R.id.collegename_editText, "field 'mCollegenameEditText'");
    view = finder.findRequiredView(source, R.id.masterscollegename_editText, "field 'mMasterscollegenameEditText'");
    target.mMasterscollegenameEditText = finder.castView(view, R.id.masterscollegename_editText, "field 'mMasterscollegenameEditText'");
    view = finder.findRequiredView(source, R.id.currentemp_editText, "field 'mCurrentempEditText'");
    target.mCurrentempEditText = finder.castView(view, R.id.currentemp_editText, "field 'mCurrentempEditText'");
    // These TextViews hold values chosen in dialogs rather than typed, and the fragment reads
    // their text back when saving the profile.
    view = finder.findRequiredView(source, R.id.education_text, "field 'mEducationtext'");
    target.mEducationtext = finder.castView(view, R.id.education_text, "field 'mEducationtext'");
    view = finder.findRequiredView(source, R.id.education_text_master, "field 'mMasterEducationtext'");
    target.mMasterEducationtext = finder.castView(view, R.id.education_text_master, "field 'mMasterEducationtext'");
    view = finder.findRequiredView(source, R.id.certification_text, "field 'mCertificationtext'");
    target.mCertificationtext = finder.castView(view, R.id.certification_text, "field 'mCertificationtext'");
    view = finder.findRequiredView(source, R.id.gender_text, "field 'mGendertext'");
    target.mGendertext = finder.castView(view, R.id.gender_text, "field 'mGendertext'");
    view = finder.findRequiredView(source, R.id.dob_text, "field 'mDateOfBirthtext'");
    target.mDateOfBirthtext = finder.castView(view, R.id.dob_text, "field 'mDateOfBirthtext'");
    view = finder.findRequiredView(source, R.id.visa_status_text, "field 'mVisaStatustext'");
    target.mVisaStatustext = finder.castView(view, R.id.visa_status_text, "field 'mVisaStatustext'");
    view = finder.findRequiredView(source, R.id.splash, "field 'splash'");
    target.splash = finder.castView(view, R.id.splash, "field 'splash'");
    // profile_pic_image is both a field and a click target, so its description names both, and the
    // listener goes on the same view that is stored in mPicClose.
    view = finder.findRequiredView(source, R.id.profile_pic_image, "field 'mPicClose' and method 'mPicClose'");
    target.mPicClose = finder.castView(view, R.id.profile_pic_image, "field 'mPicClose'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mPicClose();
      }
    });
    // The three check images are only stored here; taps on the surrounding checkbox layouts, bound
    // further down, switch their backgrounds.
    view = finder.findRequiredView(source, R.id.do_you_hold_validvisa_image, "field 'mDoYouHoldValidVisa'");
    target.mDoYouHoldValidVisa = finder.castView(view, R.id.do_you_hold_validvisa_image, "field 'mDoYouHoldValidVisa'");
    view = finder.findRequiredView(source, R.id.gap_in_career_image, "field 'mGapInCareer'");
    target.mGapInCareer = finder.castView(view, R.id.gap_in_career_image, "field 'mGapInCareer'");
    view = finder.findRequiredView(source, R.id.activly_looking_for_job_image, "field 'mActivlyLookingForJob'");
    target.mActivlyLookingForJob = finder.castView(view, R.id.activly_looking_for_job_image, "field 'mActivlyLookingForJob'");
    // mProfilePic is a TextView whose text the fragment uses as the picked image path or the
    // server's image file name.
    view = finder.findRequiredView(source, R.id.profile_pic_button, "field 'mProfilePic'");
    target.mProfilePic = finder.castView(view, R.id.profile_pic_button, "field 'mProfilePic'");
    // From here on, views are looked up only to attach click listeners and are not kept in fields,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.save_button, "method 'onSaveButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSaveButtonClicked();
      }
    });
    // Each remaining block follows the same pattern: the id of a tappable row, then the fragment
    // method that opens a picker dialog, toggles a check or starts the gallery pick.
    view = finder.findRequiredView(source, R.id.education_layot, "method 'mEducationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mEducationLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.education_layot_master, "method 'mMastersEducationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mMastersEducationLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.certification_layot, "method 'mCertificationsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mCertificationsLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.gender_layot, "method 'mGenderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mGenderLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_layout_one, "method 'mcheckboxOnelayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mcheckboxOnelayout();
      }
    });
    view = finder.findRequiredView(source, R.id.dob_layot, "method 'DateOfBirthLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.DateOfBirthLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_layout_two, "method 'checkboLayoutTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkboLayoutTwo();
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_layout_three, "method 'checkboxLayoutThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkboxLayoutThree();
      }
    });
    view = finder.findRequiredView(source, R.id.visa_status_layot, "method 'mVisaStatusLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mVisaStatusLayout();
      }
    });
    // Starts the gallery pick; its result comes back through the fragment's onActivityResult.
    view = finder.findRequiredView(source, R.id.profile_pic_layout, "method 'mProfilePicLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mProfilePicLayout();
      }
    });
  }

  /**
   * Nulls every field set in bind, the same 29, so the fragment no longer holds the old views once
   * its view is gone. Click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mFirstNameLayout = null;
    target.mLastNameLayout = null;
    target.mEmailIdLayout = null;
    target.mMobileNumberOneLayout = null;
    target.mMobileNumberTwoLayout = null;
    target.mPanlayout = null;
    target.mPassportlayout = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.emailIdEditText = null;
    target.mobileNumberOneEditText = null;
    target.mSecondMobileNumberEditText = null;
    target.mPanEditText = null;
    target.mPassportEditText = null;
    target.mCollegenameEditText = null;
    target.mMasterscollegenameEditText = null;
    target.mCurrentempEditText = null;
    target.mEducationtext = null;
    target.mMasterEducationtext = null;
    target.mCertificationtext = null;
    target.mGendertext = null;
    target.mDateOfBirthtext = null;
    target.mVisaStatustext = null;
    target.splash = null;
    target.mPicClose = null;
    target.mDoYouHoldValidVisa = null;
    target.mGapInCareer = null;
    target.mActivlyLookingForJob = null;
    target.mProfilePic = null;
  }
}
