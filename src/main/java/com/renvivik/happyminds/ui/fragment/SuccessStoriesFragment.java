/*
 * Loads the success stories once in onCreate and shows them in a list whose adapter reports item
 * taps back through onItemClick. There a tap toggles the tapped story's expanded flag and
 * collapses every other story. The reply callbacks check for an attached activity, then refill
 * storiesArrayList on the UI thread and notify the adapter. Search builds a filtered copy by
 * heading and sets a new adapter over it. The stories in the copy are the same objects as in
 * storiesArrayList, so expanding one in a filtered view changes the full list too.
 */
package com.renvivik.happyminds.ui.fragment;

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
import android.widget.ListView;
import android.widget.Toast;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.SuccessStoriesResponse;
import com.renvivik.happyminds.ui.adapter.SuccessStoriesAdapter;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.ui.listener.OnCustomItemSelectListener;
import com.renvivik.happyminds.util.Utils;

import java.util.ArrayList;

public class SuccessStoriesFragment extends Fragment implements OnCustomItemSelectListener, SearchView.OnQueryTextListener {

    @SuppressWarnings("unused")
    private static final String TAG = SuccessStoriesFragment.class.getSimpleName();
    private final Network network = new Network();
    /**
     * Shared by the load and both reply paths, which dismiss it on the UI thread.
     */
    ProgressDialog progressDialog;
    private Storage storage;
    private ListView successStoriesListView = null;
    /**
     * Full set of stories; only onSuccesReesponse changes which stories it holds, while search and
     * onItemClick read it.
     */
    private ArrayList<SuccessStoriesResponse> storiesArrayList = new ArrayList<>();
    private SuccessStoriesAdapter successStoriesAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        progressDialog = new ProgressDialog(getActivity(), R.style.My_Dialog);
        storage = new Storage(getActivity());
        loadSuccessStoriesData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_success_stories, container, false);
        successStoriesListView = (ListView) rootView.findViewById(R.id.success_stories_list_view);
        // Passing this makes the adapter call onItemClick with the tapped position.
        successStoriesAdapter = new SuccessStoriesAdapter(getActivity(), storiesArrayList, this);
        successStoriesListView.setAdapter(successStoriesAdapter);
        successStoriesAdapter.notifyDataSetChanged();
        return rootView;
    }

    @Override
    public void onItemClick(int seelctedPosition) {
        // The old state must be read before the loop collapses every story. Otherwise it would
        // always be false.
        // The position is in the shown list, which a search may have narrowed.
        SuccessStoriesResponse selected = (SuccessStoriesResponse) successStoriesAdapter.getItem(seelctedPosition);
        boolean expandStatus = selected.isExpanded();
        for (SuccessStoriesResponse storiesBean : storiesArrayList) {
            storiesBean.setExpanded(false);
        }
        // Tapping an expanded story leaves none expanded; tapping a collapsed one leaves only that
        // story expanded.
        selected.setExpanded(expandStatus ? false : true);
        // Notifies the current adapter, which may be a search adapter; its rows share the flags
        // just changed.
        successStoriesAdapter.notifyDataSetChanged();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        serachQuery(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        serachQuery(newText);
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Consumes taps on the search item itself; typing in it is handled by the query listener.
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadSuccessStoriesData() {
        if (Utils.isConnectingToInternet(getActivity())) {
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.label_loading));
            // Not cancellable, so the dialog stays until one of the reply paths dismisses it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            network.successStories(new RequestCallback<ArrayList<SuccessStoriesResponse>>() {
                @Override
                public void onSuccess(ArrayList<SuccessStoriesResponse> serviceResponse) {
                    onSuccesReesponse(serviceResponse);
                }

                @Override
                public void onFailed(String errorMessage) {
                    onFailure(errorMessage);
                }
            });
        } else {
            // Offline, no request is made and a confirmation dialog with the connection message is
            // shown.
            dialog(getResources().getString(R.string.label_connection));
        }
    }

    private void onSuccesReesponse(final ArrayList<SuccessStoriesResponse> successStoriesBeanArrayList) {
        // The fragment may be detached by the time the reply comes, so nothing is shown then.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Refills the list in place rather than replacing it, because the adapter from
                // onCreateView wraps this same list.
                progressDialog.dismiss();
                storiesArrayList.clear();
                storiesArrayList.addAll(successStoriesBeanArrayList);
                successStoriesAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same guard as the success path; the short toast shows the error message exactly as the
     * callback passed it.
     */
    private void onFailure(final String errorMessage) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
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

    private void serachQuery(String mSearchString) {
        // Keeps stories whose heading contains the query, ignoring case; the length check skips
        // headings shorter than the query, which could not match. For "hope", a heading "New Hope"
        // is kept and "Hop" is skipped. An empty query keeps all stories.
        int textlength = mSearchString.length();
        ArrayList<SuccessStoriesResponse> tempArrayList = new ArrayList<>();
        for (SuccessStoriesResponse bean : storiesArrayList) {
            if (textlength <= bean.getHeading().length()) {
                if (bean.getHeading().toLowerCase().contains(mSearchString.toLowerCase())) {
                    tempArrayList.add(bean);
                }
            }
        }
        // The new adapter wraps the filtered copy and still reports taps to this fragment, so
        // onItemClick gets positions within the filtered rows.
        successStoriesAdapter = new SuccessStoriesAdapter(getActivity(), tempArrayList, this);
        successStoriesListView.setAdapter(successStoriesAdapter);
        successStoriesAdapter.notifyDataSetChanged();
    }
}
