// Stand-in for the SendBird chat SDK: an open channel. The channels of this process, read once
// from sendbird/open_channels.json, are kept here.
package com.sendbird.android;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OpenChannel extends BaseChannel {
    private static List<OpenChannel> sChannels;

    public interface OpenChannelGetHandler {
        void onResult(OpenChannel channel, SendBirdException e);
    }

    public interface OpenChannelEnterHandler {
        void onResult(SendBirdException e);
    }

    OpenChannel(String url, String name) {
        super(url, name);
    }

    public int getParticipantCount() {
        return mParticipants.size();
    }

    public static OpenChannelListQuery createOpenChannelListQuery() {
        return new OpenChannelListQuery();
    }

    /**
     * Answers at once from the in-memory list, where SendBird fetches the channel from its server
     * and calls back later.
     */
    public static void getChannel(String url, OpenChannelGetHandler handler) {
        for (OpenChannel channel : channels()) {
            if (channel.getUrl().equals(url)) {
                handler.onResult(channel, null);
                return;
            }
        }
        handler.onResult(null, new SendBirdException("No channel " + url));
    }

    /**
     * Only adds the current user's id to the local set; SendBird's enter goes through its server
     * and calls the handler asynchronously.
     */
    public void enter(OpenChannelEnterHandler handler) {
        User user = SendBird.getCurrentUser();
        if (user == null) {
            handler.onResult(new SendBirdException("Not connected"));
            return;
        }
        mParticipants.add(user.getUserId());
        handler.onResult(null);
    }

    public PreviousMessageListQuery createPreviousMessageListQuery() {
        return new PreviousMessageListQuery(this);
    }

    static List<OpenChannel> channels() {
        if (sChannels == null) {
            sChannels = new ArrayList<>();
            try (Reader reader = new InputStreamReader(OpenChannel.class.getClassLoader()
                    .getResourceAsStream("sendbird/open_channels.json"), StandardCharsets.UTF_8)) {
                for (SeedChannel seed : new Gson().fromJson(reader, SeedChannel[].class)) {
                    OpenChannel channel = new OpenChannel(seed.url, seed.name);
                    for (SeedMessage m : seed.messages) {
                        channel.mMessages.add(new UserMessage(m.message,
                                SendBird.user(m.senderId, m.senderNickname), m.createdAt));
                    }
                    sChannels.add(channel);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sChannels;
    }

    private static class SeedChannel {
        String url;
        String name;
        List<SeedMessage> messages;
    }

    private static class SeedMessage {
        String senderId;
        String senderNickname;
        String message;
        long createdAt;
    }
}
