// Stand-in for Google Sign-In: the signed-in account. Whoever answers the sign-in intent puts
// the account in the result intent under these extras.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.EMAIL";
    public static final String EXTRA_GIVEN_NAME = "com.google.android.gms.auth.GIVEN_NAME";
    public static final String EXTRA_FAMILY_NAME = "com.google.android.gms.auth.FAMILY_NAME";
    public static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.DISPLAY_NAME";

    private final String mEmail;
    private final String mGivenName;
    private final String mFamilyName;
    private final String mDisplayName;

    GoogleSignInAccount(String email, String givenName, String familyName, String displayName) {
        mEmail = email;
        mGivenName = givenName;
        mFamilyName = familyName;
        mDisplayName = displayName;
    }

    /**
     * Gives the intent's email whatever the options asked, unlike Google Sign-In, which returns
     * null without requestEmail.
     */
    public String getEmail() {
        return mEmail;
    }

    public String getGivenName() {
        return mGivenName;
    }

    public String getFamilyName() {
        return mFamilyName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }
}
