/*
 * Checks Android form inputs and returns true or false for each one. Most methods also set or
 * clear the error text of a TextInputLayout, so the message appears under the field. All methods
 * are static and keep no state, so each call reads the current field text afresh and calls can
 * come in any order. Error strings come from resource ids, either passed in or fixed app
 * resources, and are resolved through the layout's or field's Context. The two placeholder checks
 * and the Spinner check only return a result and touch no view.
 */
package com.renvivik.happyminds.ui.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvivik.happyminds.R;

import java.util.regex.Matcher;

public class FormValidator {


    public static boolean validateEmail(@NonNull EditText emailEt, @StringRes int errorMessageResId,TextInputLayout forms) {
        boolean isValid;
        final String inputData = emailEt.getText().toString();
        Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(inputData.trim());
            if(matcher.matches()){
                // Clearing the error on success removes any message left from an earlier failed
                // check.
                forms.setError(null);
                isValid = true;
            }else
            {
                final Context context = forms.getContext();
                forms.setError(context.getString(errorMessageResId));
                isValid = false;
            }
        return isValid;
    }

    public static boolean validatePasswordLength(@NonNull EditText passwordEt, @StringRes int errorForm, TextInputLayout forms) {
        boolean isValid = false;
        final String inputData = passwordEt.getText().toString();
        final Context context = forms.getContext();
        // Length counts every character, spaces included, with no trimming, so "abc12" (5) fails
        // and "abc 12" (6) passes.
        if(inputData.length() >= 6){
            forms.setError(null);
            isValid = true;
        }else
        forms.setError(context.getString(errorForm));
        return isValid;
    }

    public static boolean notEmpty(@NonNull TextView inputEt, @StringRes int errorMessageResId, TextInputLayout forms) {
        boolean isValid;
        final String inputData = inputEt.getText().toString();
        // There is no trimming here, so a field holding only spaces counts as not empty.
        if (inputData.length()>0)
        {
            forms.setError(null);
            isValid = true;

        } else {
            final Context context = forms.getContext();
            forms.setError(context.getString(errorMessageResId));
            isValid = false;
        }
        return isValid;
    }

    /**
     * Same rule as the TextView overload above, applied to an EditText.
     */
    public static boolean notEmptyEditText(@NonNull EditText inputEt, @StringRes int errorMessageResId, TextInputLayout forms) {
        boolean isValid;
        final String inputData = inputEt.getText().toString();
        if (inputData.length()>0)
        {
            forms.setError(null);
            isValid = true;

        } else {
            final Context context = forms.getContext();
            forms.setError(context.getString(errorMessageResId));
            isValid = false;
        }
        return isValid;
    }
    public static boolean mobileNumberLimit(@NonNull EditText editText, @StringRes int errorForm, TextInputLayout textInputLayout) {
        boolean isValid = false;
        // Only length is tested: 10 or more characters pass, and 9 or fewer fail with the
        // label_panlimit string.
        if(editText.getText().toString().length() < 10){
        textInputLayout.setError(textInputLayout.getContext().getString(R.string.label_panlimit));
        isValid = false;
        }else {
            textInputLayout.setError(null);
            isValid = true;

        }
        return isValid;
    }

    public static boolean mobileNumberValidate(@NonNull EditText editText, @StringRes int errorForm, TextInputLayout textInputLayout) {
        boolean isValid = false;
        // Empty is checked first so a blank field gets the not-empty message instead of the length
        // message.
        if(editText.getText().toString().isEmpty()){
            textInputLayout.setError(textInputLayout.getContext().getString(R.string.label_err_msg_field_notempty));
            isValid = false;
        }else if(editText.getText().toString().length() < 10){
            textInputLayout.setError(textInputLayout.getContext().getString(R.string.label_panlimit));
            isValid = false;
        }else {
            textInputLayout.setError(null);
            isValid = true;
        }
        return isValid;
    }
    public static boolean notSelectedLayout(String s, @NonNull TextView errorLayout, @StringRes int errorForm) {
        boolean isValid = true;
        // Returns false when the view still shows the placeholder s, compared ignoring case; for
        // example, s "Select" with text "select" gives false.
        if (s.equalsIgnoreCase(errorLayout.getText().toString())) {
            return false;
        }
        return isValid;
    }
    public static boolean panNumberValidate(@NonNull EditText editText, @StringRes int errorForm, TextInputLayout textInputLayout) {
        boolean isValid = true;
        final Context context = textInputLayout.getContext();
        // The error is cleared up front, so an empty field ends with no error and returns true,
        // which makes the field optional.
        textInputLayout.setError(null);
        if(!editText.getText().toString().isEmpty()){
            if(editText.getText().toString().length() < 10){
                textInputLayout.setError(context.getString(R.string.label_panlimit));
                isValid = false;
            }else if(!editText.getText().toString().matches("^(?=.*[a-zA-Z])(?=.*\\d).{2,10}$")) {
                textInputLayout.setError(context.getString(R.string.label_correct_pan));
                isValid = false;
            }
        }
        return isValid;
    }

    public static boolean passportNumberValidate(@NonNull EditText editText, @StringRes int errorForm, TextInputLayout textInputLayout) {
        boolean isValid = true;
        final Context context = textInputLayout.getContext();
        textInputLayout.setError(null);
        if(!editText.getText().toString().isEmpty()) {
            if (editText.getText().toString().length() < 8) {
                textInputLayout.setError(context.getString(R.string.label_passportlimit));
                isValid = false;
            } else if (!editText.getText().toString().matches("^(?=.*[a-zA-Z])(?=.*\\d).{2,10}$")) {
                textInputLayout.setError(context.getString(R.string.label_passport_v));
                isValid = false;
            }
        }
        return isValid;
    }
    public static boolean notEmpty(@NonNull Spinner inputSpinner, @StringRes int errorMessageResId) {
        // Returns false only when the selected item's string form is empty.
        final String inputData = inputSpinner.getSelectedItem().toString();
        return !"".equals(inputData);
    }
    public static boolean notEmptyTextView(String s,@NonNull TextView textView, @StringRes int errorMessageResId) {
        // Same placeholder comparison as notSelectedLayout.
        if (s.equalsIgnoreCase(textView.getText().toString())){
            return false;
        }
        return true;
    }
    public static boolean inputValuesMatch(@NonNull EditText value1, @NonNull EditText value2, @StringRes int errorMessageResId, TextInputLayout forms) {
        boolean isValid;
        final String data1 = value1.getText().toString();
        final String data2 = value2.getText().toString();
        final Context context = value1.getContext();
        // The comparison is exact and case-sensitive with no trimming, so "Pass1" and "pass1" do
        // not match. The error is shown on forms, while the Context comes from value1.
        if (data1.equals(data2)) {
            forms.setError(null);
            isValid = true;
        } else {
            forms.setError(context.getString(errorMessageResId));
            isValid = false;
        }
        return isValid;
    }

    private void requestFocus(View view, Activity activity) {
        if (view.requestFocus()) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
