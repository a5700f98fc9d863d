/*
 * Shows and edits the signed-in user's profile. onCreateView binds the layout, fills the email
 * from Storage, and starts a load through Network behind a progress dialog. The load callback
 * moves to the UI thread through mActivity and copies each usable value into the views. Picker
 * dialogs, a date picker, three tap-to-toggle checks and a gallery pick update the views and the
 * boolean and image fields. The save button validates the form, builds a MyAccountWrapper from the
 * views and those fields, posts it, and applies the returned record much as the load does.
 */
package com.renvivik.happyminds.ui.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.MyAccountWrapper;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.ui.dialog.SpinnerDialogView;
import com.renvivik.happyminds.ui.util.FormValidator;
import com.renvivik.happyminds.util.Constants;
import com.renvivik.happyminds.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Fragment class for the MyAccount UI.
 */
public class MyAccountFragment extends Fragment {

    private static final String TAG = "MyAccountFragment";

    /**
     * Created in onCreate from the activity. It supplies the user id, email, password salt and
     * role used here, and receives the first name after each successful response.
     */
    private Storage storage;

    private String userId;
	/**
	 * Extension of the last picked image, taken from its MIME type. It is null until an image is
	 * picked and is left as it is by mPicClose.
	 */
	private String formatImage;

    /**
     * Shown before each network call and closed by the matching callback; a new one is built in
     * every onCreateView.
     */
    private ProgressDialog progressDialog;
    // Kept from onAttach so a late callback still reaches the activity after a detach.
    private Activity mActivity;

    /**
     * The TextInputLayouts hold the EditTexts below and are passed to FormValidator along with
     * them, so the checks can show their messages there.
     */
    @Bind(R.id.first_name_layout)
    protected TextInputLayout mFirstNameLayout = null;
	@Bind(R.id.last_name_layout)
	protected TextInputLayout mLastNameLayout = null;
	@Bind(R.id.email_id_layout)
	protected TextInputLayout mEmailIdLayout = null;
	@Bind(R.id.mobile_number_layout)
	protected  TextInputLayout mMobileNumberOneLayout = null;
	@Bind(R.id.mobile_number_layout_two)
	protected  TextInputLayout mMobileNumberTwoLayout = null;
	@Bind(R.id.pan_layout)
	protected  TextInputLayout mPanlayout = null;
	@Bind(R.id.passport_layout)
	protected  TextInputLayout mPassportlayout = null;


	@Bind(R.id.edit_text_first_name)
	protected EditText firstNameEditText =null;
	@Bind(R.id.edit_text_last_name)
	protected EditText lastNameEditText =null;
	@Bind(R.id.edit_text_email_id)
	protected EditText emailIdEditText =null;
	@Bind(R.id.edit_text_mobile_number)
	protected EditText mobileNumberOneEditText = null;
	@Bind(R.id.edit_text_mobile_number_two)
	protected EditText mSecondMobileNumberEditText = null;
	@Bind(R.id.edit_text_pan)
	protected EditText mPanEditText =null;
	@Bind(R.id.passport_editText)
	protected EditText mPassportEditText =null;
	@Bind(R.id.collegename_editText)
	protected EditText mCollegenameEditText =null;
	@Bind(R.id.masterscollegename_editText)
	protected EditText mMasterscollegenameEditText =null;
	@Bind(R.id.currentemp_editText)
	protected EditText mCurrentempEditText =null;


	@Bind(R.id.education_text)
	protected TextView mEducationtext =null;
	@Bind(R.id.education_text_master)
	protected TextView mMasterEducationtext =null;
	@Bind(R.id.certification_text)
	protected TextView mCertificationtext =null;
	@Bind(R.id.gender_text)
	protected TextView mGendertext =null;
	@Bind(R.id.dob_text)
	protected TextView mDateOfBirthtext =null;
	@Bind(R.id.visa_status_text)
	protected TextView mVisaStatustext = null;
	@Bind(R.id.splash)
	protected ImageView splash = null;

	/**
	 * Close icon beside the picture label; it is shown once an image is picked and hidden again by
	 * mPicClose.
	 */
	@Bind(R.id.profile_pic_image)
	protected ImageView mPicClose = null;
	@Bind(R.id.do_you_hold_validvisa_image)
	protected ImageView mDoYouHoldValidVisa = null;

