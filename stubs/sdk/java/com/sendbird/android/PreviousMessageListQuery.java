// Stand-in for the SendBird chat SDK: loads a channel's latest messages (at most limit of them),
// oldest first, or newest first when reverse. Each load reads the channel as it is then.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreviousMessageListQuery {
    private final BaseChannel mChannel;

    public interface MessageListQueryResult {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    PreviousMessageListQuery(BaseChannel channel) {
        mChannel = channel;
    }

    public void load(int limit, boolean reverse, MessageListQueryResult handler) {
        List<BaseMessage> all = mChannel.mMessages;
        List<BaseMessage> messages = new ArrayList<>(all.subList(Math.max(0, all.size() - limit), all.size()));
        if (reverse) {
            Collections.reverse(messages);
        }
        handler.onResult(messages, null);
    }
}
