/*
 * Lets a user ask for a password reset by email. onSubmit validates the address, checks
 * connectivity, shows a blocking progress dialog and calls the server. The callback passes the
 * server's message, or the failure text, to uiPart, which dismisses the dialog and shows the text
 * as a toast. A reply of exactly "true" also finishes the screen. Back asks before exiting, and
 * the return button goes to RegistrationActivity.
 */
package com.renvivik.happyminds.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.ForgotPasswordResponse;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.ui.util.FormValidator;
import com.renvivik.happyminds.util.Utils;

public class ForgotPasswordActivity extends AppCompatActivity
{
    private Storage storage;
    /**
     * Created once in onCreate and reused for every submit; uiPart dismisses it after each
     * request.
     */
    ProgressDialog progressDialog;
    private final Network network = new Network();
    @Bind(R.id.input_layout_email_verify)
    protected TextInputLayout mUserEmailLayout;
    @Bind(R.id.input_email_edittext)
    protected EditText mEmailEditText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_forgotpassword);
        // Binding must follow setContentView so that the annotated views exist when they are
        // looked up.
        ButterKnife.bind(this);
        storage = new Storage(this);
        progressDialog = new ProgressDialog(this, R.style.My_Dialog);
    }
    @OnClick(R.id.btn_submit_email)
    protected void onSubmit()
    {
        if (validate())
        {
            if (Utils.isConnectingToInternet(this))
            {
                // The dialog is made non-cancelable, so it stays up until uiPart dismisses it when
                // the request ends.
                progressDialog.show();
                progressDialog.setMessage(getResources().getString(R.string.label_loading));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                network.forgotPassword(mEmailEditText.getText().toString(), new RequestCallback<ForgotPasswordResponse>()
                {
                    @Override
                    public void onSuccess(ForgotPasswordResponse response)
                    {
                        // Only the literal text "true" counts as success, and the toast then shows
                        // that word itself. Any other reply is shown and leaves the user on the
                        // form to try again.
                        if (response.getMessage().equals("true"))
                        {
                            uiPart(response.getMessage());
                            // finish is called on the callback's thread right after uiPart queues
                            // its work; it does not wait for the toast.
                            finish();
                        }
                        else
                        {
                            uiPart(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String message)
                    {
                        uiPart(message);
                    }
                });
            }
            else
            {
                dialog(getResources().getString(R.string.label_connection));
            }
        }
    }
    @OnClick(R.id.btn_return_back)
    protected void onSignIn()
    {
        // Finishing after starting registration keeps this screen out of the back stack.
        Intent i=new Intent(this,RegistrationActivity.class);
        startActivity(i);
        finish();
    }
    private void hideProgressDialog()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                progressDialog.hide();
            }
        });
    }
    /**
     * Dismisses the progress dialog and toasts the given text on the UI thread. The application
     * context lets the toast outlive this activity.
     */
    private void uiPart(final String rep)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(),rep,Toast.LENGTH_LONG).show();

            }
        });

    }
    private boolean validate()
    {
        // Delegates to FormValidator with the email field, its error string and the layout;
        // onSubmit goes on only when this returns true.
        return FormValidator.validateEmail(mEmailEditText, R.string.label_err_msg_email, mUserEmailLayout);
    }
    /**
     * An information dialog whose button only dismisses it; it is used when there is no
     * connection.
     */
    private void dialog(String message)
    {
        DialogFactory.showAConfirmationDialog(ForgotPasswordActivity.this, message,0 ,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
    }
    @Override
    public void onBackPressed() {
        dialogOnExit();
    }
    /**
     * Confirm finishes the activity; any other choice leaves the user on the form.
     */
    private void dialogOnExit()
    {
        DialogFactory.showAConfirDialog(ForgotPasswordActivity.this, getResources().getString(R.string.label_exit), 0,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
    }
}