	@Bind(R.id.gap_in_career_image)
	protected ImageView mGapInCareer = null;

	@Bind(R.id.activly_looking_for_job_image)
	protected ImageView mActivlyLookingForJob = null;
	/**
	 * Its text is the picked image path or the server's image file name, and it is sent as the
	 * image file on save.
	 */
	@Bind(R.id.profile_pic_button)
	protected TextView mProfilePic = null;


	/**
	 * One Network instance serves both the load and the save request.
	 */
	private final Network network = new Network();

	/**
	 * Writes picked dates as four-digit year, month and day joined by slashes, the same order that
	 * datePick splits on.
	 */
	SimpleDateFormat dateFormatter;

	/**
	 * The date the picker opens on, with month kept 1-based; datePick fills all three before each
	 * dialog.
	 */
	private int year;
	private int month;
	private int day;
	/**
	 * Checked states of the three toggles, flipped by the checkbox layouts. isSelectedGapCareer
	 * and isSelectedActivJob are also set true by a server reply and are sent on save.
	 */
	private boolean isSelectedValidVisa;
	private boolean isSelectedGapCareer;
	private boolean isSelectedActivJob;
	/**
	 * Bytes of the picked image, sent as the profile image on save. It is null until a pick
	 * succeeds and again after mPicClose.
	 */
	private byte[] imageByteCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// The instance, and with it these fields, survives a configuration change, while
		// onCreateView still runs for each new view.
		setRetainInstance(true);

