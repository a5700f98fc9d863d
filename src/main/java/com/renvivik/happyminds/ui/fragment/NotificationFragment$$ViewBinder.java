/*
 * Binds the target's `mListView` to the `notification_listview` view, failing with a message
 * naming the field if it is missing or not a ListView; `unbind` clears that reference.
 */
package com.renvivik.happyminds.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renvivik.happyminds.R;

public class NotificationFragment$$ViewBinder<T extends NotificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notification_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.notification_listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
