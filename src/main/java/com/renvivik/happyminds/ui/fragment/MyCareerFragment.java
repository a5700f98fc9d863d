/*
 * Shows a career form with job title, job location, company, mobile number and a "remind me in"
 * choice. The form is prefilled from the server and submitted back to it. `onCreateView` binds the
 * widgets, builds the progress dialog and storage, copies the stored user id into `Utils.USER_ID`,
 * then requests the saved details. A send is validated, packed into a `MyCareerWrapper` and posted
 * through `network`. Both network paths hand their results to helpers that hop onto the UI thread
 * through `mActivity`, which is non-null only between attach and detach. Picking a reminder opens
 * a spinner dialog whose choice is copied into `remainMeTextView` when it closes.
 */
package com.renvivik.happyminds.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.MyCareerWrapper;
import com.renvivik.happyminds.network.json.ResponseResult;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.ui.dialog.SpinnerDialogView;
import com.renvivik.happyminds.ui.util.FormValidator;
import com.renvivik.happyminds.util.Constants;
import com.renvivik.happyminds.util.Utils;

public class MyCareerFragment extends Fragment {
    private static final String TAG = MyCareerFragment.class.getSimpleName();

    /**
     * Bound fields are filled by `ButterKnife.bind` in `onCreateView` and are null before that
     * call.
     */
    @Bind(R.id.job_title_layout)
    protected TextInputLayout jobTitleLayout = null;
    @Bind(R.id.job_location_layout)
    protected TextInputLayout joblocationLayout = null;
    @Bind(R.id.company_layout)
    protected TextInputLayout companyLayout = null;
    @Bind(R.id.mobile_number_layout)
    protected TextInputLayout mobileLayout = null;
    @Bind(R.id.remain_me_text)
    protected TextView remainMeTextView = null;

    @Bind(R.id.edit_text_job_title)
    protected EditText jobTitleEditText= null;
    @Bind(R.id.edit_text_job_location)
    protected EditText jobLocationEditText = null;
    @Bind(R.id.edit_text_company)
    protected EditText companyEditText = null;
    @Bind(R.id.edit_text_mobile_number)
    protected EditText mobileEditText = null;

    protected Button sendButton = null;

    protected LinearLayout remainMeLayout = null;

