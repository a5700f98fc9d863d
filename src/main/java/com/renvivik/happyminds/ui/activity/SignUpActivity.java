/*
 * Sign-up screen that collects first and last name, phone, email and a password twice, validates
 * them and sends a registration request. onCreate binds the views, creates the progress dialog and
 * Storage, and records the device's Wi-Fi IP address for the request. onRegisterPressed runs
 * validation and a connectivity check, shows a non-cancelable progress dialog and passes a
 * SignUpWrapper to Network.register. Both callback results are moved onto the UI thread: a failure
 * shows a message dialog, and a recognised success message saves the returned user details to
 * Storage and opens DashBoardActivity.
 */
package com.renvivik.happyminds.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.SignUpResponse;
import com.renvivik.happyminds.network.json.SignUpWrapper;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.ui.util.FormValidator;
import com.renvivik.happyminds.util.Utils;

public class SignUpActivity extends AppCompatActivity {

    private static final String TAG = "SignUpActivity";
    /**
     * One Network instance serves every register press for the life of this activity.
     */
    private final Network network = new Network();
    private ProgressDialog progressDialog;
    private Storage storage;
    /**
     * Set once in onCreate, so a request sends the address the device had when the screen opened,
     * not at the time of the press.
     */
    private String ipAdress;

    @Bind(R.id.input_layout_firstname)
    protected TextInputLayout mFirstNameLayout;
    @Bind(R.id.input_layout_lastname)
    protected TextInputLayout mLastNameLayout;
    @Bind(R.id.input_layout_phonenumber)
    protected TextInputLayout mPhoneNumberLayout;
    @Bind(R.id.input_layout_email)
    protected TextInputLayout mUserEmailLayout;
    @Bind(R.id.input_layout_passwd)
    protected TextInputLayout mPasswordLayout;
    @Bind(R.id.input_layout_confirm_passwd)
    protected TextInputLayout mConfirmpasswordLayout;
    @Bind(R.id.input_firstname)
    protected EditText mFirstNameEditText;
    @Bind(R.id.input_lastname)
    protected EditText mLastNameEditText;
    @Bind(R.id.input_phonenumber)
    protected EditText mPhoneNumberEditText;
    @Bind(R.id.input_email)
    protected EditText mEmailEditText;
    @Bind(R.id.input_passwd)
    protected EditText mPasswordEditText;
    @Bind(R.id.input_confirm_password)
    protected EditText mConfirmPasswordEditText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, because Android rejects window
        // feature requests once content has been added.
        super.onCreate(savedInstanceState);

        // remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // remove the action bar
        getSupportActionBar().hide();

