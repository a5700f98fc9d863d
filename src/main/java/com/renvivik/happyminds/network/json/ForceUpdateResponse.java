package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the app version check.
 */
public class ForceUpdateResponse {

    @SerializedName("updateResponse")
    private UpdateResponse updateResponse;

    public UpdateResponse getUpdateResponse() {
        return updateResponse;
    }

    public static class UpdateResponse {

        /**
         * Compared as text with the app's own version.
         */
        @SerializedName("version")
        private String version;
        /**
         * Primitive, so an absent key reads as false.
         */
        @SerializedName("appAvailability")
        private boolean appAvailability;
        @SerializedName("forceUpdate")
        private boolean forceUpdate;
        /**
         * Shown when the app is no longer available.
         */
        @SerializedName("messageEn")
        private String messageEn;
        @SerializedName("englishTitles")
        private EnglishTitles englishTitles;

        public String getVersion() {
            return version;
        }

        public boolean isAppAvailability() {
            return appAvailability;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public String getMessageEn() {
            return messageEn;
        }

        public EnglishTitles getEnglishTitles() {
            return englishTitles;
        }
    }

    /**
     * Title and message of the update prompt.
     */
    public static class EnglishTitles {

        @SerializedName("title")
        private String title;
        @SerializedName("message")
        private String message;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
