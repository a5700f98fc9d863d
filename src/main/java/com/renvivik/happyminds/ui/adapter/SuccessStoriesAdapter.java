/*
 * Lists success stories in a ListView-style adapter, building a new view_success_stories row on
 * every getView call. Each row shows a fixed name and the story's date, heading and lowercased
 * text. The text is clipped to two lines unless the story is marked expanded. A tap on a row's
 * read-more text passes its position to the listener given at construction. For the line limit to
 * change after a tap, the story's expanded flag must change and notifyDataSetChanged must run,
 * because the limit is read only while a row is built.
 */
package com.renvivik.happyminds.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.network.json.SuccessStoriesResponse;
import com.renvivik.happyminds.ui.listener.OnCustomItemSelectListener;

import java.util.ArrayList;

public class SuccessStoriesAdapter extends BaseAdapter {
    private Activity activity = null;
    private ArrayList<SuccessStoriesResponse> storiesArrayList = null;
    private LayoutInflater inflater = null;
    private OnCustomItemSelectListener listener = null;

    public SuccessStoriesAdapter(Activity activity,
                                 ArrayList<SuccessStoriesResponse> storiesArrayList,
                                 OnCustomItemSelectListener listener) {
        super();
        this.activity = activity;
        this.storiesArrayList = storiesArrayList;
        this.listener = listener;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return storiesArrayList.size();
    }

    public Object getItem(int position) {
        return storiesArrayList.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View childView, ViewGroup Parent) {

        // childView is ignored, so every call inflates a new row, and the line limit is always
        // taken from the item.
        View vi = inflater.inflate(R.layout.view_success_stories, null);

        ImageView personImage = (ImageView) vi.findViewById(R.id.person_image);
        TextView personName = (TextView) vi.findViewById(R.id.person_name);


        ImageView calendarImage = (ImageView) vi
                .findViewById(R.id.calendar_image);
        TextView dateText = (TextView) vi.findViewById(R.id.date_text);

        TextView messageHeader = (TextView) vi.findViewById(R.id.message_header);
        TextView messageText = (TextView) vi.findViewById(R.id.message_text);

        TextView readMoreText = (TextView) vi.findViewById(R.id.read_more_text);

        // The name shown is always the literal "Anonymous", whatever the story holds.
        personName.setText("Anonymous");

        dateText.setText(storiesArrayList.get(position).getDatePosted());

        messageHeader.setText(storiesArrayList.get(position).getHeading());

        // getSuccess_Text must not return null; the story text is shown in lower case.
        messageText.setText(storiesArrayList.get(position).getSuccess_Text().toLowerCase());
        // A collapsed story shows its first lines only; "read more" expands or collapses it.
        messageText.setMaxLines(storiesArrayList.get(position).isExpanded() ? Integer.MAX_VALUE : 2);
        // position is final, so the handler reports the row it was built for; listener must be
        // non-null when the tap happens.
        readMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        return vi;

    }

    /**
     * Only forwards to BaseAdapter, whose observers then rebuild the rows and pick up any changed
     * expanded flags.
     */
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
