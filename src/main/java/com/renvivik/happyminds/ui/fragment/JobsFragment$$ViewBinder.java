/*
 * Ties JobsFragment's recycler view, erase icon and filter text field to their layout IDs through
 * ButterKnife's Finder. Each lookup carries the field name ButterKnife reports if the view is
 * absent, and unbind nulls the same three fields.
 */
package com.renvivik.happyminds.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvivik.happyminds.R;

/**
 * JobsFragment$$ViewBinder
 */
public class JobsFragment$$ViewBinder<T extends JobsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_listview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycle_listview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.erase_data, "field 'mEraseData'");
    target.mEraseData = finder.castView(view, R.id.erase_data, "field 'mEraseData'");
    view = finder.findRequiredView(source, R.id.filter_text, "field 'mSerachText'");
    target.mSerachText = finder.castView(view, R.id.filter_text, "field 'mSerachText'");
  }

  /**
   * Drops the fragment's references to the views of the released layout.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mEraseData = null;
    target.mSerachText = null;
  }
}
