package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One class serves as the envelope, holding the notification list, and as each notification.
 */
public class NotificationResponse {

    @SerializedName("notificationsArray")
    private ArrayList<NotificationResponse> notificationsArray;
    /**
     * Display text, shown as is.
     */
    @SerializedName("GetPostedDate")
    private String getPostedDate;
    @SerializedName("notification_text")
    private String notification_text;

    public ArrayList<NotificationResponse> getNotificationsArray() {
        return notificationsArray;
    }

    public String getGetPostedDate() {
        return getPostedDate;
    }

    public String getNotification_text() {
        return notification_text;
    }
}
