/*
 * Shows two referral lists, active referrals and the user's own, under two tab-like header
 * layouts, and filters whichever list is visible by the search text. onCreate starts the
 * active-referral request before the view exists. The my-referrals request runs only when its
 * header is tapped, using the user id copied into Utils.USER_ID in onCreate. Each network callback
 * moves to the UI thread through the activity kept in onAttach, dismisses the shared progress
 * dialog, refills the field list and sets a new adapter over it. Search builds a filtered copy and
 * sets an adapter over that copy, so the field lists keep the full data for the next query.
 */
package com.renvivik.happyminds.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.ActiveReferralResponse;
import com.renvivik.happyminds.network.json.MyReferralResponse;
import com.renvivik.happyminds.ui.adapter.ActiveReferalAdapter;
import com.renvivik.happyminds.ui.adapter.MyReferralAdapter;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.util.Utils;

import java.util.ArrayList;

public class ReferralBonusFragment extends Fragment implements SearchView.OnQueryTextListener {

    @SuppressWarnings("unused")
    private static final String TAG = ReferralBonusFragment.class.getSimpleName();
    @Bind(R.id.referral_listview)
    protected ListView mMyRefListView = null;
    @Bind(R.id.activereferral_listview)
    protected ListView mActiveRefListView = null;
    @Bind(R.id.myreferal_view)
    protected View mMyRefview = null;
    @Bind(R.id.active_referal_view)
    protected View mActiveRefview = null;
    @Bind(R.id.active_referal_layout)
    protected LinearLayout mActiveReferralLayout = null;
    @Bind(R.id.my_refral_layout)
    protected LinearLayout mMyReferralLayout = null;
    @Bind(R.id.person_active_ref)
    protected ImageView mActiveRefImageView = null;
    @Bind(R.id.person_myref)
    protected ImageView mMyRefImageView = null;
    /**
     * Set in onAttach, which runs before onCreate, so it is present by the time a load's callback
     * posts to the UI thread; the callbacks use it instead of getActivity().
     */
    private Activity mActivity;
    private MyReferralAdapter mMyReferralAdapter = null;
    private ActiveReferalAdapter mActiveReferalAdapter = null;
    private Storage storage;
    /**
     * One dialog is shared by both loads; each reply path dismisses it, and onDestroy dismisses it
     * too.
     */
    private ProgressDialog progressDialog;
    private final Network network = new Network();
    /**
     * Full lists that the adapters from onCreateView wrap; only the load callbacks change their
     * contents, and search reads them without changing them.
     */
    private ArrayList<ActiveReferralResponse> activeReferralArrayList = new ArrayList<>();
    private ArrayList<MyReferralResponse> myReferralArrayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not be called and the search view would never
        // get this fragment as its listener.
        setHasOptionsMenu(true);
        progressDialog = new ProgressDialog(getActivity(), R.style.My_Dialog);
        storage = new Storage(getActivity());
        // Copies the stored id into a static field that loadMyReferralData reads, so the
        // my-referrals request uses the id present at the last onCreate.
        Utils.USER_ID = storage.getValue("user_id");
        // Only the active list loads here; the other list waits for a tap on its header.
        loadServiesData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A load still running must not leave its dialog on a window that goes away.
        progressDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_referral_bonus, container, false);
        // ButterKnife fills the annotated fields through the generated binder; the lookups below
        // assign the same ids again.
        ButterKnife.bind(this, rootView);
        mMyReferralLayout = (LinearLayout) rootView.findViewById(R.id.my_refral_layout);
        mActiveReferralLayout = (LinearLayout) rootView
                .findViewById(R.id.active_referal_layout);
        mMyRefListView = (ListView) rootView.findViewById(R.id.referral_listview);
        mActiveRefListView = (ListView) rootView.findViewById(R.id.activereferral_listview);
        mActiveRefImageView = (ImageView) rootView.findViewById(R.id.person_active_ref);
        mMyRefImageView = (ImageView) rootView.findViewById(R.id.person_myref);
        mMyRefview = rootView.findViewById(R.id.myreferal_view);
        mActiveRefview = rootView.findViewById(R.id.active_referal_view);
        // The adapters wrap the field lists themselves. The load callbacks refill those lists and
        // set an adapter over them again, as a search may have replaced it.
        mActiveReferalAdapter = new ActiveReferalAdapter(getActivity(), activeReferralArrayList);
        mActiveRefListView.setAdapter(mActiveReferalAdapter);
        mActiveReferalAdapter.notifyDataSetChanged();
        mMyReferralAdapter = new MyReferralAdapter(getActivity(), myReferralArrayList);
        mMyRefListView.setAdapter(mMyReferralAdapter);
        mMyReferralAdapter.notifyDataSetChanged();
        // These starting colours match what a tap on the active header sets, so the active tab
        // looks selected before any tap; list visibility is left as the layout sets it.
        mMyRefview.setBackgroundColor(getActivity()
                .getResources().getColor(R.color.edit_text_bottom_color));
        mActiveRefview.setBackgroundColor(getActivity()
                .getResources().getColor(R.color.referal_bottom_line_color));
        mMyReferralLayout.setBackgroundColor(getActivity()
                .getResources().getColor(R.color.refral_layout_backgroud_light_grey));
        mActiveReferralLayout.setBackgroundColor(getActivity()
                .getResources().getColor(R.color.white_color));
        // Selecting the active tab only switches visibility, colours and icons; it does not
        // reload, so the list shows what the onCreate request returned.
        mActiveReferralLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActiveRefListView.setVisibility(View.VISIBLE);
                mMyRefListView.setVisibility(View.GONE);
                mMyRefview.setBackgroundColor(getActivity()
                        .getResources().getColor(R.color.edit_text_bottom_color));
                mActiveRefview.setBackgroundColor(getActivity()
                        .getResources().getColor(R.color.referal_bottom_line_color));
                mMyReferralLayout.setBackgroundColor(getActivity()
                        .getResources().getColor(R.color.refral_layout_backgroud_light_grey));
                mActiveReferralLayout.setBackgroundColor(getActivity()
                        .getResources().getColor(R.color.white_color));
                mActiveRefImageView.setImageResource(R.drawable.person_black_icon);
                mMyRefImageView.setImageResource(R.drawable.myref_person_grey_icon);
            }
        });
        mMyReferralLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActiveRefListView.setVisibility(View.GONE);
                mMyRefListView.setVisibility(View.VISIBLE);
                mActiveRefview.setBackgroundColor(getActivity()
                        .getResources().getColor(R.color.edit_text_bottom_color));
                mMyRefview.setBackgroundColor(getActivity()
                        .getResources().getColor(R.color.referal_bottom_line_color));
                mActiveReferralLayout.setBackgroundColor(getActivity()
                        .getResources().getColor(R.color.refral_layout_backgroud_light_grey));
                mMyReferralLayout.setBackgroundColor(getActivity()
                        .getResources().getColor(R.color.white_color));
                mActiveRefImageView.setImageResource(R.drawable.person_gray_icon);
                mMyRefImageView.setImageResource(R.drawable.myref_person_black_icon);
                // Unlike the active tab, this tab requests its data on every tap, and a non-empty
                // reply replaces any search filter with the full list.
                loadMyReferralData();
            }
        });
        return rootView;
    }

    /**
     * With a connection, shows the progress dialog and asks for active referrals; the reply goes
     * to onSuccesActiveRefResponse or onFailure. Without one, no request is made and a
     * confirmation dialog says so instead.
     */
    private void loadServiesData() {
        if (Utils.isConnectingToInternet(getActivity())) {
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.label_loading));
            // This dialog can be cancelled by back or by an outside touch, while the my-referrals
            // one cannot; cancelling only hides it, and the reply still fills the list.
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setCancelable(true);
            network.activeReferrals(new RequestCallback<ArrayList<ActiveReferralResponse>>() {
                @Override
                public void onSuccess(ArrayList<ActiveReferralResponse> serviceResponse) {
                    onSuccesActiveRefResponse(serviceResponse);
                }

                @Override
                public void onFailed(String errorMessage) {
                    onFailure(errorMessage);
                }
            });
        } else {
            dialog(getResources().getString(R.string.label_connection));
        }
    }

    private void loadMyReferralData() {
        if (Utils.isConnectingToInternet(getActivity())) {
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.label_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            // The id comes from the static field set in onCreate rather than from storage at tap
            // time.
            network.myReferrals(Utils.USER_ID, new RequestCallback<ArrayList<MyReferralResponse>>() {
                @Override
                public void onSuccess(ArrayList<MyReferralResponse> mResponse) {
                    onSuccesMyRefResponse(mResponse);
                }

                @Override
                public void onFailed(String errorMessage) {
                    onFailure(errorMessage);
                }
            });
        } else {
            dialog(getResources().getString(R.string.label_connection));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Query events from the menu's search view come to onQueryTextSubmit and onQueryTextChange
        // here.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Consumes taps on this item without doing anything; other items go to the default
        // handling.
        if (id == R.id.action_search_menu) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        serachQuery(query);
        // Returning false leaves SearchView to do its default action; the filtering has already
        // happened.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        serachQuery(newText);
        return false;
    }

    /**
     * Does nothing once mActivity is null; otherwise it posts the dismiss and a long toast with
     * the message to the UI thread. Any exception from posting is dropped.
     */
    private void onFailure(final String message) {
        try {
            if (mActivity != null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * An empty reply keeps the current list, adapter and any search filter, and shows a short
     * toast. A non-empty reply replaces the list's contents and sets a new adapter over it, which
     * clears any filter.
     */
    private void onSuccesMyRefResponse(final ArrayList<MyReferralResponse> response) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                if (response.size() > 0) {
                    myReferralArrayList.clear();
                    myReferralArrayList.addAll(response);
                    mMyReferralAdapter = new MyReferralAdapter(mActivity, myReferralArrayList);
                    mMyRefListView.setAdapter(mMyReferralAdapter);
                } else {
                    Toast.makeText(mActivity, "No Referrals found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Unlike the my-referrals path, an empty reply is applied too: it clears the list and leaves
     * it empty, with no toast.
     */
    private void onSuccesActiveRefResponse(final ArrayList<ActiveReferralResponse> response) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                activeReferralArrayList.clear();
                activeReferralArrayList.addAll(response);
                mActiveReferalAdapter = new ActiveReferalAdapter(mActivity, activeReferralArrayList);
                mActiveRefListView.setAdapter(mActiveReferalAdapter);
            }
        });
    }

    private void dialog(String message) {
        DialogFactory.showAConfirmationDialog(getActivity(),
                message,
                0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Filters only the visible list, checking the active one first; when neither is visible
     * nothing changes. An item is kept when its lowercased name contains the lowercased query. For
     * "an", a client "Ann" is kept, and "A" is skipped by the length check, since a shorter name
     * cannot contain the query. An empty query keeps every item, so clearing the search box
     * restores the full list.
     */
    private void serachQuery(String mSearchString) {
        if (mActiveRefListView.getVisibility() == View.VISIBLE) {
            int textlength = mSearchString.length();
            ArrayList<ActiveReferralResponse> tempArrayList = new ArrayList<>();
            for (ActiveReferralResponse bean : activeReferralArrayList) {
                if (textlength <= bean.getClient().length()) {
                    if (bean.getClient().toLowerCase().contains(mSearchString.toString().toLowerCase())) {
                        tempArrayList.add(bean);
                    }
                }
            }
            // The new adapter wraps the filtered copy, leaving activeReferralArrayList whole for
            // the next query.
            mActiveReferalAdapter = new ActiveReferalAdapter(getActivity(), tempArrayList);
            mActiveRefListView.setAdapter(mActiveReferalAdapter);
            mActiveReferalAdapter.notifyDataSetChanged();
        } else if (mMyRefListView.getVisibility() == View.VISIBLE) {
            int textlength = mSearchString.length();
            ArrayList<MyReferralResponse> tempArrayList = new ArrayList<>();
            for (MyReferralResponse bean : myReferralArrayList) {
                // Same rule as above, applied to the name field of each of the user's referrals.
                if (textlength <= bean.getName().length()) {
                    if (bean.getName().toLowerCase().contains(mSearchString.toString().toLowerCase())) {
                        tempArrayList.add(bean);
                    }
                }
            }
            mMyReferralAdapter = new MyReferralAdapter(getActivity(), tempArrayList);
            mMyRefListView.setAdapter(mMyReferralAdapter);
            mMyReferralAdapter.notifyDataSetChanged();
        }
    }
}
