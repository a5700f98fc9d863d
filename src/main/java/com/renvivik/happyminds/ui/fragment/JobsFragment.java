/*
 * Lists active jobs from the server in a RecyclerView, reloading on every resume, and filters them
 * by title or client as the user types in the toolbar search. onResume clears the list and calls
 * getJobsDetails, which picks the query mode from shared Utils state, shows a progress dialog the
 * user cannot dismiss and calls the network. onSucces keeps only the active jobs and installs a
 * new adapter on the UI thread. Tapping a job opens its details for a result, and isClicked lets
 * only the first tap act until the next resume. A GUESTLOGIN result sends the user to registration
 * and finishes the activity.
 */
package com.renvivik.happyminds.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.JobsListBean;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.ui.activity.JobInfoActivity;
import com.renvivik.happyminds.ui.activity.RegistrationActivity;
import com.renvivik.happyminds.ui.adapter.JobsListAdapter;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.util.Constants;
import com.renvivik.happyminds.util.Utils;

import java.util.ArrayList;

public class JobsFragment extends Fragment implements SearchView.OnQueryTextListener, JobsListAdapter.OnItemClickListener {
    private static final String TAG = "JobsFragment";
    private Activity mActivity;
    @Bind(R.id.recycle_listview)
    RecyclerView mRecyclerView;
    @Bind(R.id.erase_data)
    ImageView mEraseData;
    @Bind(R.id.filter_text)
    EditText mSerachText;
    JobsListAdapter mAdapter;
    ProgressDialog progressDialog;
    /**
     * Active jobs from the last load; searches filter from it, and it is cleared on resume and on
     * each job tap.
     */
    ArrayList<JobsListBean> jobsListBeanArrayList = new ArrayList<JobsListBean>();
    private final Network network = new Network();
    JobsListBean beans = new JobsListBean();
    private Storage storage;
    private SearchView searchView;
    /**
     * Set by the first job tap and reset in onResume, so repeated taps before the details screen
     * appears start only one activity.
     */
    private boolean isClicked;

    /**
     * method sets up the progress dialog, storage and the options menu
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity(), R.style.My_Dialog);
        storage = new Storage(getActivity());
        setHasOptionsMenu(true);
    }

    /**
     * method updates the data concerned to an Fragment when its attached to activity
     */
    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    /**
     * method creates the view of the application
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jobs_fragmet, container, false);
        ButterKnife.bind(this, view);
        mEraseData = (ImageView) view.findViewById(R.id.erase_data);
        mSerachText = (EditText) view.findViewById(R.id.filter_text);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_listview);
        // The first adapter wraps the shared list, which onResume clears before loading.
        mAdapter = new JobsListAdapter(getActivity(), jobsListBeanArrayList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The listener belongs to each adapter instance, so every place that replaces mAdapter
        // sets it again.
        mAdapter.SetOnItemClickListener(this);
        mEraseData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSerachText.setText("");
            }
        });
        return view;
    }

    /**
     * method creates menu to be put into the Fragment
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(getActivity().SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(this);
    }

    /**
     * method creates the options for search UI
     *
     * @param item Menu item selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value;
        switch (item.getItemId()) {
            case R.id.action_search:
                value = true;
                break;
            default:
                // Other items collapse the search action view before the default handling.
                item.collapseActionView();
                value = super.onOptionsItemSelected(item);
        }
        return value;
    }

    /**
     * method gets the jobs details from the server
     */
    void getJobsDetails() {
        if (Utils.isConnectingToInternet(getActivity())) {
            // Any exception while preparing or sending the request is caught and ignored.
            try {
                Utils.USER_ID = storage.getValue("user_id");
                // Chooses the request mode in the static Utils.getJobs. Guest logins use
                // Constants.GETJOBS, a signed-in user with a non-empty id gets 102, and otherwise
                // the earlier value is kept.
                if (Utils.GUEST_LOGIN) {
                    Utils.getJobs = Constants.GETJOBS;
                } else if (!Utils.USER_ID.isEmpty()) {
                    Utils.getJobs = 102;
                }
                progressDialog.show();
                progressDialog.setMessage(getResources().getString(R.string.label_loading));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                // Sends the shared search text, user id and mode, and the callback forwards the
                // result to onSucces or onFailure.
                network.jobSearch(Utils.SERACHTEXT, Utils.USER_ID, Utils.getJobs, new RequestCallback<ArrayList<JobsListBean>>() {
                    @Override
                    public void onSuccess(ArrayList<JobsListBean> response) {
                        Log.d("JobsFragment", "array size " + response.size());
                        onSucces(response);
                    }

                    @Override
                    public void onFailed(String message) {
                        // Exceptions raised while reporting the failure are swallowed.
                        try {
                            onFailure(message);
                        } catch (Exception e) {
                        }
                    }

                });
            } catch (Exception e) {
            }
        } else
            dialog(getResources().getString(R.string.label_connection));

    }