    /**
     * One `Network` instance serves both the initial fetch and every later send from this
     * fragment.
     */
    private final Network network = new Network();
    /**
     * Created in `onCreateView`, shown by `sendButton`, and dismissed inside each UI-thread result
     * handler.
     */
    ProgressDialog progressDialog;
    private Storage storage;
    // Kept from onAttach and cleared at onDetach, so a late callback finds no screen to update.
    private Activity mActivity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_career, container, false);
        // Binding must come before `getCareerDetails`, because its success handler writes straight
        // into the EditTexts.
        ButterKnife.bind(this, view);
        progressDialog = new ProgressDialog(getActivity(), R.style.My_Dialog);
        storage = new Storage(getActivity());
        // The id is stored in a static shared by the whole app, and `sendButton` later reads it
        // back from there.
        Utils.USER_ID = storage.getValue("user_id");
        // This runs on every view creation, so returning to the fragment refetches the details and
        // overwrites whatever was typed.
        getCareerDetails();
        return view;
    }

    /**
     * All five checks are stored in locals before being combined, so every failing field shows its
     * error at once. An inline `&&` would stop at the first failure. For example, an empty title
     * and an empty company both get flagged. The mobile field is checked twice, for emptiness and
     * for length, with the same message resource.
     */
    public boolean  validate() {
        final boolean jobTitle = FormValidator.notEmptyEditText(jobTitleEditText, R.string.label_err_msg_jobtitle, jobTitleLayout);
        final boolean jobLocation = FormValidator.notEmptyEditText(jobLocationEditText, R.string.label_err_msg_location, joblocationLayout);
        final boolean company = FormValidator.notEmptyEditText(companyEditText, R.string.label_err_msg_company, companyLayout);
        final boolean mobileNum = FormValidator.notEmptyEditText(mobileEditText, R.string.label_err_msg_mobile, mobileLayout);
        final boolean mobileNumlimit = FormValidator.mobileNumberLimit(mobileEditText, R.string.label_err_msg_mobile, mobileLayout);
        return jobTitle && jobLocation && company && mobileNum && mobileNumlimit;
    }

    /**
     * The network callback may run off the UI thread, so the toast is posted to `mActivity`. If
     * the fragment has already detached, the message is dropped.
     */
    private void onFailure(final String message) {
        if (mActivity != null) mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void onSuccesResponse(final ResponseResult response) {
        if (mActivity != null) mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                // Success is decided only by a case-insensitive match of the result string against
                // a string resource; any other result shows a generic "Failed" toast.
                if (response.getResult().equalsIgnoreCase(getResources().getString(R.string.label_mycareer_saved))) {
                    dialog(getResources().getString(R.string.label_success_applied));

                } else {
                    Toast.makeText(getActivity(),"Failed",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void dialog(String message) {
        // Confirming this dialog clears all five fields, so it is shown only once a send is saved.
        DialogFactory.showAConfirmationDialog(getActivity(), message, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                jobTitleEditText.setText("");
                jobLocationEditText.setText("");
                companyEditText.setText("");
                mobileEditText.setText("");
                remainMeTextView.setText("");
            }
        });
    }
    /**
     * With no connection, a connection dialog with no click listener is shown and nothing is sent.
     * If validation fails, nothing is sent either, and the error messages come from `validate`.
     */
    @OnClick(R.id.send_button)
    protected void sendButton() {

        if (Utils.isConnectingToInternet(getActivity())) {
            if (validate()) {
                MyCareerWrapper wrapper = new MyCareerWrapper();
                wrapper.setUserId(Utils.USER_ID);
                wrapper.setJobTitle(jobTitleEditText.getText().toString());
                wrapper.setJobLocation(jobLocationEditText.getText().toString());
                wrapper.setCompany(companyEditText.getText().toString());
                // The reminder is sent as whatever text the label currently shows, and `validate`
                // does not check it.
                wrapper.setReminMeIn(remainMeTextView.getText().toString());
                wrapper.setPhoneNumber(mobileEditText.getText().toString());
                progressDialog.show();
                progressDialog.setTitle(getResources().getString(R.string.label_loading));
                progressDialog.setCanceledOnTouchOutside(false);
                // The progress dialog cannot be cancelled, so the user stays blocked until a
                // result handler dismisses it.
                progressDialog.setCancelable(false);
                // Both outcomes are forwarded to helpers that do the thread hop and the detach
                // check.
                network.myCareer(wrapper, new RequestCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(final ResponseResult response) {
                        onSuccesResponse(response);
                    }

                    @Override
                    public void onFailed(final String message) {
                        onFailure(message);
                    }
                });
            }
        } else{
            DialogFactory.showAConfirmationDialog(getActivity(), getResources().getString(R.string.label_connection), 0, null);
        }
    }

    @OnClick(R.id.remain_me_layout)
    protected void remainMeLayout()
    {
       // A new spinner dialog is built on each tap, listing the choices in
       // `Constants.REMAIN_ME_SELECTION`.
       final SpinnerDialogView mSpinnerDialogView = new SpinnerDialogView(getActivity(),Constants.REMAIN_ME_SELECTION);
        mSpinnerDialogView.setCancelable(true);
        mSpinnerDialogView.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        mSpinnerDialogView.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // An empty selection, for example when the dialog is closed without a choice,
                // keeps the previous label. This line expects `selectedListItem` to be non-null by
                // the time the dialog is dismissed.
                if(!mSpinnerDialogView.selectedListItem.equalsIgnoreCase("")) {
                    remainMeTextView.setText(mSpinnerDialogView.selectedListItem);
                }
            }
        });
        mSpinnerDialogView.show();
    }

    private void getCareerDetails(){

        // The user id is read straight from storage here under the same key copied into
        // `Utils.USER_ID`. A failed fetch is ignored, so the form simply stays empty.
        network.getMyCarrer(storage.getValue("user_id"),
                new RequestCallback<com.renvivik.happyminds.network.json.MyCareerWrapper>() {
                    @Override
                    public void onSuccess(final MyCareerWrapper response) {
                        onSuccesDataSetup(response);
                    }
                    @Override
                    public void onFailed(final String message) {
                    }
                });
                    }

    /**
     * Fills the form only when the response message matches the success string case-insensitively;
     * otherwise a "Failed" toast is shown.
     */
    private void onSuccesDataSetup(final MyCareerWrapper response) {
        if (mActivity != null) mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                if (response.getMessage().equalsIgnoreCase(getResources().getString(R.string.label_success))) {
                    jobTitleEditText.setText(response.getJobTitle());
                    jobLocationEditText.setText(response.getJobLocation());
                    companyEditText.setText(response.getCompany());
                    // The title, location, company and reminder are copied as returned, including
                    // nulls.
                    remainMeTextView.setText(response.getReminMeIn());
                    // The phone number is filled only when present and not "NA" in any letter
                    // case, so a server placeholder leaves the field blank for the user to type.
                    if(response.getPhoneNumber()!=null && !response.getPhoneNumber().equalsIgnoreCase("NA")) {
                        mobileEditText.setText(response.getPhoneNumber());
                    }

                } else {
                    Toast.makeText(getActivity(),"Failed",Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }
}
