package com.renvivik.happyminds.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import com.renvivik.happyminds.util.Constants;
import com.renvivik.happyminds.util.Utils;

import java.io.File;

/**
 * Records a video with the device's camera app into the recorded-video folder. It returns the
 * file's path in the "File_location" extra and sets Utils.VIDEO_RECORDED to true when a
 * video was recorded, false otherwise: its callers go by that flag only.
 */
public class VideoCaptureActivity extends AppCompatActivity {

    private static final String TAG = VideoCaptureActivity.class.getSimpleName();
    private File mVideoFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoFile = new File(Utils.recordedVideoPath(), "VID_" + System.currentTimeMillis() + ".mp4");
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mVideoFile));
        startActivityForResult(intent, Constants.CAPTURE_VIDEO_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && mVideoFile.exists()) {
            Utils.VIDEO_RECORDED = true;
            Intent intent = new Intent();
            intent.putExtra("File_location", mVideoFile.getAbsolutePath());
            setResult(RESULT_OK, intent);
        } else {
            Utils.VIDEO_RECORDED = false;
        }
        finish();
    }
}
