// Stand-in for the SendBird chat SDK: a chat user.
package com.sendbird.android;

public class User {
    private final String mUserId;
    String mNickname;

    User(String userId, String nickname) {
        mUserId = userId;
        mNickname = nickname;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getNickname() {
        return mNickname;
    }
}
