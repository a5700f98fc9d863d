/*
 * Fills the five @Bind fields of an AppliedJobsAdapter.ViewHolder from its row view, and clears
 * them again. bind looks up each id with findRequiredView, which fails with the field name in its
 * message when the layout lacks that id, and then casts the view to the field's type with
 * castView. unbind sets all five fields back to null so the holder no longer refers to the views.
 */
package com.renvivik.happyminds.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvivik.happyminds.R;

public class AppliedJobsAdapter$ViewHolder$$ViewBinder<T extends AppliedJobsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for each lookup; each pair of lines binds exactly one
    // field.
    view = finder.findRequiredView(source, R.id.applied_date_description, "field 'mDate_textview'");
    target.mDate_textview = finder.castView(view, R.id.applied_date_description, "field 'mDate_textview'");
    view = finder.findRequiredView(source, R.id.applied_location_description, "field 'mDescription_textview'");
    target.mDescription_textview = finder.castView(view, R.id.applied_location_description, "field 'mDescription_textview'");
    view = finder.findRequiredView(source, R.id.applied_title_name, "field 'mTItle_textview'");
    target.mTItle_textview = finder.castView(view, R.id.applied_title_name, "field 'mTItle_textview'");
    view = finder.findRequiredView(source, R.id.label_next_arrow, "field 'mNextTextView'");
    target.mNextTextView = finder.castView(view, R.id.label_next_arrow, "field 'mNextTextView'");
    view = finder.findRequiredView(source, R.id.companylogo_appled, "field 'mComapnyLogoImage'");
    target.mComapnyLogoImage = finder.castView(view, R.id.companylogo_appled, "field 'mComapnyLogoImage'");
  }

  @Override public void unbind(T target) {
    target.mDate_textview = null;
    target.mDescription_textview = null;
    target.mTItle_textview = null;
    target.mNextTextView = null;
    target.mComapnyLogoImage = null;
  }
}
