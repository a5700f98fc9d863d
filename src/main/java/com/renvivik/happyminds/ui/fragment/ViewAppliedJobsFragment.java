/*
 * Lists jobs fetched by a network job search, with a local filter on job title. On creation it
 * starts the search behind a progress dialog that cannot be cancelled. The callback moves to the
 * UI thread through the activity saved in onAttach, dismisses the dialog and copies the results
 * into jobsListBeanArrayList, which the adapter built in onCreateView shows. Text in the toolbar
 * SearchView filters that full list into a new adapter. Tapping a row opens JobInfoActivity with
 * the chosen job.
 */
package com.renvivik.happyminds.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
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
import com.renvivik.happyminds.ui.adapter.AppliedJobsAdapter;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.util.Utils;

import java.util.ArrayList;

public class ViewAppliedJobsFragment extends Fragment implements SearchView.OnQueryTextListener, AppliedJobsAdapter.OnItemClickListener {
    private static final String TAG = "ViewAppliedJobsFragment";
    @Bind(R.id.recycle_applied_listview)
    RecyclerView mRecyclerView;
    @Bind(R.id.close_image)
    ImageView mEraseData;
    @Bind(R.id.search_filter_text)
    EditText mSerachText;
    ProgressDialog progressDialog;
    AppliedJobsAdapter mAdapter;
    /**
     * Holds the result of the last non-empty search; the filter always reads from this full list,
     * so clearing the query brings every job back.
     */
    ArrayList<JobsListBean> jobsListBeanArrayList = new ArrayList<>();
    /**
     * Set in onAttach, which runs before onCreate, and used by the callbacks to reach the UI
     * thread.
     */
    private Activity mActivity;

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

    private Storage storage;

    private final Network network = new Network();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before getJobsDetails shows it and dismissed in onDestroy.
        progressDialog = new ProgressDialog(getActivity(), R.style.My_Dialog);
        storage = new Storage(getActivity());
        setHasOptionsMenu(true);
        getJobsDetails();
        setHasOptionsMenu(true);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_applied_jobs, container, false);
        ButterKnife.bind(this, view);
        mAdapter = new AppliedJobsAdapter(getActivity(), jobsListBeanArrayList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.SetOnItemClickListener(this);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Both query callbacks route into serachQuery.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes the tap on the search item; typing is handled by the SearchView listener set in
        // onCreateOptionsMenu.
        if (item.getItemId() == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Needs storage and progressDialog from onCreate; when offline it only shows the connection
     * dialog and sends no request.
     */
    void getJobsDetails() {
        if (Utils.isConnectingToInternet(getActivity())) {
            Utils.USER_ID = storage.getValue("user_id");
            // Guest login sends 0 and a stored user id sends 104; with neither, Utils.getJobs
            // keeps whatever value it already held.
            if (Utils.GUEST_LOGIN) {
                Utils.getJobs = 0;
            } else if (!Utils.USER_ID.isEmpty()) {
                Utils.getJobs = 104;
            }
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.label_loading));
            // Not cancelable, so the dialog stays up until a callback dismisses it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            // The search text and user id come from static fields in Utils, so the request depends
            // on their values at call time.
            network.jobSearch(Utils.SERACHTEXT,
                    Utils.USER_ID,
                    Utils.getJobs,
                    new RequestCallback<ArrayList<JobsListBean>>() {
                        @Override
                        public void onSuccess(ArrayList<JobsListBean> response) {
                            onSucces(response);
                        }

                        @Override
                        public void onFailed(final String message) {
                            onFailure();
                        }
                    });
        } else {
            dialog(getResources().getString(R.string.label_connection));
        }
    }

    private void onSucces(final ArrayList<JobsListBean> jobsList) {
        // Posting through the activity keeps dialog, list and toast work on the main thread,
        // whichever thread delivers the callback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                // A null or empty result leaves the previous list on screen and only shows the
                // no-jobs toast.
                if (jobsList != null && jobsList.size() != 0) {
                    Log.d(TAG, "array size " + jobsList.size());
                    // Refilling in place keeps jobsListBeanArrayList the same object that was
                    // passed to the adapter in onCreateView.
                    jobsListBeanArrayList.clear();
                    jobsListBeanArrayList.addAll(jobsList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(mActivity, R.string.label_nojobs, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void onFailure() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                // A failure shows the same no-jobs message and keeps the current list.
                Toast.makeText(mActivity, R.string.label_nojobs, Toast.LENGTH_SHORT).show();
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {
        final Intent intent = new Intent(getActivity(), JobInfoActivity.class);
        intent.putExtra("appliedJob", true);
        // getItem reads from the current adapter, which after filtering is the filtered one, so
        // the position matches the row that was shown.
        intent.putExtra("jobDetails", mAdapter.getItem(position));
        startActivity(intent);
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        serachQuery(query);
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        serachQuery(newText);
        return false;
    }

    private void serachQuery(String searchString) {
        int textlength = searchString.length();
        ArrayList<JobsListBean> tempArrayList = new ArrayList<>();
        for (JobsListBean bean : jobsListBeanArrayList) {
            // Titles shorter than the query are skipped; otherwise the match is a case-insensitive
            // substring test. Example: the query "dev" keeps "Android Developer" and skips "QA",
            // and an empty query keeps every job.
            if (textlength <= bean.getJobTitle().length()) {
                if (bean.getJobTitle().toLowerCase().contains(searchString.toLowerCase())) {
                    tempArrayList.add(bean);
                }
            }
        }
        // Each keystroke builds a new adapter, so the click listener has to be set again or taps
        // on filtered rows would do nothing.
        mAdapter = new AppliedJobsAdapter(getActivity(), tempArrayList);
        mAdapter.SetOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();  //data set changed
    }

    /**
     * The dialog's button only dismisses it; no retry is made.
     */
    private void dialog(final String message) {
        DialogFactory.showAConfirmationDialog(getActivity(), message,
                0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
    }
}
