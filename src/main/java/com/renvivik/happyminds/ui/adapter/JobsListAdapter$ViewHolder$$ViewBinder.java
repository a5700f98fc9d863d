/*
 * Connects each view field of a JobsListAdapter row holder to its view in the row layout, and
 * later clears those fields. bind looks up each of the eight views by resource id within source
 * through the finder and casts it to the field's type. The quoted field name goes into the error
 * raised when a view is missing or has the wrong type. unbind sets the same eight fields to null,
 * so the holder no longer keeps references to the row's views.
 */
package com.renvivik.happyminds.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvivik.happyminds.R;

public class JobsListAdapter$ViewHolder$$ViewBinder<T extends JobsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in order and each must succeed before its field is set, so the row layout must
   * declare all eight ids or binding stops with an error at the first one missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.location_description, "field 'mlocation_textview'");
    target.mlocation_textview = finder.castView(view, R.id.location_description, "field 'mlocation_textview'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'mTitle_textview'");
    target.mTitle_textview = finder.castView(view, R.id.title_name, "field 'mTitle_textview'");
    view = finder.findRequiredView(source, R.id.experience_description, "field 'mexperiace_textview'");
    target.mexperiace_textview = finder.castView(view, R.id.experience_description, "field 'mexperiace_textview'");
    view = finder.findRequiredView(source, R.id.posteddate_description, "field 'mposted_date_textview'");
    target.mposted_date_textview = finder.castView(view, R.id.posteddate_description, "field 'mposted_date_textview'");
    view = finder.findRequiredView(source, R.id.members_description, "field 'mMembers_description'");
    target.mMembers_description = finder.castView(view, R.id.members_description, "field 'mMembers_description'");
    view = finder.findRequiredView(source, R.id.companylogo, "field 'mCompanyLogo'");
    target.mCompanyLogo = finder.castView(view, R.id.companylogo, "field 'mCompanyLogo'");
    view = finder.findRequiredView(source, R.id.label_video, "field 'mVideoImage'");
    target.mVideoImage = finder.castView(view, R.id.label_video, "field 'mVideoImage'");
    view = finder.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.layoutContainer = finder.castView(view, R.id.layout_container, "field 'layoutContainer'");
  }

  /**
   * Only the holder's references are cleared; the views themselves and the row they belong to are
   * left untouched.
   */
  @Override public void unbind(T target) {
    target.mlocation_textview = null;
    target.mTitle_textview = null;
    target.mexperiace_textview = null;
    target.mposted_date_textview = null;
    target.mMembers_description = null;
    target.mCompanyLogo = null;
    target.mVideoImage = null;
    target.layoutContainer = null;
  }
}
