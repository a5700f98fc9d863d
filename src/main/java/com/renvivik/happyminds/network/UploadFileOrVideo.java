package com.renvivik.happyminds.network;

import com.renvivik.happyminds.util.Constants;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a resume or video file to Constants.UPLOADRESUME. Blocking: call it off the UI thread.
 */
public class UploadFileOrVideo {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Posts the file (part "file") with the text parts "jobid" ("0" for a self video resume) and
     * "userid". Returns "true" when the server replies 2xx with the body true, otherwise a message
     * to show the user; never null.
     */
    public String upload(File file, String jobId, String userId) {
        if (!file.isFile() || !file.canRead()) {
            return Constants.FILE_ERR;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
        if (jobId != null) {
            builder.addFormDataPart("jobid", jobId);
        }
        if (userId != null) {
            builder.addFormDataPart("userid", userId);
        }
        Request request = new Request.Builder().url(Constants.UPLOADRESUME).post(builder.build()).build();
        try {
            Response response = CLIENT.newCall(request).execute();
            try {
                if (response.isSuccessful() && response.body().string().trim().equalsIgnoreCase("true")) {
                    return "true";
                }
                return "Upload" + Constants.ERROR_CODE_STATUS + response.code();
            } finally {
                response.body().close();
            }
        } catch (IOException e) {
            return Constants.connectionProblem;
        }
    }
}