        // ButterKnife.bind has to follow setContentView so the bound ids exist in the view
        // hierarchy.
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);

        // The dialog is created once here and then reused by every register press, which is why
        // onFailure only hides it.
        progressDialog = new ProgressDialog(this, R.style.My_Dialog);
        //local storage
        storage = new Storage(this);
        //ip adress of current device
        WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);
        ipAdress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
    }

    @OnClick(R.id.btn_register)
    protected void onRegisterPressed() {
        // Nothing is sent unless every field passes; validateForm also puts the error on the first
        // failing field.
        if (validateForm()) {
            if (Utils.isConnectingToInternet(SignUpActivity.this)) {
                // Cancel options are turned off so the user cannot dismiss the spinner while the
                // request is in flight; it is removed only by the success or failure path.
                progressDialog.show();
                progressDialog.setMessage(getResources().getString(R.string.label_loading));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);

                SignUpWrapper mSignUpWrapper = new SignUpWrapper();
                mSignUpWrapper.setEmail(mEmailEditText.getText().toString().trim());
                // The password is taken from the confirmation field, which validateForm has
                // already compared with the first password field through inputValuesMatch.
                mSignUpWrapper.setRegisterPassword(mConfirmPasswordEditText.getText().toString().trim());
                mSignUpWrapper.setClientName("API");
                // Whatever Storage returns for "gcm_token_id" is sent unchanged, including when no
                // token has been saved.
                mSignUpWrapper.setGcmRegid(storage.getValue("gcm_token_id"));
                mSignUpWrapper.setIpAddress(ipAdress);
                mSignUpWrapper.setFirstName(mFirstNameEditText.getText().toString().trim());
                mSignUpWrapper.setLastName(mLastNameEditText.getText().toString().trim());
                mSignUpWrapper.setPhone(mPhoneNumberEditText.getText().toString().trim());

                // Both callbacks forward to methods that switch to the UI thread through
                // runOnUiThread, so the callback does not have to arrive on it.
                network.register(mSignUpWrapper, new RequestCallback<SignUpResponse>() {
                    @Override
                    public void onSuccess(SignUpResponse response) {
                        onSuccesResponse(response);
                    }

                    @Override
                    public void onFailed(String message) {
                        onFailure(message);
                    }
                });
            } else {
                // Without connectivity, only a dialog is shown; no request is made and the
                // progress dialog never appears.
                dialog(getResources().getString(R.string.label_connection));
            }
        }
    }

    @OnClick(R.id.btn_back)
    protected void onSign() {

        // onSign returns to RegistrationActivity and finishes this activity so that it is not left
        // on the back stack.
        Intent i = new Intent(this, RegistrationActivity.class);
        startActivity(i);
        finish();

    }

    private boolean validateForm() {
        // The && chain stops at the first failed check, so only one field shows an error per
        // press. For example, an empty first name and a bad email report only the first-name
        // error. Checks run in this order: names, phone, email, password length, match.
        return FormValidator.notEmptyEditText(mFirstNameEditText, R.string.label_err_msg_firstname, mFirstNameLayout)
                && FormValidator.notEmptyEditText(mLastNameEditText, R.string.label_err_msg_lastname, mLastNameLayout)
                && FormValidator.mobileNumberLimit(mPhoneNumberEditText, R.string.label_panlimit, mPhoneNumberLayout)
                && FormValidator.validateEmail(mEmailEditText, R.string.label_err_msg_email, mUserEmailLayout)
                && FormValidator.validatePasswordLength(mPasswordEditText, R.string.label_err_msg_password_length, mPasswordLayout)
                && FormValidator.inputValuesMatch(mPasswordEditText, mConfirmPasswordEditText, R.string.label_err_msg_confirm_password, mConfirmpasswordLayout);
    }

    /**
     * Request focus
     *
     * @param view view which needs to be focused
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    //Failed response
    private void onFailure(final String errorMessage) {
        // hide() rather than dismiss() keeps the single progressDialog ready for the next show()
        // in onRegisterPressed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.hide();
                dialog(errorMessage);
            }
        });
    }

    //succes response
    private void onSuccesResponse(final SignUpResponse response) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Dismissing first means every outcome below, including unrecognised messages,
                // removes the spinner.
                progressDialog.dismiss();

                // The outcome depends on a case-insensitive match against string resources. A
                // non-null message that matches neither resource only dismisses the progress dialog.
                if (response.getMessage() != null) {

                    //Registration success
                    if (response.getMessage().equalsIgnoreCase(getResources().getString(R.string.label_email_registered_success))) {
                        // A success message without a user id leaves the user on this screen with
                        // a generic toast and saves nothing.
                        if (response.getUserid() != null) {

                            Toast.makeText(getApplicationContext(), R.string.label_registration_success, Toast.LENGTH_LONG).show();
                            //save user data to storage
                            storage.saveSecure("first_name", response.getFirstName());
                            storage.saveSecure("last_name", response.getLastName());
                            storage.saveSecure("user_emailId", response.getRegisterEmail());
                            storage.saveSecure("gcmId", response.getGcmRegid());
                            storage.saveSecure("job_Roll", response.getRoleName());
                            storage.saveSecure("user_id", response.getUserid());
                            storage.saveSecure("jtrackId", response.getTrackId());
                            storage.saveSecureBoolean("isValidGcm", response.isvalidgcm());
                            // Unlike the value sent to the server, this password comes from the
                            // first password field and is not trimmed.
                            storage.saveSecure("password", mPasswordEditText.getText().toString());
                            // The FCM registration flag is reset to false for the new account.
                            storage.saveSecureBoolean("is_fcm_registered", false);
                            Log.d(TAG, response.getRegisterEmail());
                            Log.d(TAG, response.getUserid());
                            // GUEST_LOGIN is a static flag shared across the app; clearing it
                            // marks this session as a registered user.
                            Utils.GUEST_LOGIN = false;

                            // start the activity
                            Intent i = new Intent(SignUpActivity.this, DashBoardActivity.class);
                            // finish() keeps back navigation from the dashboard from returning to
                            // the sign-up form.
                            startActivity(i);
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "Something went wrong, Please try again later!", Toast.LENGTH_LONG).show();
                        }

                    }
                    //email address already registered
                    else if (response.getMessage().equalsIgnoreCase(getResources().getString(R.string.label_registered_email_id))) {
                        Toast.makeText(getApplicationContext(), R.string.label_registered_email_id, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null message is reported with the email-exists text rather than with a
                    // generic error.
                    Toast.makeText(getApplicationContext(), R.string.label_err_msg_email_exits, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    //dialog
    private void dialog(String message) {
        // The confirmation dialog's button only closes it, leaving the user on the form to retry.
        DialogFactory.showAConfirmationDialog(this, message, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
    }

    private void dialogOnExit() {
        // Confirming runs finish() on this activity; there is no other action on confirmation.
        DialogFactory.showAConfirDialog(this, getResources().getString(R.string.label_exit), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });

    }

    /**
     * Back does not close the screen directly; it asks first through dialogOnExit.
     */
    @Override
    public void onBackPressed() {
        dialogOnExit();
    }
}
