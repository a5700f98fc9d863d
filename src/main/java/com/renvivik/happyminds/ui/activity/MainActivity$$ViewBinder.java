/*
 * Fills four MainActivity fields from views looked up by resource id in the given source, and
 * clears them again on unbind. Each lookup is optional: findOptionalView yields null for an absent
 * id instead of failing, so the matching field stays null, and castView converts the view to the
 * field's type, using the quoted field name in any error.
 */
package com.renvivik.happyminds.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvivik.happyminds.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.drawer_layout, null);
    target.drawer = finder.castView(view, R.id.drawer_layout, "field 'drawer'");
    view = finder.findOptionalView(source, R.id.headerview_layout, null);
    target.header = finder.castView(view, R.id.headerview_layout, "field 'header'");
    view = finder.findOptionalView(source, R.id.imageView_header, null);
    target.imageViewheader = finder.castView(view, R.id.imageView_header, "field 'imageViewheader'");
    view = finder.findOptionalView(source, R.id.jobseeker_name, null);
    target.jobSeekerName = finder.castView(view, R.id.jobseeker_name, "field 'jobSeekerName'");
  }

  /**
   * Clears exactly the four fields set in bind, so the target holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.drawer = null;
    target.header = null;
    target.imageViewheader = null;
    target.jobSeekerName = null;
  }
}
