// Stand-in for the SendBird chat SDK: lists the open channels, all in the first page.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class OpenChannelListQuery {
    private boolean mDone;

    public interface OpenChannelListQueryResultHandler {
        void onResult(List<OpenChannel> channels, SendBirdException e);
    }

    OpenChannelListQuery() {
    }

    public void next(OpenChannelListQueryResultHandler handler) {
        List<OpenChannel> page = mDone ? new ArrayList<OpenChannel>() : new ArrayList<>(OpenChannel.channels());
        mDone = true;
        handler.onResult(page, null);
    }
}
