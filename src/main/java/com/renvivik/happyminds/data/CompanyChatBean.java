package com.renvivik.happyminds.data;

/**
 * One message row of a company chat.
 */
public class CompanyChatBean {

    /**
     * 1 = guest, 2 = company user, 3 = company; any other value shows only the message.
     */
    private int chatType;
    /**
     * Strings start empty rather than null, like ChatListBean.
     */
    private String personName = "";
    /**
     * Display text, shown as is.
     */
    private String date = "";
    private String chatMessage = "";

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }
}
