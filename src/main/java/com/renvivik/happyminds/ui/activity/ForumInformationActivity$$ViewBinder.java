/*
 * Connects the forum question screen to its layout. bind looks up each view by resource id in the
 * given source, casts it to the type of the matching field on the target and stores it there. It
 * also attaches a click handler to the add-answer layout. unbind clears the same fields again, so
 * bind must run before the views are used and unbind only once they are no longer needed.
 */
package com.renvivik.happyminds.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvivik.happyminds.R;

public class ForumInformationActivity$$ViewBinder<T extends ForumInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here. The quoted text
   * names the field so that the failure says which one is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backbutton_arrow_img, "field 'backImage'");
    target.backImage = finder.castView(view, R.id.backbutton_arrow_img, "field 'backImage'");
    view = finder.findRequiredView(source, R.id.header_text, "field 'toolBarHeaderText'");
    target.toolBarHeaderText = finder.castView(view, R.id.header_text, "field 'toolBarHeaderText'");
    view = finder.findRequiredView(source, R.id.answer_list_view, "field 'answerListView'");
    target.answerListView = finder.castView(view, R.id.answer_list_view, "field 'answerListView'");
    view = finder.findRequiredView(source, R.id.person_image, "field 'personImage'");
    target.personImage = finder.castView(view, R.id.person_image, "field 'personImage'");
    view = finder.findRequiredView(source, R.id.person_name_text, "field 'personNameText'");
    target.personNameText = finder.castView(view, R.id.person_name_text, "field 'personNameText'");
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.date_text, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.forum_question_text, "field 'forumQuestionText'");
    target.forumQuestionText = finder.castView(view, R.id.forum_question_text, "field 'forumQuestionText'");
    view = finder.findRequiredView(source, R.id.comment_person_text, "field 'commentPersonText'");
    target.commentPersonText = finder.castView(view, R.id.comment_person_text, "field 'commentPersonText'");
    view = finder.findRequiredView(source, R.id.answers_text, "field 'answersText'");
    target.answersText = finder.castView(view, R.id.answers_text, "field 'answersText'");
    view = finder.findRequiredView(source, R.id.views_text, "field 'viewsText'");
    target.viewsText = finder.castView(view, R.id.views_text, "field 'viewsText'");
    view = finder.findRequiredView(source, R.id.topic_text, "field 'topicText'");
    target.topicText = finder.castView(view, R.id.topic_text, "field 'topicText'");
    view = finder.findRequiredView(source, R.id.answers_count, "field 'answersCountText'");
    target.answersCountText = finder.castView(view, R.id.answers_count, "field 'answersCountText'");
    // This one view fills a field and also drives addAnswer, which is why the lookup text names
    // both; the cast afterwards only needs the field part.
    view = finder.findRequiredView(source, R.id.add_question_layout, "field 'addAnswerLayout' and method 'addAnswer'");
    target.addAnswerLayout = finder.castView(view, R.id.add_question_layout, "field 'addAnswerLayout'");
    // The debouncing listener ignores a further click that comes before the previous one has been
    // processed, so a quick double tap calls addAnswer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAnswer();
      }
    });
  }

  /**
   * Drops the references to every view set in bind; the click listener stays attached to the view
   * itself.
   */
  @Override public void unbind(T target) {
    target.backImage = null;
    target.toolBarHeaderText = null;
    target.answerListView = null;
    target.personImage = null;
    target.personNameText = null;
    target.dateText = null;
    target.forumQuestionText = null;
    target.commentPersonText = null;
    target.answersText = null;
    target.viewsText = null;
    target.topicText = null;
    target.answersCountText = null;
    target.addAnswerLayout = null;
  }
}
