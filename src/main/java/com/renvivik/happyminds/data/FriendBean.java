/*
 * Plain holder of the four text fields one referred friend is entered with. Each getter and setter
 * stores or returns its value unchanged, with no checks or trimming.
 */
package com.renvivik.happyminds.data;

/**
 * A friend to refer, as typed on the add-friend screen.
 */
public class FriendBean {

    /**
     * Every field starts null until its setter runs, unlike the empty-string defaults of
     * CompanyChatBean, so code reading these fields must allow for null.
     */
    private String personName;
    private String personEmail;
    private String personLocation;
    private String personMobile;

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonEmail() {
        return personEmail;
    }

    public void setPersonEmail(String personEmail) {
        this.personEmail = personEmail;
    }

    public String getPersonLocation() {
        return personLocation;
    }

    public void setPersonLocation(String personLocation) {
        this.personLocation = personLocation;
    }

    public String getPersonMobile() {
        return personMobile;
    }

    public void setPersonMobile(String personMobile) {
        this.personMobile = personMobile;
    }
}
