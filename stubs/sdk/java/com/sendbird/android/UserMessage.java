// Stand-in for the SendBird chat SDK: a text message sent by a user.
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    private final String mMessage;
    private final User mSender;

    UserMessage(String message, User sender, long createdAt) {
        super(createdAt);
        mMessage = message;
        mSender = sender;
    }

    public String getMessage() {
        return mMessage;
    }

    public User getSender() {
        return mSender;
    }
}
