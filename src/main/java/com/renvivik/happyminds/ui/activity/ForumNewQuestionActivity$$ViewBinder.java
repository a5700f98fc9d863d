/*
 * Connects ForumNewQuestionActivity's view fields and click handlers to the views in its layout
 * through ButterKnife's Finder. bind looks up each view by resource id as a required view, casts
 * it into the matching activity field, and attaches click listeners that forward to the activity's
 * handler methods. unbind clears the same fields again. The description strings passed to the
 * finder name the field or method a view belongs to, so a missing view can be reported in terms of
 * the activity's members. The activity calls ButterKnife.bind after setContentView, so the views
 * exist when bind runs.
 */
package com.renvivik.happyminds.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvivik.happyminds.R;

public class ForumNewQuestionActivity$$ViewBinder<T extends com.renvivik.happyminds.ui.activity.ForumNewQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_text, "field 'toolBarHeaderText'");
    target.toolBarHeaderText = finder.castView(view, R.id.header_text, "field 'toolBarHeaderText'");
    view = finder.findRequiredView(source, R.id.person_name_text, "field 'personNameText'");
    target.personNameText = finder.castView(view, R.id.person_name_text, "field 'personNameText'");
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.date_text, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.category_text, "field 'categoryText'");
    target.categoryText = finder.castView(view, R.id.category_text, "field 'categoryText'");
    view = finder.findRequiredView(source, R.id.edit_text_question, "field 'questionEditText'");
    target.questionEditText = finder.castView(view, R.id.edit_text_question, "field 'questionEditText'");
    // This id serves both as a field and as a click target, so the one view that is found is cast
    // into questionCategoryLayout and also given a listener.
    view = finder.findRequiredView(source, R.id.question_category_layout, "field 'questionCategoryLayout' and method 'questionCategoryLayoutClicked'");
    target.questionCategoryLayout = finder.castView(view, R.id.question_category_layout, "field 'questionCategoryLayout'");
    // The debouncing listener forwards a click to doClick while ignoring rapid repeat clicks, so a
    // double tap does not start two category fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.questionCategoryLayoutClicked();
      }
    });
    // create_button is wired only to a method. No field is assigned, so the activity's
    // createButton field stays null.
    view = finder.findRequiredView(source, R.id.create_button, "method 'createButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.createButtonClicked();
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
    // Only the fields assigned in bind are cleared here; the click listeners set in bind stay
    // attached to their views.
    target.toolBarHeaderText = null;
    target.personNameText = null;
    target.dateText = null;
    target.categoryText = null;
    target.questionEditText = null;
    target.questionCategoryLayout = null;
  }
}
