/*
 * Screen for entering one friend to refer, either as a new entry or by editing one already in the
 * shared Singleton friend list. onCreate binds the views, reads the "add" and "position" extras,
 * and in edit mode fills the form from the chosen bean. The import button opens the contact
 * picker, and onActivityResult copies the contact's name, last email and first phone number into
 * the form. The add button validates all four fields, writes them into the bean, appends the bean
 * in add mode, and finishes with result Constants.ADD_FRIEND.
 */
package com.renvivik.happyminds.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.FriendBean;
import com.renvivik.happyminds.data.Singleton;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.ui.util.FormValidator;
import com.renvivik.happyminds.util.Constants;
import com.renvivik.happyminds.util.Utils;

import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * @overview It is used to add data list of the friend to be referred, add to automatic to list, import from contacts
 */
public class AddFriendActivity extends AppCompatActivity
{

    /**
     * Protected rather than private because the generated binder assigns these directly; each is
     * null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.edit_text_person_name)
    protected EditText nameEditText = null;
    @Bind(R.id.edit_text_email_id)
    protected EditText emailIdEditText = null;
    @Bind(R.id.edit_text_location)
    protected EditText locationEditText = null;
    @Bind(R.id.edit_text_mobile_number)
    protected EditText mobileNumberEditText = null;
    @Bind(R.id.person_name_layout)
    protected TextInputLayout mPersonNameLayout = null;
    @Bind(R.id.email_id_layout_ref)
    protected TextInputLayout mEmailLayout = null;
    @Bind(R.id.location_layout_ref)
    protected TextInputLayout mLocationLayout = null;
    @Bind(R.id.mobile_number_layout_ref)
    protected TextInputLayout mmobileNumberLayout = null;
    @Bind(R.id.header_text)
    protected TextView headerText = null;
    private Storage storage;

    private ProgressDialog progressDialog;

    private final Network network = new Network();

    /**
     * In add mode this new bean is the one that gets appended; in edit mode it is replaced by the
     * list's own bean, so the save step changes that entry in place.
     */
    private FriendBean friendBean = new FriendBean();
    /**
     * Replaced in onCreate by the Singleton's list itself, so appends land in the shared list.
     */
    ArrayList<FriendBean> arrayList = new ArrayList<>();