		// Locale.ENGLISH keeps the digits ASCII whatever the device locale, so datePick can later
		// split the text and parse it with Integer.parseInt.
		dateFormatter = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);

		// Storage needs the activity, which is available here because onAttach has already run.
		storage = new Storage(getActivity());
		Utils.USER_ID = storage.getValue("user_id");
		Utils.devicePermissions(getActivity());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_account, container, false);
		// Binding has to come before the next lines, which use the bound fields.
		ButterKnife.bind(this, view);

		emailIdEditText.setText(storage.getValue("user_emailId"));
		emailIdEditText.setEnabled(false);

		// Made for each view, as a dialog must belong to the activity now showing the fragment.
		progressDialog = new ProgressDialog(getActivity(),R.style.My_Dialog);
		// Called only after progressDialog exists, since getAccountDetails shows it.
		getAccountDetails();
		return view;
	}

	/**
	 * Works out the date the dialog opens on, then shows it. The placeholder label means no date
	 * is set yet, so the dialog opens 17 years before today. Otherwise the text is split on "/"
	 * into year, month and day. Text without a slash goes through Utils.dateFormatToDate first.
	 * Text that does not give three numeric parts throws from parseInt or the array index, and
	 * nothing here catches that.
	 */
	void datePick(){
		if(mDateOfBirthtext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.label_dateformat))){
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.YEAR, -17);
			year = calendar.get(Calendar.YEAR);
			// Calendar months are zero-based, so one is added to match the 1-based month parsed
			// from text.
			month = (calendar.get(Calendar.MONTH) + 1);
			day = calendar.get(Calendar.DAY_OF_MONTH);
		}else {
			// Dates picked here are already year/month/day; any other text is converted by
			// Utils.dateFormatToDate and split the same way.
			if (mDateOfBirthtext.getText().toString().contains("/")) {
				String[] dateText = mDateOfBirthtext.getText().toString().split("/");
				year = Integer.parseInt(dateText[0]);
				month = Integer.parseInt(dateText[1]);
				day = Integer.parseInt(dateText[2]);
			} else {
				String[] dateText = Utils.dateFormatToDate(mDateOfBirthtext.getText().toString()).split("/");
				year = Integer.parseInt(dateText[0]);
				month = Integer.parseInt(dateText[1]);
				day = Integer.parseInt(dateText[2]);
			}
		}
		// month is kept 1-based; DatePickerDialog expects a zero-based month
		DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.My_Dialog, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				Calendar newDate = Calendar.getInstance();
				// The listener's month is zero-based, as Calendar.set expects, so it passes
				// through unchanged before formatting.
				newDate.set(year, monthOfYear, dayOfMonth);
				mDateOfBirthtext.setText(dateFormatter.format(newDate.getTime()));
			}
		}, year, month - 1, day);
		datePickerDialog.show();
	}

	/**
	 * Applies a loaded account to the form inside runOnUiThread, so the views are touched on the
	 * UI thread whatever thread Network calls back on. A text value is copied only when it is
	 * non-null, non-empty and not "No Data"; names also skip the literal "null". Missing values
	 * therefore leave the current text in place. Any exception in the copying is swallowed, which
	 * stops the remaining copies without a message.
	 */
	private void onSucces(final MyAccountWrapper response ) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Dismissed before the message is checked, so every reply that reaches here clears
				// the dialog.
				progressDialog.dismiss();
				// "ERROR OCCURRED", or any message other than "Success", leaves the form unchanged
				// and shows nothing.
				if (!response.getMessage().equalsIgnoreCase("ERROR OCCURRED")) {
					if (response.getMessage().equalsIgnoreCase("Success")) {
						try {
							if (response.getFirstName() != null && !response.getFirstName().equalsIgnoreCase("No Data") && !response.getFirstName().isEmpty() &&
									!response.getFirstName().equalsIgnoreCase("null")) {
								firstNameEditText.setText(response.getFirstName());
							}
							// The first name is saved whether or not it passed the check above,
							// and a storage failure is ignored so it cannot stop the other fields.
							try {
								storage.saveSecure("first_name", response.getFirstName());
							} catch (Exception e) {
							}
							if (response.getLastName() != null && !response.getLastName().equalsIgnoreCase("No Data") && !response.getLastName().isEmpty() &&
									!response.getLastName().equalsIgnoreCase("null")) {
								lastNameEditText.setText(response.getLastName());
							}
							if (response.getFirstName() != null && !response.getFirstName().equalsIgnoreCase("No Data") && !response.getFirstName().isEmpty() &&
									!response.getFirstName().equalsIgnoreCase("null")) {
								firstNameEditText.setText(response.getFirstName());
							}
							if (response.getLastName() != null && !response.getLastName().equalsIgnoreCase("No Data") && !response.getLastName().isEmpty() &&
									!response.getLastName().equalsIgnoreCase("null")) {
								lastNameEditText.setText(response.getLastName());
							}
							if (response.getEmailId() != null && !response.getEmailId().equalsIgnoreCase("No Data") && !response.getEmailId().isEmpty()) {
								emailIdEditText.setText(response.getEmailId());
							}
							// The phone is shown unless it is only zeros, so "0" leaves the field
							// as it is.
							if (response.getPhoneNumber() != null && !response.getPhoneNumber().isEmpty() && !response.getPhoneNumber().matches("0+")) {
								mobileNumberOneEditText.setText(response.getPhoneNumber());
							}
							if (response.getDegree() != null && !response.getDegree().equalsIgnoreCase("No Data") && !response.getDegree().isEmpty()) {
								mEducationtext.setText(response.getDegree());
							}
							if (response.getDegreeMasters() != null && !response.getDegreeMasters().equalsIgnoreCase("No Data") && !response.getDegreeMasters().isEmpty()) {
								mMasterEducationtext.setText(response.getDegreeMasters());
							}
							if (response.getSpecification() != null && !response.getSpecification().equalsIgnoreCase("No Data") && !response.getSpecification().isEmpty()) {
								mCertificationtext.setText(response.getSpecification());
							}
							if (response.getDegreeCollegeName() != null && !response.getDegreeCollegeName().equalsIgnoreCase("No Data") && !response.getDegreeCollegeName().isEmpty()) {
								mCollegenameEditText.setText(response.getDegreeCollegeName());
							}
							if (response.getMastersCollegeName() != null && !response.getMastersCollegeName().equalsIgnoreCase("No Data") && !response.getMastersCollegeName().isEmpty()) {
								mMasterscollegenameEditText.setText(response.getMastersCollegeName());
							}
							if (response.getCurrentEmployer() != null && !response.getCurrentEmployer().equalsIgnoreCase("No Data") && !response.getCurrentEmployer().isEmpty()) {
								mCurrentempEditText.setText(response.getCurrentEmployer());
							}
							if (response.getGender() != null && !response.getGender().equalsIgnoreCase("No Data") && !response.getGender().isEmpty()) {
								mGendertext.setText(response.getGender());
							}
							// The server date is reformatted by Utils.dateFormatToDateTime for
							// display, and datePick later reads this text back.
							if (response.getDateofBirth() != null && !response.getDateofBirth().equalsIgnoreCase("No Data") && !response.getDateofBirth().isEmpty()) {
								mDateOfBirthtext.setText(Utils.dateFormatToDateTime(response.getDateofBirth()));
							}
							if (response.getPanNumber() != null && !response.getPanNumber().equalsIgnoreCase("No Data") && !response.getPanNumber().isEmpty()) {
								mPanEditText.setText(response.getPanNumber());
							}
							if (response.getPassportNumber() != null && !response.getPassportNumber().equalsIgnoreCase("No Data") && !response.getPassportNumber().isEmpty()) {
								mPassportEditText.setText(response.getPassportNumber());
							}
							if (response.getVisaStatus() != null && !response.getVisaStatus().equalsIgnoreCase("No Data") && !response.getVisaStatus().isEmpty()) {
								mVisaStatustext.setText(response.getVisaStatus());
							}

							// Only a true flag changes anything; false keeps the current check
							// image and boolean.
							if (response.isCareerGap()) {
								mGapInCareer.setBackgroundResource(R.drawable.check_img);
								isSelectedGapCareer = true;
							}

							if (response.isActivejobSeeker()) {
								mActivlyLookingForJob.setBackgroundResource(R.drawable.check_img);
								isSelectedActivJob = true;
							}
							// Copied on any non-null value, empty included, unlike the text fields
							// above.
							if(response.getImageFile()!=null) {
								mProfilePic.setText(response.getImageFile());
							}
						} catch (Exception e) {
						}

					}
				}
			}
		});
	}

	/**
	 * Reports a failed load or save on the UI thread with the message Network supplied, after
	 * hiding the progress dialog.
	 */
	private void onFailure(final String message) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressDialog.hide();
				Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

    /**
     * Loads the account for the stored user id. With no connection nothing happens: no dialog and
     * no message.
     */
    void getAccountDetails(){
    	if(Utils.isConnectingToInternet(getActivity())) {
			// Shown first and made non-cancelable, so the user cannot touch the form until
			// onSucces or onFailure closes it.
			progressDialog.show();
			progressDialog.setMessage(getResources().getString(R.string.label_loading));
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);

			network.myAccountDetails(storage.getValue("user_id"), new RequestCallback<MyAccountWrapper>() {
				@Override
				public void onSuccess(final MyAccountWrapper response) {
					MyAccountFragment.this.onSucces(response);
				}

				@Override
				public void onFailed(String message) {
					MyAccountFragment.this.onFailure(message);
				}
			});
		}
	}
	/**
	 * Save button listener.
	 */
	@OnClick(R.id.save_button)
	public void onSaveButtonClicked() {

		// && stops at the first false, so selection toasts appear only after the typed fields
		// pass. Offline, a dialog reports the connection and nothing is sent.
		if (validate() && validateselection()) {
			if (Utils.isConnectingToInternet(getActivity())) {
				// Clears errors that an earlier failed check left on these two layouts.
				mPassportlayout.setError(null);
				mPanlayout.setError(null);
				progressDialog.show();
				progressDialog.setMessage(getResources().getString(R.string.label_loading));
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setCancelable(false);

				MyAccountWrapper myaccount = new MyAccountWrapper();
				myaccount.setFirstName(firstNameEditText.getText().toString().trim());
				myaccount.setLastName(lastNameEditText.getText().toString().trim());
				myaccount.setEmailId(emailIdEditText.getText().toString().trim());
				myaccount.setPhoneNumber(mobileNumberOneEditText.getText().toString().trim());
				// Counters and contact id go as zero, and user id, salt and role come from storage
				// rather than from the form.
				myaccount.setNoJobsApplied(0);
				myaccount.setNoJobsReffered(0);
				myaccount.setNoJobsSaved(0);
				myaccount.setPasswordSalt(storage.getValue("password_salt"));
				myaccount.setContactId("0");
				myaccount.setUserId(storage.getValue("user_id"));
				myaccount.setRole(storage.getValue("job_Roll"));


				myaccount.setDegree(mEducationtext.getText().toString().trim());
				myaccount.setDegreeMasters(mMasterEducationtext.getText().toString().trim());
				// mCertificationtext feeds both the masters specification and the specification
				// fields.
				myaccount.setDegreeMastersSpecification(mCertificationtext.getText().toString().trim());
				myaccount.setDegreeCollegeName(mCollegenameEditText.getText().toString().trim());
				myaccount.setMastersCollegeName(mMasterscollegenameEditText.getText().toString().trim());
				myaccount.setCurrentEmployer(mCurrentempEditText.getText().toString().trim());
				myaccount.setSpecification(mCertificationtext.getText().toString().trim());
				// Sent as displayed: year/month/day after a pick, or whatever
				// Utils.dateFormatToDateTime produced after a load.
				myaccount.setDateofBirth(mDateOfBirthtext.getText().toString().trim());
				myaccount.setPanNumber(mPanEditText.getText().toString().trim());
				myaccount.setGender(mGendertext.getText().toString().trim());
				myaccount.setPassportNumber(mPassportEditText.getText().toString().trim());
				myaccount.setVisaStatus(mVisaStatustext.getText().toString().trim());
				myaccount.setCareerGap(isSelectedGapCareer);
				myaccount.setActivejobSeeker(isSelectedActivJob);
				myaccount.setImageFile(mProfilePic.getText().toString());
				// The picked picture's bytes go up with the file text and this extension.
				myaccount.setImageFormat(formatImage);
				// Null here means no picture, either never picked or removed with the close icon.
				myaccount.setProfileImage(imageByteCode);

				// The reply updates the form with the same per-field checks as the load, except
				// that mCertificationtext keeps what was sent. A message other than "Success" is
				// shown as a long toast.
				network.myAccountProfile(myaccount, new RequestCallback<MyAccountWrapper>() {
					@Override
					public void onSuccess(final MyAccountWrapper response) {
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								progressDialog.dismiss();

								if (response.getMessage().equalsIgnoreCase("Success")) {
									if (response.getFirstName() != null && !response.getFirstName().equalsIgnoreCase("No Data") && !response.getFirstName().isEmpty() &&
											!response.getFirstName().equalsIgnoreCase("null")) {
										firstNameEditText.setText(response.getFirstName());
									}
									try {
										storage.saveSecure("first_name", response.getFirstName());
									} catch (Exception e) {
									}
									if (response.getLastName() != null && !response.getLastName().equalsIgnoreCase("No Data") && !response.getLastName().isEmpty() &&
											!response.getLastName().equalsIgnoreCase("null")) {
										lastNameEditText.setText(response.getLastName());
									}
									if (response.getEmailId() != null && !response.getEmailId().equalsIgnoreCase("No Data") && !response.getEmailId().isEmpty()) {
										emailIdEditText.setText(response.getEmailId());
									}
									if (response.getPhoneNumber() != null && !response.getPhoneNumber().isEmpty() && !response.getPhoneNumber().matches("0+")) {
										mobileNumberOneEditText.setText(response.getPhoneNumber());
									}
									if (response.getDegree() != null && !response.getDegree().equalsIgnoreCase("No Data") && !response.getDegree().isEmpty()) {
										mEducationtext.setText(response.getDegree());
									}
									if (response.getDegreeMasters() != null && !response.getDegreeMasters().equalsIgnoreCase("No Data") && !response.getDegreeMasters().isEmpty()) {
										mMasterEducationtext.setText(response.getDegreeMasters());
									}
									if (response.getDegreeCollegeName() != null && !response.getDegreeCollegeName().equalsIgnoreCase("No Data") && !response.getDegreeCollegeName().isEmpty()) {
										mCollegenameEditText.setText(response.getDegreeCollegeName());
									}
									if (response.getMastersCollegeName() != null && !response.getMastersCollegeName().equalsIgnoreCase("No Data") && !response.getMastersCollegeName().isEmpty()) {
										mMasterscollegenameEditText.setText(response.getMastersCollegeName());
									}
									if (response.getCurrentEmployer() != null && !response.getCurrentEmployer().equalsIgnoreCase("No Data") && !response.getCurrentEmployer().isEmpty()) {
										mCurrentempEditText.setText(response.getCurrentEmployer());
									}
									if (response.getGender() != null && !response.getGender().equalsIgnoreCase("No Data") && !response.getGender().isEmpty()) {
										mGendertext.setText(response.getGender());
									}
									if (response.getDateofBirth() != null && !response.getDateofBirth().equalsIgnoreCase("No Data") && !response.getDateofBirth().isEmpty()) {
										mDateOfBirthtext.setText(Utils.dateFormatToDateTime(response.getDateofBirth()));
									}
									if (response.getPanNumber() != null && !response.getPanNumber().equalsIgnoreCase("No Data") && !response.getPanNumber().isEmpty()) {
										mPanEditText.setText(response.getPanNumber());
									}
									if (response.getPassportNumber() != null && !response.getPassportNumber().equalsIgnoreCase("No Data") && !response.getPassportNumber().isEmpty()) {
										mPassportEditText.setText(response.getPassportNumber());
									}
									if (response.getVisaStatus() != null && !response.getVisaStatus().equalsIgnoreCase("No Data") && !response.getVisaStatus().isEmpty()) {
										mVisaStatustext.setText(response.getVisaStatus());
									}

									if (response.isCareerGap()) {
										mGapInCareer.setBackgroundResource(R.drawable.check_img);
										isSelectedGapCareer = true;
									}

									if (response.isActivejobSeeker()) {
										mActivlyLookingForJob.setBackgroundResource(R.drawable.check_img);
										isSelectedActivJob = true;
									}
									if (response.getImageFile() != null) {
										mProfilePic.setText(response.getImageFile());
									}

									Toast.makeText(mActivity, R.string.label_profile_success, Toast.LENGTH_LONG).show();
								} else {
									Toast.makeText(mActivity, response.getMessage(), Toast.LENGTH_LONG).show();
								}

							}
						});
					}

					@Override
					public void onFailed(String message) {
						MyAccountFragment.this.onFailure(message);
					}
				});
			} else {
				// The form is left as it is; only a confirmation dialog naming the connection
				// problem appears.
				dialog(getResources().getString(R.string.label_connection));
			}
		}
	}
	/**
	 * Checks fields in a fixed order and stops at the first failure, moving focus there.
	 * FormValidator gets the message id and layout for that field. Only one problem is reported
	 * per tap; for example, an empty first name hides a bad mobile number until the name is
	 * filled. Returns true only when all five checks pass.
	 */
	public boolean validate(){
		boolean valid = false;
		if (!FormValidator.notEmptyEditText(firstNameEditText, R.string.label_err_msg_name, mFirstNameLayout)) {
			requestFocus(firstNameEditText);
		}
		else if (!FormValidator.notEmptyEditText(lastNameEditText, R.string.label_last_name, mLastNameLayout)) {
			requestFocus(lastNameEditText);
		} else if (!FormValidator.mobileNumberLimit(mobileNumberOneEditText, R.string.label_err_msg_mobile, mMobileNumberOneLayout)) {
			requestFocus(mobileNumberOneEditText);
		} else if (!FormValidator.panNumberValidate(mPanEditText, R.string.label_correct_pan, mPanlayout)) {
			requestFocus(mPanEditText);
		}else if (!FormValidator.passportNumberValidate(mPassportEditText, R.string.label_passport_v, mPassportlayout)) {
			requestFocus(mPassportEditText);
		} else
			valid = true;

		return valid;
	}

	private void requestFocus(View view) {
		// The keyboard is forced up only when the view actually took focus.
		if (view.requestFocus()) {
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	/**
	 * Passes each picker-filled text, with its placeholder label, to
	 * FormValidator.notSelectedLayout in the order education, certifications, gender, date of
	 * birth. The first one that fails shows a toast and stops the rest. Returns true only when all
	 * four pass.
	 */
	private boolean validateselection() {
		boolean valid =false;
		if (!FormValidator.notSelectedLayout(getResources().getString(R.string.label_education), mEducationtext, R.string.label_education)) {
			Toast.makeText(getActivity(), getResources().getString(R.string.label_select), Toast.LENGTH_SHORT).show();
		}
		else if (!FormValidator.notSelectedLayout(getResources().getString(R.string.label_certifications), mCertificationtext, R.string.label_err_msg_to_exp)) {
			Toast.makeText(getActivity(), getResources().getString(R.string.label_select), Toast.LENGTH_SHORT).show();
		}else if(!FormValidator.notSelectedLayout(getResources().getString(R.string.label_gender), mGendertext, R.string.label_err_msg_notice_period)){
			Toast.makeText(getActivity(), getResources().getString(R.string.label_err_msg_gender), Toast.LENGTH_SHORT).show();
		}else if(!FormValidator.notSelectedLayout(getResources().getString(R.string.label_dateformat),mDateOfBirthtext,R.string.label_err_msg_dob)){
			Toast.makeText(getActivity(), getResources().getString(R.string.label_err_msg_dob), Toast.LENGTH_SHORT).show();
		}else
			valid=true;
		return valid;
	}
	/**
	 * Shows a warning dialog.
	 *
	 * @param message The message to be shown.
	 */
	private void dialog(String message) {
		// The listener only dismisses, so the dialog just informs and triggers nothing further.
		DialogFactory.showAConfirmationDialog(getActivity(), message, 0, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Handles the gallery pick started with request code 2. It reads the file path column for the
	 * picked URI, takes the extension from its MIME type, shows the path and the close icon, then
	 * reads the image bytes. Any other request code, or a pick that returns no data, shows the
	 * not-picked toast. An exception shows a generic toast and keeps whatever was already updated
	 * before it.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// When an Image is picked
			if (requestCode == 2 && data != null) {
				// Get the Image from data
				Uri selectedImage = data.getData();
				String imgDecodableString = null;
				String[] filePathColumn = {MediaStore.Images.Media.DATA};

				// Get the cursor
				Cursor cursor = getActivity().getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				// Move to first row
				if(cursor != null){
					// Only the first row is read.
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					imgDecodableString = cursor.getString(columnIndex);
					cursor.close();
				}
				MimeTypeMap mime = MimeTypeMap.getSingleton();
				// getExtensionFromMimeType returns null for an unknown type, so formatImage can be
				// null even after a pick.
				formatImage = mime.getExtensionFromMimeType(getActivity().getContentResolver().getType(selectedImage));
				mProfilePic.setText(imgDecodableString);
				mPicClose.setVisibility(View.VISIBLE);
				// Read last, so a failure here leaves the new label and icon shown while
				// imageByteCode keeps its previous value.
				imageByteCode = Utils.convertImageToByte(selectedImage,getActivity());
			} else {
				Toast.makeText(getActivity(), "You haven't picked Image", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
		}
	}


	/**
	 * Opens a list dialog for education. When it closes, a non-empty selectedListItem replaces the
	 * text, and an empty one keeps the current value. The next three pickers and the visa status
	 * picker follow the same pattern with their own lists and text views.
	 */
	@OnClick(R.id.education_layot)
	 protected void  mEducationLayout(){
		final SpinnerDialogView mSpinnerDialogView = new SpinnerDialogView(getActivity(),Constants.EDUCATION_SELECTION);
		mSpinnerDialogView.setCancelable(true);
		// The animation is set on the window attributes before show, so it applies to this
		// dialog's appearance.
		mSpinnerDialogView.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		mSpinnerDialogView.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(!mSpinnerDialogView.selectedListItem.equalsIgnoreCase("")) {
					mEducationtext.setText(mSpinnerDialogView.selectedListItem);
				}
			}
		});
		mSpinnerDialogView.show();

	}

	/**
	 * Same flow as mEducationLayout, writing into mMasterEducationtext.
	 */
	@OnClick(R.id.education_layot_master)
	protected void  mMastersEducationLayout(){
		final SpinnerDialogView mSpinnerDialogView = new SpinnerDialogView(getActivity(),Constants.MASTERS_EDUCATION_SELECTION);
		mSpinnerDialogView.setCancelable(true);
		mSpinnerDialogView.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		mSpinnerDialogView.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(!mSpinnerDialogView.selectedListItem.equalsIgnoreCase("")) {
					mMasterEducationtext.setText(mSpinnerDialogView.selectedListItem);
				}
			}
		});
		mSpinnerDialogView.show();

	}
	/**
	 * Same flow, writing into mCertificationtext, which save sends as both specification fields.
	 */
	@OnClick(R.id.certification_layot)
	protected void	mCertificationsLayout(){
		final SpinnerDialogView mSpinnerDialogView = new SpinnerDialogView(getActivity(),Constants.CERTIFICATION_SELECTION);
		mSpinnerDialogView.setCancelable(true);
		mSpinnerDialogView.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		mSpinnerDialogView.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(!mSpinnerDialogView.selectedListItem.equalsIgnoreCase("")) {
					mCertificationtext.setText(mSpinnerDialogView.selectedListItem);
				}
			}
		});
		mSpinnerDialogView.show();
	}
	/**
	 * Same flow, writing into mGendertext, which validateselection requires to be chosen.
	 */
	@OnClick(R.id.gender_layot)
	protected void	mGenderLayout(){
		final SpinnerDialogView mSpinnerDialogView = new SpinnerDialogView(getActivity(),Constants.GENDER_SELECTION);
		mSpinnerDialogView.setCancelable(true);
		mSpinnerDialogView.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		mSpinnerDialogView.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(!mSpinnerDialogView.selectedListItem.equalsIgnoreCase("")) {
					mGendertext.setText(mSpinnerDialogView.selectedListItem);
				}
			}
		});
		mSpinnerDialogView.show();
	}
	/**
	 * Flips the visa check: the background image and the flag change together, so they stay in
	 * step.
	 */
	@OnClick(R.id.checkbox_layout_one)
	protected void mcheckboxOnelayout(){

			if (!isSelectedValidVisa) {
				mDoYouHoldValidVisa.setBackgroundResource(R.drawable.check_img);
				isSelectedValidVisa = true;
			} else {
				mDoYouHoldValidVisa.setBackgroundResource(R.drawable.uncheck_img);
				isSelectedValidVisa = false;
			}
	}

	@OnClick(R.id.dob_layot)
	protected void	DateOfBirthLayout(){
		datePick();
	}
	@OnClick(R.id.checkbox_layout_two)
	protected void   checkboLayoutTwo(){
		// Same toggle pattern as the visa check; a server reply can also set this flag to true.
		if (!isSelectedGapCareer) {
			mGapInCareer.setBackgroundResource(R.drawable.check_img);
			isSelectedGapCareer = true;
		} else {
			mGapInCareer.setBackgroundResource(R.drawable.uncheck_img);
			isSelectedGapCareer = false;
		}
	}

	@OnClick(R.id.checkbox_layout_three)
	protected void   checkboxLayoutThree(){
		// Same toggle pattern; a server reply can also set this flag to true.
		if (!isSelectedActivJob) {
			mActivlyLookingForJob.setBackgroundResource(R.drawable.check_img);
			isSelectedActivJob = true;
		} else {
			mActivlyLookingForJob.setBackgroundResource(R.drawable.uncheck_img);
			isSelectedActivJob = false;
		}
	}

	/**
	 * Same flow as the other pickers, writing into mVisaStatustext.
	 */
	@OnClick(R.id.visa_status_layot)
	protected void  mVisaStatusLayout(){
		final SpinnerDialogView mSpinnerDialogView = new SpinnerDialogView(getActivity(),Constants.VISA_STATUS_SELECTION);
		mSpinnerDialogView.setCancelable(true);
		mSpinnerDialogView.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		mSpinnerDialogView.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(!mSpinnerDialogView.selectedListItem.equalsIgnoreCase("")) {
					mVisaStatustext.setText(mSpinnerDialogView.selectedListItem);
				}
			}
		});
		mSpinnerDialogView.show();
	}

	@OnClick(R.id.profile_pic_layout)
	protected void  mProfilePicLayout(){
		// ACTION_PICK on the external images URI lets the user choose one gallery image, and
		// request code 2 is the value onActivityResult checks for.
		Intent intent =new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent,2);
	}

	/**
	 * Puts back the placeholder label and hides the close icon. formatImage keeps its value; the
	 * image bytes are dropped, so a removed picture is not sent.
	 */
	@OnClick(R.id.profile_pic_image)
	protected void  mPicClose(){
		// Clearing the bytes makes the next save send a null profile image.
		imageByteCode = null;
		mProfilePic.setText(getResources().getString(R.string.label_myprofile_pic));
		mPicClose.setVisibility(View.INVISIBLE);
	}
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onAttach(Activity activity) {
		// onAttach runs before onCreate, so mActivity is set before any request can start or
		// finish.
		super.onAttach(activity);
		mActivity = activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}


}
