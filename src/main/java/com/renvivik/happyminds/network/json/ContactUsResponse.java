/*
 * Plain holder of the contact email, postal address, phone number and a message. No field carries
 * a serialization annotation, so values arrive only through the setters, and each getter returns
 * its value unchanged.
 */
package com.renvivik.happyminds.network.json;

/**
 * Contact details, filled by DeserializerJsonContactUs.
 */
public class ContactUsResponse {

    private String email;
    private String address;
    /**
     * The phone number.
     */
    private String contactUs;
    /**
     * Like the other fields, null until its setter runs.
     */
    private String message;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactUs() {
        return contactUs;
    }

    public void setContactUs(String contactUs) {
        this.contactUs = contactUs;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
