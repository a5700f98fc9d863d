/*
 * ButterKnife view binder for AddFriendActivity. bind looks up each view by id in source, casts it
 * to the target field's type and stores it. It then wires three clickable views to the activity's
 * back, import and add-to-list methods. unbind clears only the view fields, and the listeners stay
 * set on their views. The fields and methods it touches must stay non-private and keep these
 * names, because it assigns and calls them directly.
 */
package com.renvivik.happyminds.ui.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvivik.happyminds.R;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so that the anonymous listeners below can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is absent from the layout, so
    // a missing view fails here rather than later as a null field.
    view = finder.findRequiredView(source, R.id.edit_text_person_name, "field 'nameEditText'");
    // castView casts to the field's declared type; a view of another class fails here, again
    // naming the field.
    target.nameEditText = finder.castView(view, R.id.edit_text_person_name, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.edit_text_email_id, "field 'emailIdEditText'");
    target.emailIdEditText = finder.castView(view, R.id.edit_text_email_id, "field 'emailIdEditText'");
    view = finder.findRequiredView(source, R.id.edit_text_location, "field 'locationEditText'");
    target.locationEditText = finder.castView(view, R.id.edit_text_location, "field 'locationEditText'");
    view = finder.findRequiredView(source, R.id.edit_text_mobile_number, "field 'mobileNumberEditText'");
    target.mobileNumberEditText = finder.castView(view, R.id.edit_text_mobile_number, "field 'mobileNumberEditText'");
    view = finder.findRequiredView(source, R.id.person_name_layout, "field 'mPersonNameLayout'");
    target.mPersonNameLayout = finder.castView(view, R.id.person_name_layout, "field 'mPersonNameLayout'");
    view = finder.findRequiredView(source, R.id.email_id_layout_ref, "field 'mEmailLayout'");
    target.mEmailLayout = finder.castView(view, R.id.email_id_layout_ref, "field 'mEmailLayout'");
    view = finder.findRequiredView(source, R.id.location_layout_ref, "field 'mLocationLayout'");
    target.mLocationLayout = finder.castView(view, R.id.location_layout_ref, "field 'mLocationLayout'");
    view = finder.findRequiredView(source, R.id.mobile_number_layout_ref, "field 'mmobileNumberLayout'");
    target.mmobileNumberLayout = finder.castView(view, R.id.mobile_number_layout_ref, "field 'mmobileNumberLayout'");
    view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
    target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
    // Views bound only to methods are fetched without being stored in a field.
    view = finder.findRequiredView(source, R.id.backbutton_arrow_img, "method 'onBackClicked'");
    // DebouncingOnClickListener drops clicks that arrive before it is re-enabled on the main
    // thread, so a quick double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.import_button, "method 'importContactButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.importContactButton();
      }
    });
    view = finder.findRequiredView(source, R.id.add_list_button, "method 'onAddToListButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAddToListButtonClicked();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.nameEditText = null;
    target.emailIdEditText = null;
    target.locationEditText = null;
    target.mobileNumberEditText = null;
    target.mPersonNameLayout = null;
    target.mEmailLayout = null;
    target.mLocationLayout = null;
    target.mmobileNumberLayout = null;
    target.headerText = null;
  }
}