    /**
     * method updates the ui recycler list view with fetched data from server
     *
     * @param jobsList jobs returned by the server
     */
    private void onSucces(final ArrayList<JobsListBean> jobsList) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                // Clearing before refilling keeps a repeated load from duplicating jobs. With an
                // empty response the list stays empty and the not-found dialog is shown.
                jobsListBeanArrayList.clear();
                if (jobsList.size() == 0) {
                    dialog(getResources().getString(R.string.label_server_data_notfound));
                } else {
                    // Keeps only the jobs whose isActive() is true; for example, 5 returned jobs
                    // with 2 inactive leave 3 rows.
                    for (int i = 0; i < jobsList.size(); i++) {
                        if (jobsList.get(i).isActive()) {
                            jobsListBeanArrayList.add(jobsList.get(i));
                        }
                    }
                    // A search may have replaced the adapter, so a new one shows the fresh jobs.
                    mAdapter = new JobsListAdapter(mActivity, jobsListBeanArrayList);
                    mAdapter.SetOnItemClickListener(JobsFragment.this);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }
        });

    }

    /**
     * method search the query
     *
     * @param query query which we need search
     * @return always false
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        serachQuery(query);
        return false;
    }

    /**
     * method filters the required data from recycler view from list of data
     *
     * @param newText new text which we need to search
     * @return always false
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        serachQuery(newText);
        return false;
    }

    /**
     * method shows failure when server data is not available
     */
    private void onFailure(final String errorMessage) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
                // Asks the current adapter to redraw after the failed load.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * method gets displayed based on the click on list view
     *
     * @param view     onclick the list view
     * @param position position the particular value
     */
    @Override
    public void onItemClick(View view, int position) {
        if (!isClicked) {
            Intent intent = new Intent(getActivity(), JobInfoActivity.class);
            intent.putExtra("appliedJob", false);
            // Takes the job from the current adapter, so the position matches the filtered rows on
            // screen.
            JobsListBean bean = mAdapter.getItem(position);
            intent.putExtra("jobDetails", bean);
            // Started for a result so that onActivityResult can react to a guest-login outcome.
            startActivityForResult(intent, 0);
            searchView.clearFocus();
            searchView.onActionViewExpanded();
            searchView.onWindowFocusChanged(false);
            searchView.setIconified(true);
            // Empties the list and shows an empty adapter while the details screen is open;
            // onResume reloads the jobs when the user returns.
            jobsListBeanArrayList.clear();
            mAdapter = new JobsListAdapter(getActivity(), jobsListBeanArrayList);
            mAdapter.SetOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            isClicked = true;
        }
    }

    private void serachQuery(String searchString) {
        int textlength = searchString.length();
        ArrayList<JobsListBean> tempArrayList = new ArrayList<JobsListBean>();
        for (JobsListBean bean : jobsListBeanArrayList) {
            // A job matches when its title or its client contains the query, ignoring case; the
            // length test skips jobs whose two fields are both shorter than the query. Example:
            // "acme" matches a job whose client is "ACME Corp", whatever its title. An empty query
            // keeps every active job.
            if (textlength <= bean.getJobTitle().length() || textlength <= bean.getClient().length()) {
                if (bean.getJobTitle().toLowerCase().contains(searchString.toString().toLowerCase()) || bean.getClient().toLowerCase().contains(searchString.toString().toLowerCase()))
                    tempArrayList.add(bean);
            }
        }
        // Filtering never changes jobsListBeanArrayList, so shortening the query widens the
        // results again.
        mAdapter = new JobsListAdapter(getActivity(), tempArrayList);
        mAdapter.SetOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Method useful for dialog based on UI
     *
     * @param message error message that will be shown to user
     */
    private void dialog(String message) {
        // Shows a confirmation dialog whose click handler just dismisses it.
        DialogFactory.showAConfirmationDialog(getActivity(), message,
                0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A load still running must not leave its dialog on a window that goes away.
        progressDialog.dismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the old rows before the reload, and re-arms job taps once the request has
        // started; the adapter is told to redraw right away while the request runs.
        jobsListBeanArrayList.clear();
        getJobsDetails();
        isClicked=false;
        mAdapter.notifyDataSetChanged();
    }

    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Handles only the GUESTLOGIN result code: it opens registration and finishes the hosting
        // activity, so Back does not return here.
        if (resultCode == Constants.GUESTLOGIN) {
            Intent i = new Intent(getActivity(), RegistrationActivity.class);
            startActivity(i);
            getActivity().finish();

        }
    }
}
