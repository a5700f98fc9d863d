/*
 * Connects ForumAddAnswerActivity's annotated views and handlers to its layout. bind looks up six
 * required views by id. The back arrow is both stored in backImage and wired to onBackButton, and
 * three text views and the answer field are stored. The send button is only wired to
 * onSendBUttonClicked. Clicks go through debouncing listeners. unbind nulls the five stored fields
 * but leaves the listeners attached.
 */
package com.renvivik.happyminds.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvivik.happyminds.R;

public class ForumAddAnswerActivity$$ViewBinder<T extends ForumAddAnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler, so the description names both in the
    // error raised for a missing id.
    view = finder.findRequiredView(source, R.id.backbutton_arrow_img, "field 'backImage' and method 'onBackButton'");
    target.backImage = finder.castView(view, R.id.backbutton_arrow_img, "field 'backImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackButton();
      }
    });
    view = finder.findRequiredView(source, R.id.header_text, "field 'toolBarHeaderText'");
    target.toolBarHeaderText = finder.castView(view, R.id.header_text, "field 'toolBarHeaderText'");
    view = finder.findRequiredView(source, R.id.edit_text_answer, "field 'answerEditText'");
    target.answerEditText = finder.castView(view, R.id.edit_text_answer, "field 'answerEditText'");
    view = finder.findRequiredView(source, R.id.answer_person_name_text, "field 'answerPersonNameText'");
    target.answerPersonNameText = finder.castView(view, R.id.answer_person_name_text, "field 'answerPersonNameText'");
    view = finder.findRequiredView(source, R.id.answer_date_text, "field 'answerDateText'");
    target.answerDateText = finder.castView(view, R.id.answer_date_text, "field 'answerDateText'");
    // The send button has no field; its view is used only to attach the listener.
    view = finder.findRequiredView(source, R.id.send_button, "method 'onSendBUttonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendBUttonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.backImage = null;
    target.toolBarHeaderText = null;
    target.answerEditText = null;
    target.answerPersonNameText = null;
    target.answerDateText = null;
  }
}
