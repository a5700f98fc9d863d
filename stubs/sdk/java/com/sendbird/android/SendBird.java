// Stand-in for the SendBird chat SDK: a small in-memory replacement (open channels only). Users,
// channels and messages live in this process; the channel list is seeded from
// sendbird/open_channels.json. Handlers are called at once on the caller's thread.
package com.sendbird.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SendBird {
    private static final Map<String, User> sUsers = new HashMap<>();
    private static boolean sInitialized;
    private static User sCurrentUser;

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface UserInfoUpdateHandler {
        void onUpdated(SendBirdException e);
    }

    public static boolean init(String appId, Context context) {
        sInitialized = true;
        return true;
    }

    public static void connect(String userId, ConnectHandler handler) {
        if (!sInitialized) {
            handler.onConnected(null, new SendBirdException("SendBird is not initialized"));
        } else if (userId == null || userId.isEmpty()) {
            handler.onConnected(null, new SendBirdException("No user id"));
        } else {
            sCurrentUser = user(userId, "");
            handler.onConnected(sCurrentUser, null);
        }
    }

    public static void updateCurrentUserInfo(String nickname, String profileUrl, UserInfoUpdateHandler handler) {
        if (sCurrentUser == null) {
            handler.onUpdated(new SendBirdException("Not connected"));
            return;
        }
        sCurrentUser.mNickname = nickname;
        handler.onUpdated(null);
    }

    public static User getCurrentUser() {
        return sCurrentUser;
    }

    // The user with this id, made with the given nickname the first time it is seen.
    static User user(String userId, String nickname) {
        User user = sUsers.get(userId);
        if (user == null) {
            user = new User(userId, nickname);
            sUsers.put(userId, user);
        }
        return user;
    }
}
