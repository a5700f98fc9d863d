/*
 * Connects a ReferralBonusFragment to its layout. bind looks up each of the eight views by id in
 * the source, casts those whose field type is narrower than View, and stores them in the target's
 * fields. unbind sets the same eight fields back to null. The quoted field name passed with every
 * lookup is the text ButterKnife puts in its error when a required view is missing or has the
 * wrong type. Any field added to one method must also be added to the other, or a view reference
 * outlives its layout.
 */
package com.renvivik.happyminds.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renvivik.happyminds.R;

/**
 * The generic bound lets one binder serve the fragment and any subclass, since it only touches the
 * fragment's protected fields.
 */
public class ReferralBonusFragment$$ViewBinder<T extends ReferralBonusFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.referral_listview, "field 'mMyRefListView'");
        target.mMyRefListView = finder.castView(view, R.id.referral_listview, "field 'mMyRefListView'");
        view = finder.findRequiredView(source, R.id.activereferral_listview, "field 'mActiveRefListView'");
        target.mActiveRefListView = finder.castView(view, R.id.activereferral_listview, "field 'mActiveRefListView'");
        view = finder.findRequiredView(source, R.id.myreferal_view, "field 'mMyRefview'");
        target.mMyRefview = view;
        view = finder.findRequiredView(source, R.id.active_referal_view, "field 'mActiveRefview'");
        target.mActiveRefview = view;
        view = finder.findRequiredView(source, R.id.active_referal_layout, "field 'mActiveReferralLayout'");
        target.mActiveReferralLayout = finder.castView(view, R.id.active_referal_layout, "field 'mActiveReferralLayout'");
        view = finder.findRequiredView(source, R.id.my_refral_layout, "field 'mMyReferralLayout'");
        target.mMyReferralLayout = finder.castView(view, R.id.my_refral_layout, "field 'mMyReferralLayout'");
        view = finder.findRequiredView(source, R.id.person_active_ref, "field 'mActiveRefImageView'");
        target.mActiveRefImageView = finder.castView(view, R.id.person_active_ref, "field 'mActiveRefImageView'");
        view = finder.findRequiredView(source, R.id.person_myref, "field 'mMyRefImageView'");
        target.mMyRefImageView = finder.castView(view, R.id.person_myref, "field 'mMyRefImageView'");
    }

    @Override
    public void unbind(T target) {
        target.mMyRefListView = null;
        target.mActiveRefListView = null;
        target.mMyRefview = null;
        target.mActiveRefview = null;
        target.mActiveReferralLayout = null;
        target.mMyReferralLayout = null;
        target.mActiveRefImageView = null;
        target.mMyRefImageView = null;
    }
}
