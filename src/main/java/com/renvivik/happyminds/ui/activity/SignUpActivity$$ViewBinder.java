/*
 * Connects SignUpActivity's view fields and its two click handlers to the views that the Finder
 * searches in source. bind looks up each view by resource id, casts it to its field's type and
 * stores it on the target. It then gives the register and back buttons debounced listeners that
 * call onRegisterPressed and onSign. unbind nulls the twelve view fields so the target no longer
 * holds those views, and leaves the two click listeners in place.
 */
package com.renvivik.happyminds.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvivik.happyminds.R;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is either cast into a field or given a
    // listener before the next lookup overwrites it.
    View view;
    // The quoted text names the member being bound and is used in the error ButterKnife raises
    // when this id is not found under source.
    view = finder.findRequiredView(source, R.id.input_layout_firstname, "field 'mFirstNameLayout'");
    // castView converts the found View to the field's declared type, TextInputLayout here, and
    // uses the same description if the view has another type.
    target.mFirstNameLayout = finder.castView(view, R.id.input_layout_firstname, "field 'mFirstNameLayout'");
    view = finder.findRequiredView(source, R.id.input_layout_lastname, "field 'mLastNameLayout'");
    target.mLastNameLayout = finder.castView(view, R.id.input_layout_lastname, "field 'mLastNameLayout'");
    view = finder.findRequiredView(source, R.id.input_layout_phonenumber, "field 'mPhoneNumberLayout'");
    target.mPhoneNumberLayout = finder.castView(view, R.id.input_layout_phonenumber, "field 'mPhoneNumberLayout'");
    view = finder.findRequiredView(source, R.id.input_layout_email, "field 'mUserEmailLayout'");
    target.mUserEmailLayout = finder.castView(view, R.id.input_layout_email, "field 'mUserEmailLayout'");
    view = finder.findRequiredView(source, R.id.input_layout_passwd, "field 'mPasswordLayout'");
    target.mPasswordLayout = finder.castView(view, R.id.input_layout_passwd, "field 'mPasswordLayout'");
    view = finder.findRequiredView(source, R.id.input_layout_confirm_passwd, "field 'mConfirmpasswordLayout'");
    target.mConfirmpasswordLayout = finder.castView(view, R.id.input_layout_confirm_passwd, "field 'mConfirmpasswordLayout'");
    // The EditText fields are bound after their layouts, but each lookup stands alone, so the
    // order of these pairs does not matter.
    view = finder.findRequiredView(source, R.id.input_firstname, "field 'mFirstNameEditText'");
    target.mFirstNameEditText = finder.castView(view, R.id.input_firstname, "field 'mFirstNameEditText'");
    view = finder.findRequiredView(source, R.id.input_lastname, "field 'mLastNameEditText'");
    target.mLastNameEditText = finder.castView(view, R.id.input_lastname, "field 'mLastNameEditText'");
    view = finder.findRequiredView(source, R.id.input_phonenumber, "field 'mPhoneNumberEditText'");
    target.mPhoneNumberEditText = finder.castView(view, R.id.input_phonenumber, "field 'mPhoneNumberEditText'");
    view = finder.findRequiredView(source, R.id.input_email, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.input_email, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.input_passwd, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.input_passwd, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.input_confirm_password, "field 'mConfirmPasswordEditText'");
    target.mConfirmPasswordEditText = finder.castView(view, R.id.input_confirm_password, "field 'mConfirmPasswordEditText'");
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onRegisterPressed'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap calls onRegisterPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onRegisterPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onSign();
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned; the two buttons only received listeners and were
   * never stored in fields, so they have nothing to clear.
   */
  @Override
  public void unbind(T target) {
    target.mFirstNameLayout = null;
    target.mLastNameLayout = null;
    target.mPhoneNumberLayout = null;
    target.mUserEmailLayout = null;
    target.mPasswordLayout = null;
    target.mConfirmpasswordLayout = null;
    target.mFirstNameEditText = null;
    target.mLastNameEditText = null;
    target.mPhoneNumberEditText = null;
    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mConfirmPasswordEditText = null;
  }
}
