/*
 * Connects the fragment's views and handlers after its layout is inflated. bind looks up each view
 * id in the source, stores the view in the target's field, and attaches listeners that forward
 * events to the target's methods of the same name. unbind clears those fields again. bind must run
 * before the fragment touches any of the seven fields, and after unbind they are null.
 */
package com.renvivik.happyminds.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvivik.happyminds.R;

public class VideoResumesFragment$$ViewBinder<T extends VideoResumesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and the quoted text
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.video_resume_listview, "field 'mVideoListView' and method 'mVideoListView'");
    target.mVideoListView = finder.castView(view, R.id.video_resume_listview, "field 'mVideoListView'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Only the selected position p2 is passed on; the row view and id are dropped. This fires on
      // selection, not on taps, which the fragment handles in its own item click listener.
      @Override public void onItemSelected(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
      ) {
        target.mVideoListView(p2);
      }

      @Override public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.video_resume_myself_listview, "field 'mMySelfListView' and method 'mMySelfListView'");
    target.mMySelfListView = finder.castView(view, R.id.video_resume_myself_listview, "field 'mMySelfListView'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
      ) {
        target.mMySelfListView(p2);
      }

      @Override public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // These two fields are plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.myself_view, "field 'mMySelfVideoview'");
    target.mMySelfVideoview = view;
    view = finder.findRequiredView(source, R.id.active_resume_view, "field 'mActiveVideoview'");
    target.mActiveVideoview = view;
    view = finder.findRequiredView(source, R.id.active_resume_layout, "field 'mActiveVideoLayout' and method 'mActiveVideoLayout'");
    target.mActiveVideoLayout = finder.castView(view, R.id.active_resume_layout, "field 'mActiveVideoLayout'");
    // The debouncing listener ignores extra clicks that come in quick succession, so a burst of
    // taps does not rerun the tab switch and its request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.mActiveVideoLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.myself_resme_layout, "field 'mMySelfVideoLayout' and method 'mMySelfVideoLayout'");
    target.mMySelfVideoLayout = finder.castView(view, R.id.myself_resme_layout, "field 'mMySelfVideoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.mMySelfVideoLayout();
      }
    });
    // Field and method names differ here: the button is stored in uploadResume, while its clicks
    // call uploadRessume.
    view = finder.findRequiredView(source, R.id.upload_resume, "field 'uploadResume' and method 'uploadRessume'");
    target.uploadResume = finder.castView(view, R.id.upload_resume, "field 'uploadResume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.uploadRessume();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mVideoListView = null;
    target.mMySelfListView = null;
    target.mMySelfVideoview = null;
    target.mActiveVideoview = null;
    target.mActiveVideoLayout = null;
    target.mMySelfVideoLayout = null;
    target.uploadResume = null;
  }
}
