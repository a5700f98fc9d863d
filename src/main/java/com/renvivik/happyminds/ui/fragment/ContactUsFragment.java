package com.renvivik.happyminds.ui.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.ContactUsResponse;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.util.Utils;

/**
 * Shows the contact details (email, address, phone) fetched from the server. Guests see it too,
 * so it needs no user id.
 */
public class ContactUsFragment extends Fragment {

    private static final String TAG = ContactUsFragment.class.getSimpleName();
    private final Network network = new Network();
    private ProgressDialog progressDialog;
    private TextView mEmailText = null;
    private TextView mAddressText = null;
    private TextView mPhoneText = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity(), R.style.My_Dialog);
        loadContactDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        mEmailText = (TextView) view.findViewById(R.id.contact_email_text);
        mAddressText = (TextView) view.findViewById(R.id.contact_address_text);
        mPhoneText = (TextView) view.findViewById(R.id.contact_phone_text);
        return view;
    }

    private void loadContactDetails() {
        if (Utils.isConnectingToInternet(getActivity())) {
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.label_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            network.contactUs(new RequestCallback<ContactUsResponse>() {
                @Override
                public void onSuccess(ContactUsResponse response) {
                    onSuccessResponse(response);
                }

                @Override
                public void onFailed(String message) {
                    onFailure(message);
                }
            });
        } else {
            dialog(getResources().getString(R.string.label_connection));
        }
    }

    private void onSuccessResponse(final ContactUsResponse response) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                mEmailText.setText(response.getEmail());
                mAddressText.setText(response.getAddress());
                mPhoneText.setText(response.getContactUs());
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

    private void dialog(String message) {
        DialogFactory.showAConfirmationDialog(getActivity(), message, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
