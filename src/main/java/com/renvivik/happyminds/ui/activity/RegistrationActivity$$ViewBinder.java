/*
 * Connects a RegistrationActivity to its inflated layout. bind finds each required view by id in
 * the source and casts four of them into the activity's username and password layout and text
 * fields. It gives six clickable views debounced listeners that forward to the activity's click
 * handlers. unbind clears only those four fields, so the listeners set here stay attached to their
 * views. bind must run after the layout is inflated, because every lookup is required.
 */
package com.renvivik.happyminds.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvivik.happyminds.R;

public class RegistrationActivity$$ViewBinder<T extends com.renvivik.happyminds.ui.activity.RegistrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the source, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.input_layout_login, "field 'usernameLayout'");
    target.usernameLayout = finder.castView(view, R.id.input_layout_login, "field 'usernameLayout'");
    view = finder.findRequiredView(source, R.id.input_layout_password, "field 'passwordLayout'");
    target.passwordLayout = finder.castView(view, R.id.input_layout_password, "field 'passwordLayout'");
    view = finder.findRequiredView(source, R.id.input_login, "field 'usernameEditText'");
    target.usernameEditText = finder.castView(view, R.id.input_login, "field 'usernameEditText'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.input_password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.btn_signin, "method 'onClickLoginButton'");
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post has run, so a
    // rapid double tap calls onClickLoginButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLoginButton();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_signup, "method 'onClickSignUpButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSignUpButton();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forgetpassword, "method 'onClickForGotPwdButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickForGotPwdButton();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_guest, "method 'onClickSignINGuestButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSignINGuestButton();
      }
    });
    view = finder.findRequiredView(source, R.id.facebook_layout, "method 'onClickFacebookButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFacebookButton();
      }
    });
    view = finder.findRequiredView(source, R.id.google_layout, "method 'onClickGoogleButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGoogleButton();
      }
    });
  }

  /**
   * Nulls the view fields so the activity stops referencing its views; the click listeners set in
   * bind are not removed.
   */
  @Override public void unbind(T target) {
    target.usernameLayout = null;
    target.passwordLayout = null;
    target.usernameEditText = null;
    target.passwordEditText = null;
  }
}
