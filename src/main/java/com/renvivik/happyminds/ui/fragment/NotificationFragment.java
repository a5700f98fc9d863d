/*
 * Fetches the notification list once, when the fragment is created, and displays it in a ListView.
 * The request starts in `onCreate`, before any view exists. Results are copied into
 * `mNotificationBeanArrayList`, the same list handed to the adapter in `onCreateView`, so
 * refilling it and calling `notifyDataSetChanged` updates the screen. No connection and an empty
 * result both produce a dismiss-only dialog, and a failed request produces a short toast.
 */
package com.renvivik.happyminds.ui.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.NotificationResponse;
import com.renvivik.happyminds.ui.adapter.NotificationAdapter;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.util.Utils;

import java.util.ArrayList;

public class NotificationFragment extends Fragment {
    private static final String TAG = NotificationFragment.class.getSimpleName();
    private ProgressDialog progressDialog;
    @Bind(R.id.notification_listview)
    protected ListView mListView = null;
    private NotificationAdapter mNotificationAdapter = null;
    /**
     * The adapter keeps this exact instance, so the list is changed in place and never reassigned;
     * replacing it would leave the adapter showing a stale list.
     */
    private ArrayList<NotificationResponse> mNotificationBeanArrayList = new ArrayList<NotificationResponse>();
    private final Network network = new Network();
    private Storage storage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity(),R.style.My_Dialog);
        storage = new Storage(getActivity());
        // The load starts here, before `onCreateView`. The success handler relies on the adapter
        // having been created by the time the response is processed.
        loadinitialData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, view);

        // The adapter wraps the shared list, which may still be empty if the response has not
        // arrived yet.
        mNotificationAdapter = new NotificationAdapter(getActivity(), mNotificationBeanArrayList);
        mListView.setAdapter(mNotificationAdapter);
        mNotificationAdapter.notifyDataSetChanged();
        mListView.startLayoutAnimation();
        return view;
    }

    private void loadinitialData() {

        if (Utils.isConnectingToInternet(getActivity())) {
            // The dialog is made non-cancelable, so it stays up until a result handler dismisses
            // it.
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.label_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            network.notifications(new RequestCallback<ArrayList<NotificationResponse>>() {
                @Override
                public void onSuccess(ArrayList<NotificationResponse> response) {
                    onSuccesReesponse(response);
                }

                @Override
                public void onFailed(String message) {
                    // Any exception thrown while reporting the failure is caught and discarded, so
                    // it never escapes the network callback.
                    try {
                        onFailure(message);
                    } catch (Exception e) {

                    }
                }
            });
        }else{
            dialog(getResources().getString(R.string.label_connection));
        }
    }

    private void onSuccesReesponse(final ArrayList<NotificationResponse> notificationResponseArrayList) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                // Clearing first makes a reload replace the old entries instead of appending to
                // them. An empty response therefore leaves the list empty and shows the not-found
                // dialog.
                mNotificationBeanArrayList.clear();

                if (notificationResponseArrayList.size() == 0) {
                    dialog(getResources().getString(R.string.label_server_data_notfound));
                } else {
                    mNotificationBeanArrayList.addAll(notificationResponseArrayList);
                }
                // The adapter is notified in both branches, so an emptied list is redrawn as
                // empty.
                mNotificationAdapter.notifyDataSetChanged();
            }
        });
    }

    private void onFailure(final String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The dialog's only listener dismisses it; it carries no retry or other action.
     */
    private void dialog(String message) {
        DialogFactory.showAConfirmationDialog(getActivity(), message, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
