/*
 * Gson model of a login reply: status text plus one user's account fields, the shape
 * LoginJsonResponseDeserialization fills from the first userdetails entry before copying the
 * top-level Result and Message onto it. Each method is a plain getter or setter, so values pass
 * through as read.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginResponse implements Serializable {
    @Expose
    @SerializedName("Result")
    private String result;
    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * A list of this same class; when the deserializer parses a single entry, this list stays null
     * unless that entry has its own userdetails key.
     */
    @SerializedName("userdetails")
    private ArrayList<LoginResponse> userdetails;
    @SerializedName("UserID")
    private String userId;
    /**
     * These keys begin with an underscore, and Gson needs the exact text, so the field is filled
     * only when the reply sends "_password" as written.
     */
    @SerializedName("_password")
    private String password;
    @SerializedName("_passwordsalt")
    private String passwordSalt;
    /**
     * FirstName and LastName are capitalised fields, so their setters assign them without this.
     * because the parameter names differ in case.
     */
    @SerializedName("FirstName")
    private String FirstName;
    @SerializedName("LastName")
    private String LastName;
    @SerializedName("RoleName")
    private String roleName;
    @SerializedName("isMobileUser")
    private String isMobileUser;
    @SerializedName("RegistrationThrough")
    private String registrationThrough;
    @SerializedName("Username")
    private String username;
    /**
     * A missing key leaves this false, so a reply without isvalidgcmid reads the same as one
     * sending false.
     */
    @SerializedName("isvalidgcmid")
    private boolean isvalidgcmid;
    @SerializedName("gcm_regid")
    private String gcm_regid;

    public ArrayList<LoginResponse> getUserdetails() {
        return userdetails;
    }

    public void setUserdetails(ArrayList<LoginResponse> userdetails) {
        this.userdetails = userdetails;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordSalt() {
        return passwordSalt;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getIsMobileUser() {
        return isMobileUser;
    }

    public String getRegistrationThrough() {
        return registrationThrough;
    }

    public String getUsername() {
        return username;
    }

    public boolean isvalidgcmid() {
        return isvalidgcmid;
    }

    public String getGcm_regid() {
        return gcm_regid;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordSalt(String passwordSalt) {
        this.passwordSalt = passwordSalt;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setIsMobileUser(String isMobileUser) {
        this.isMobileUser = isMobileUser;
    }

    public void setRegistrationThrough(String registrationThrough) {
        this.registrationThrough = registrationThrough;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setIsvalidgcmid(boolean isvalidgcmid) {
        this.isvalidgcmid = isvalidgcmid;
    }

    public void setGcm_regid(String gcm_regid) {
        this.gcm_regid = gcm_regid;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
