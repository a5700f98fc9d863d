// Stand-in for the SendBird chat SDK: a channel with its messages (oldest first) and the users
// who entered it. Only a connected user who entered the channel can send to it.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BaseChannel {
    private final String mUrl;
    private final String mName;
    final List<BaseMessage> mMessages = new ArrayList<>();
    final Set<String> mParticipants = new LinkedHashSet<>();

    public interface SendUserMessageHandler {
        void onSent(UserMessage message, SendBirdException e);
    }

    BaseChannel(String url, String name) {
        mUrl = url;
        mName = name;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getName() {
        return mName;
    }

    public UserMessage sendUserMessage(String text, SendUserMessageHandler handler) {
        User sender = SendBird.getCurrentUser();
        long last = mMessages.isEmpty() ? 0 : mMessages.get(mMessages.size() - 1).getCreatedAt();
        UserMessage message = new UserMessage(text, sender, Math.max(System.currentTimeMillis(), last));
        if (sender == null) {
            handler.onSent(null, new SendBirdException("Not connected"));
        } else if (!mParticipants.contains(sender.getUserId())) {
            handler.onSent(null, new SendBirdException("Not entered in the channel"));
        } else {
            mMessages.add(message);
            handler.onSent(message, null);
        }
        return message;
    }
}
