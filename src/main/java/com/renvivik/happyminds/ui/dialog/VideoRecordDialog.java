/*
 * Shows a titleless popup, built from the video layout, with record, browse and close images, and
 * tapping the close image dismisses the dialog.
 */
package com.renvivik.happyminds.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.renvivik.happyminds.R;

import java.io.File;

public class VideoRecordDialog extends Dialog {


    private Context context = null;
    private int selectionList = 0;

    private ImageView mRecordVideoImageView = null;
    private ImageView mBrowseVideoImage = null;
    private ImageView mcCloseImage = null;

    File root, curFolder;
    /**
     * Only the context is stored here. The views are looked up in onCreate, which runs when the
     * dialog is first shown, so they do not exist before that.
     */
    public VideoRecordDialog(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, because window features cannot be requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video_popup_layout);

        mRecordVideoImageView = (ImageView) findViewById(R.id.recorvideo_imag);
        mBrowseVideoImage = (ImageView) findViewById(R.id.browsevideo_imag);
        mcCloseImage = (ImageView) findViewById(R.id.clossing_img);

        // Tapping the close image dismisses the popup without returning any result to the caller.
        mcCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBrowseVideoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");

            }
        });
    }
}
