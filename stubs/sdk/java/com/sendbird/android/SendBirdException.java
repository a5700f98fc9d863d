// Stand-in for the SendBird chat SDK: the error its handlers receive.
package com.sendbird.android;

public class SendBirdException extends Exception {
    private final int mCode;

    public SendBirdException(String message, int code) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
