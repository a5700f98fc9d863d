/*
 * Connects ForgotPasswordActivity's annotated fields and click handlers to views in its layout.
 * bind looks up each required view by id, assigns the email layout and text field, and wires the
 * submit and return buttons to onSubmit and onSignIn through debouncing listeners. unbind clears
 * only the two fields and leaves the listeners on the views.
 */
package com.renvivik.happyminds.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvivik.happyminds.R;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.input_layout_email_verify, "field 'mUserEmailLayout'");
    target.mUserEmailLayout = finder.castView(view, R.id.input_layout_email_verify, "field 'mUserEmailLayout'");
    view = finder.findRequiredView(source, R.id.input_email_edittext, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.input_email_edittext, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.btn_submit_email, "method 'onSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_return_back, "method 'onSignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSignIn();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mUserEmailLayout = null;
    target.mEmailEditText = null;
  }
}
