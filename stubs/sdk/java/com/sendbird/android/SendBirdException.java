// Stand-in for the SendBird chat SDK: the error its handlers receive.
package com.sendbird.android;

public class SendBirdException extends Exception {
    public SendBirdException(String message) {
        super(message);
    }
}
