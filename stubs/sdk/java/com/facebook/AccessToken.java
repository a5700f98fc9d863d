// Stand-in for the Facebook SDK: the token of a Facebook login; here it carries the profile
// that the login returned, which GraphRequest answers with.
package com.facebook;

public class AccessToken {
    final String mEmail;
    final String mFirstName;
    final String mLastName;

    public AccessToken(String email, String firstName, String lastName) {
        mEmail = email;
        mFirstName = firstName;
        mLastName = lastName;
    }
}