    private Bundle extras;


    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_add_friend);
        // Binding must follow setContentView so that the ids can be found.
        ButterKnife.bind(this);
        Utils.devicePermissionsContacts(this);
        progressDialog = new ProgressDialog(this,R.style.My_Dialog);
        storage = new Storage(this);
        // Callers must start this activity with extras holding "add", plus "position" when "add"
        // is 1; with no extras the check below throws.
        extras = getIntent().getExtras();
        headerText.setText(R.string.label_refer_a_friend);
        progressDialog = new ProgressDialog(this);
        storage = new Storage(this);
        Utils.USER_ID = storage.getValue("user_id");
        arrayList = Singleton.getInstance().friendBeanArrayList;
        // Example: add=1 and position=2 with three friends loads the third bean into the form; a
        // position past the end throws IndexOutOfBoundsException.
        if (extras.getInt("add") == 1 && arrayList.size()>0) // 1 is used for edit user details
        {
            friendBean = arrayList.get(extras.getInt("position"));
            nameEditText.setText(friendBean.getPersonName());
            emailIdEditText.setText(friendBean.getPersonEmail());
            locationEditText.setText(friendBean.getPersonLocation());
            mobileNumberEditText.setText(friendBean.getPersonMobile());
        }
    }

    @OnClick(R.id.backbutton_arrow_img)
    protected void onBackClicked()
    {
        finish();
    }

    /**
     * Opens the system contact picker; request code 1 is the one onActivityResult checks for.
     */
    @OnClick(R.id.import_button)
    protected void importContactButton()
    {
        final Intent intent = new Intent(
                Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.add_list_button)
    protected void onAddToListButtonClicked()
    {
        // While any field fails validation, nothing is saved and the screen stays open.
        if (verifyDetails())
        {
            // The result Intent carries no extras.
            final Intent intent = new Intent();
            //1 is used for edit fields
            if(extras.getInt("add")!=1)
            {
                // Add mode fills the new bean and appends it; finish below ends the screen, so it
                // is appended once.
                friendBean.setPersonEmail(emailIdEditText.getText().toString());
                friendBean.setPersonName(nameEditText.getText().toString());
                friendBean.setPersonLocation(locationEditText.getText().toString());
                friendBean.setPersonMobile(mobileNumberEditText.getText().toString());
                arrayList.add(friendBean);
            }
            else
            {
                // Edit mode works on the list's own entry, so setting its fields is enough and
                // nothing is appended.
                friendBean.setPersonEmail(emailIdEditText.getText().toString());
                friendBean.setPersonName(nameEditText.getText().toString());
                friendBean.setPersonLocation(locationEditText.getText().toString());
                friendBean.setPersonMobile(mobileNumberEditText.getText().toString());
            }
            // Result code ADD_FRIEND, not RESULT_OK, signals that a friend was added or edited.
            setResult(Constants.ADD_FRIEND, intent);
            finish();
        }
    }

    // verification of details
    private boolean verifyDetails()
    {
        // Each check is stored before they are combined, so all four run and every invalid field
        // shows its error at once; a chained && would stop at the first failure.
        final boolean personName = FormValidator.notEmptyEditText(nameEditText, R.string.label_err_msg_name, mPersonNameLayout);
        final boolean email = FormValidator.validateEmail(emailIdEditText, R.string.label_err_msg_email, mEmailLayout);
        final boolean location = FormValidator.notEmptyEditText(locationEditText, R.string.label_err_msg_location, mLocationLayout);
        final boolean mobileNum = FormValidator.notEmptyEditText(mobileNumberEditText, R.string.label_err_msg_mobile, mmobileNumberLayout);
        return personName && location && email && mobileNum;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the contact picker's reply is handled; a cancelled pick leaves the form unchanged.
        if ((requestCode == 1) && resultCode == RESULT_OK)
        {
            String email = "";
            String id;
            String name;
            String cNumber;
            // Cleared first so that values from an earlier pick don't mix with this contact; any
            // field this contact lacks stays empty.
            emailIdEditText.setText("");
            mobileNumberEditText.setText("");
            nameEditText.setText("");
            // Any failure, such as a null cursor or a missing permission, is printed and told to the
            // user, and the fields keep whatever was set before it.
            try
            {

                final Uri contactData = data.getData();
                // managedQuery hands the cursor's lifecycle to the activity, which is why c is not
                // closed here.
                final Cursor c = managedQuery(contactData, null,
                        null, null, null);
                if (c.moveToFirst())
                {
                    id = c.getString(c
                            .getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                    final Cursor emailCur = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Email.CONTACT_ID
                                    + " = ?", new String[]{id}, null);
                    while (emailCur.moveToNext())
                    {

                        email = emailCur
                                .getString(emailCur
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));

                        final Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(email);
                        if (matcher.matches())
                        {
                            emailIdEditText.setText(email);
                        }
                        else
                        {
                            emailIdEditText.setText("");
                        }
                    }
                    emailCur.close();
                    // Get Phone Number
                    if (c.getString(
                            c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1"))
                    {
                        // HAS_PHONE_NUMBER is "1" for contacts with at least one number; only the
                        // first phone row's "data1" column is used.
                        final Cursor phones = getContentResolver().query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                        phones.moveToFirst();
                        cNumber = phones.getString(phones.getColumnIndex("data1"));
                        phones.close();

                        // Spaces are stripped, so "12 34 56" becomes "123456"; other characters
                        // such as dashes stay.
                        if (cNumber.contains(" "))
                        {
                            cNumber = cNumber.replace(" ", "");
                        }
                        mobileNumberEditText.setText("" + cNumber);

                    }
                    name = c
                            .getString(c
                                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    // This compares with the text "null"; a name that is actually null throws here
                    // and is caught below.
                    if (!name.equals("null"))
                    {
                        nameEditText.setText(name);
                    }
                    else
                    {
                        nameEditText.setText("");
                    }
                }

            }
            catch (final Exception e)
            {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), R.string.label_failure, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Leaving by back sets no result, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

}
