/*
 * Account profile read by Gson from one reply: status text, personal and education details, job
 * counters and a profile image. Gson sets each field from the JSON key in its annotation and
 * leaves absent keys at Java defaults: null for strings and the byte array, 0 for the counters,
 * false for the flags. The accessors assign and return fields directly, so any check on the values
 * belongs to the caller.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, a primitive or a byte array, so Java serialization of the profile,
 * image bytes included, needs no other class to be serializable.
 */
public class MyAccountWrapper implements Serializable {

    @SerializedName("Degree_CollegeName")
    private String degreeCollegeName;
    @SerializedName("Masters_CollegeName")
    private String mastersCollegeName;
    @SerializedName("CurrentEmployer")
    private String currentEmployer;


    /**
     * Upper-case "Result" and "Message" here, unlike the lower-case "result" in MyAccountResponse,
     * so the two classes read different keys from the same reply.
     */
    @SerializedName("Result")
    private String result;
    @SerializedName("Message")
    private String message;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("emailid")
    private String emailId;
    @SerializedName("phonenumber")
    private String phoneNumber;
    /**
     * A missing key leaves the counter at 0, so 0 can mean either none applied or no value sent.
     */
    @SerializedName("No_Jobs_Applied")
    private int noJobsApplied;
    /**
     * The annotation must keep the server's spelling "Reffered"; changing it would leave this
     * counter at 0.
     */
    @SerializedName("No_Jobs_Reffered")
    private int noJobsReffered;
    /**
     * Contact_id and User_Id are kept as strings, so an ID sent as a JSON number arrives as its
     * text, for example 42 as "42".
     */
    @SerializedName("Contact_id")
    private String contactId;
    @SerializedName("User_Id")
    private String userId;
    @SerializedName("role")
    private String role;
    @SerializedName("Degree")
    private String degree;
    @SerializedName("Degree_Masters")
    private String degreeMasters;
    @SerializedName("Degree_Masters_Specification")
    private String degreeMastersSpecification;
    @SerializedName("Specification")
    private String specification;
    /**
     * Read from "PasswordSalt", a different key from the "_passwordsalt" that LoginResponse uses,
     * so each class fills only from its own reply shape.
     */
    @SerializedName("PasswordSalt")
    private String passwordSalt;
    @SerializedName("No_Jobs_Saved")
    private int noJobsSaved;
    @SerializedName("imagefile")
    private String imageFile;
    @SerializedName("gender")
    private String gender;
    /**
     * Held as the raw string sent; no date parsing happens here, so its format is whatever the
     * server uses.
     */
    @SerializedName("dateofbirth")
    private String dateofBirth;
    @SerializedName("PAN")
    private String panNumber;
    @SerializedName("Passportnumber")
    private String PassportNumber;
    @SerializedName("VisaStatus")
    private String VisaStatus;
    /**
     * Both flags default to false when absent; Gson also accepts a JSON string here, reading
     * "true" as true and any other text, such as "yes", as false.
     */
    @SerializedName("careergap")
    private boolean careerGap;
    @SerializedName("activejob_seeker")
    private boolean activejobSeeker;
    /**
     * Gson has no base64 handling for byte[]: it expects a JSON array of numbers, so [1, 2, 3]
     * becomes a three-byte array. imageFormat is a separate string read alongside it.
     */
    @SerializedName("profileImage")
    private byte[] profileImage;
    @SerializedName("imageFormat")
    private String imageFormat;

    public String getDegreeCollegeName() {
        return degreeCollegeName;
    }

    public void setDegreeCollegeName(String degreeCollegeName) {
        this.degreeCollegeName = degreeCollegeName;
    }

    public String getMastersCollegeName() {
        return mastersCollegeName;
    }

    public void setMastersCollegeName(String mastersCollegeName) {
        this.mastersCollegeName = mastersCollegeName;
    }

    public String getCurrentEmployer() {
        return currentEmployer;
    }

    public void setCurrentEmployer(String currentEmployer) {
        this.currentEmployer = currentEmployer;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setNoJobsApplied(int noJobsApplied) {
        this.noJobsApplied = noJobsApplied;
    }

    public void setNoJobsReffered(int noJobsReffered) {
        this.noJobsReffered = noJobsReffered;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setDegreeMasters(String degreeMasters) {
        this.degreeMasters = degreeMasters;
    }

    public void setDegreeMastersSpecification(String degreeMastersSpecification) {
        this.degreeMastersSpecification = degreeMastersSpecification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setPasswordSalt(String passwordSalt) {
        this.passwordSalt = passwordSalt;
    }

    public void setNoJobsSaved(int noJobsSaved) {
        this.noJobsSaved = noJobsSaved;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getPasswordSalt() {
        return passwordSalt;
    }

    public int getNoJobsSaved() {
        return noJobsSaved;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getNoJobsApplied() {
        return noJobsApplied;
    }

    public int getNoJobsReffered() {
        return noJobsReffered;
    }

    public String getContactId() {
        return contactId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRole() {
        return role;
    }

    public String getDegree() {
        return degree;
    }

    public String getDegreeMasters() {
        return degreeMasters;
    }

    public String getDegreeMastersSpecification() {
        return degreeMastersSpecification;
    }

    public String getSpecification() {
        return specification;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateofBirth() {
        return dateofBirth;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public String getVisaStatus() {
        return VisaStatus;
    }

    /**
     * The field VisaStatus is capitalised and the parameter is not, so the plain assignment
     * targets the field; the same holds for PassportNumber.
     */
    public void setVisaStatus(String visaStatus) {
        VisaStatus = visaStatus;
    }

    public boolean isCareerGap() {
        return careerGap;
    }

    public void setCareerGap(boolean careerGap) {
        this.careerGap = careerGap;
    }

    public boolean isActivejobSeeker() {
        return activejobSeeker;
    }

    public void setActivejobSeeker(boolean activejobSeeker) {
        this.activejobSeeker = activejobSeeker;
    }

    /**
     * Returns the stored array itself, so writing into it alters this object's image bytes.
     */
    public byte[] getProfileImage() {
        return profileImage;
    }

    /**
     * Stores the caller's array as given, without copying.
     */
    public void setProfileImage(byte[] profileImage) {
        this.profileImage = profileImage;
    }

    public String getImageFormat() {
        return imageFormat;
    }

    public void setImageFormat(String imageFormat) {
        this.imageFormat = imageFormat;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        PassportNumber = passportNumber;
    }
}
