/*
 * Binds MyCareerFragment's form widgets and click handlers to the views inside `source`. Each
 * field is looked up by resource id and cast to its declared type. The quoted description names
 * the field or method in the error raised when a view is missing or has the wrong type. `bind`
 * also wires clicks on the send button and the reminder row to the target's `sendButton` and
 * `remainMeLayout` methods. `unbind` nulls the nine stored widget fields; the two clickable views
 * are never stored, so it has nothing to clear for them.
 */
package com.renvivik.happyminds.ui.fragment;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvivik.happyminds.R;

public class MyCareerFragment$$ViewBinder<T extends MyCareerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses `findRequiredView`, so a layout lacking any of these ids fails the whole
    // bind at that point rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.job_title_layout, "field 'jobTitleLayout'");
    target.jobTitleLayout = finder.castView(view, R.id.job_title_layout, "field 'jobTitleLayout'");
    view = finder.findRequiredView(source, R.id.job_location_layout, "field 'joblocationLayout'");
    target.joblocationLayout = finder.castView(view, R.id.job_location_layout, "field 'joblocationLayout'");
    view = finder.findRequiredView(source, R.id.company_layout, "field 'companyLayout'");
    target.companyLayout = finder.castView(view, R.id.company_layout, "field 'companyLayout'");
    view = finder.findRequiredView(source, R.id.mobile_number_layout, "field 'mobileLayout'");
    target.mobileLayout = finder.castView(view, R.id.mobile_number_layout, "field 'mobileLayout'");
    view = finder.findRequiredView(source, R.id.remain_me_text, "field 'remainMeTextView'");
    target.remainMeTextView = finder.castView(view, R.id.remain_me_text, "field 'remainMeTextView'");
    view = finder.findRequiredView(source, R.id.edit_text_job_title, "field 'jobTitleEditText'");
    target.jobTitleEditText = finder.castView(view, R.id.edit_text_job_title, "field 'jobTitleEditText'");
    view = finder.findRequiredView(source, R.id.edit_text_job_location, "field 'jobLocationEditText'");
    target.jobLocationEditText = finder.castView(view, R.id.edit_text_job_location, "field 'jobLocationEditText'");
    view = finder.findRequiredView(source, R.id.edit_text_company, "field 'companyEditText'");
    target.companyEditText = finder.castView(view, R.id.edit_text_company, "field 'companyEditText'");
    view = finder.findRequiredView(source, R.id.edit_text_mobile_number, "field 'mobileEditText'");
    target.mobileEditText = finder.castView(view, R.id.edit_text_mobile_number, "field 'mobileEditText'");
    // The send button is found only to attach a listener; its view is not kept on the target.
    view = finder.findRequiredView(source, R.id.send_button, "method 'sendButton'");
    // A debouncing listener filters rapid repeated taps, so one tap triggers at most one
    // `sendButton` call, which helps avoid duplicate network posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendButton();
      }
    });
    // The reminder row gets the same debounced listener, so a double tap opens at most one spinner
    // dialog.
    view = finder.findRequiredView(source, R.id.remain_me_layout, "method 'remainMeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.remainMeLayout();
      }
    });
  }

  /**
   * Only fields assigned in `bind` are reset here; listeners already set on views stay attached to
   * those views.
   */
  @Override public void unbind(T target) {
    target.jobTitleLayout = null;
    target.joblocationLayout = null;
    target.companyLayout = null;
    target.mobileLayout = null;
    target.remainMeTextView = null;
    target.jobTitleEditText = null;
    target.jobLocationEditText = null;
    target.companyEditText = null;
    target.mobileEditText = null;
  }
}
