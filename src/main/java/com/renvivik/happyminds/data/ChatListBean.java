/*
 * Plain mutable holder for one chat-list entry, with each field read and written only through its
 * own getter and setter, and no checks.
 */
package com.renvivik.happyminds.data;

public class ChatListBean {

    private int companyImage;
    /**
     * Both Strings start as "", so their getters return empty text, not null, until a setter
     * stores another value, which may itself be null.
     */
    private String companyName="";
    private String chatPersons="";
    private boolean isOnlineAvailable;

    public int getCompanyImage() {
        return companyImage;
    }

    public void setCompanyImage(int companyImage) {
        this.companyImage = companyImage;
    }

    public boolean isOnlineAvailable() {
        return isOnlineAvailable;
    }

    public void setOnlineAvailable(boolean onlineAvailable) {
        isOnlineAvailable = onlineAvailable;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getChatPersons() {
        return chatPersons;
    }

    public void setChatPersons(String chatPersons) {
        this.chatPersons = chatPersons;
    }
}
