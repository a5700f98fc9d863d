/*
 * Connects ViewAppliedJobsFragment's bound fields to its layout: bind looks up the list, the close
 * icon and the search text by id and stores each in its field, and unbind clears them again.
 */
package com.renvivik.happyminds.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvivik.happyminds.R;

public class ViewAppliedJobsFragment$$ViewBinder<T extends ViewAppliedJobsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the given field text, when the id is absent from source, so
    // a layout missing any of these views fails at bind.
    view = finder.findRequiredView(source, R.id.recycle_applied_listview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycle_applied_listview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.close_image, "field 'mEraseData'");
    target.mEraseData = finder.castView(view, R.id.close_image, "field 'mEraseData'");
    view = finder.findRequiredView(source, R.id.search_filter_text, "field 'mSerachText'");
    target.mSerachText = finder.castView(view, R.id.search_filter_text, "field 'mSerachText'");
  }

  /**
   * Nulling the fields drops the fragment's hold on the old view tree.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mEraseData = null;
    target.mSerachText = null;
  }
}
