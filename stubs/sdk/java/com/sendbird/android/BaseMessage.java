// Stand-in for the SendBird chat SDK: a message in a channel.
package com.sendbird.android;

public class BaseMessage {
    private final long mCreatedAt;

    BaseMessage(long createdAt) {
        mCreatedAt = createdAt;
    }

    public long getCreatedAt() {
        return mCreatedAt;
    }
}
