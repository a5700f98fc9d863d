/*
 * Binds the refer-a-friend screen's views to its activity. bind looks up each view by id in
 * source, casts it into the matching field and gives three views click listeners that call the
 * activity's handlers. unbind later clears the bound fields.
 */
package com.renvivik.happyminds.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvivik.happyminds.R;

public class ReferFriendActivity$$ViewBinder<T extends ReferFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method in the error ButterKnife raises if this required
    // view is missing from source.
    view = finder.findRequiredView(source, R.id.add_friend_layout, "field 'addFriendLayout' and method 'onReferButtonClicked'");
    target.addFriendLayout = finder.castView(view, R.id.add_friend_layout, "field 'addFriendLayout'");
    // The listener goes on the same view just stored in the field. It collapses rapid repeat taps
    // before calling onReferButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onReferButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
    target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
    view = finder.findRequiredView(source, R.id.friends_list_view, "field 'friendsListView'");
    target.friendsListView = finder.castView(view, R.id.friends_list_view, "field 'friendsListView'");
    view = finder.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onSendButtonClicked'");
    target.sendButton = finder.castView(view, R.id.send_button, "field 'sendButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onSendButtonClicked();
      }
    });
    // The back arrow is only wired for clicks, so no field holds it.
    view = finder.findRequiredView(source, R.id.backbutton_arrow_img, "method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onBackClicked();
      }
    });
  }

  /**
   * Clears just the four fields set in bind; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.addFriendLayout = null;
    target.headerText = null;
    target.friendsListView = null;
    target.sendButton = null;
  }
}
