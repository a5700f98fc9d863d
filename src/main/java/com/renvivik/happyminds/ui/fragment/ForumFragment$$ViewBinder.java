/*
 * Ties ForumFragment's search field, clear icon and question list to their views in a layout by ID
 * through ButterKnife's Finder, and releases them again on unbind. bind looks up each view with
 * findRequiredView, passing the quoted field description that ButterKnife reports if the ID is
 * missing, then casts the view to the field's type.
 */
package com.renvivik.happyminds.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renvivik.happyminds.R;

/**
 * ForumFragment$$ViewBinder
 */
public class ForumFragment$$ViewBinder<T extends ForumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_text_search_skills, "field 'searchSkillsEditText'");
    target.searchSkillsEditText = finder.castView(view, R.id.edit_text_search_skills, "field 'searchSkillsEditText'");
    view = finder.findRequiredView(source, R.id.clear_text_image, "field 'clearTextImage'");
    target.clearTextImage = finder.castView(view, R.id.clear_text_image, "field 'clearTextImage'");
    view = finder.findRequiredView(source, R.id.forum_list_view, "field 'forumListView'");
    target.forumListView = finder.castView(view, R.id.forum_list_view, "field 'forumListView'");
  }

  /**
   * Nulls the same three fields so the fragment holds no views from a discarded layout.
   */
  @Override public void unbind(T target) {
    target.searchSkillsEditText = null;
    target.clearTextImage = null;
    target.forumListView = null;
  }
}
