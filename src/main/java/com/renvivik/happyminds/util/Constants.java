/*
 * Collects app-wide constants as static fields: string keys, integer request and selection codes,
 * the server base URL, and messages shown to the user. Nothing here runs logic, and any class can
 * read the values directly. Two fields are not final, so they act as shared mutable state for the
 * whole process.
 */
package com.renvivik.happyminds.util;

public class Constants {

    public static final String SENDER_ID = "YOUR_SENDER_ID";
    public static final String appId = "YOUR_APP_ID";
    public static final String REQUEST_ID = "request_id";
    public static final String QUESTION_ID = "question_id";
    public static final String QUESTION_TYPE = "question_type";
    public static final String FRAGMENT_ID = "fragment_id";
public static final String HAPPYMINDS="HappyMinds";
    public static final String QUESTIONS_BEAN = "questions_bean";
    /**
     * These integer codes for login, file pick, video capture and video requests each have a
     * distinct value: 333, 201, 202 and 203.
     */
    public static final int USERLOGIN = 333;
    public static final int PICKFILE_REQUEST_CODE = 201;
    public static final int CAPTURE_VIDEO_REQUEST_CODE = 202;
    public static final int VIDEO_REQUEST_CODE = 203;
    public static final int ADD_FRIEND = 1;
    public static final String ADD = "add";
    public static final String POSITION = "position";
    /**
     * Not final, so code can reassign the base URL at runtime, and every later reader in the
     * process sees the new value.
     */
    public static String mConnectionUrl = "http://api.example/api/";
    public static final boolean IS_LOG_ENABLED=true;
    public static  final  String connectionProblem = "Something went wrong, Please try again later!";
    public static final String IS_USERNAME = "username";
    public static final String IS_USEREMAIL = "user_emailId";
    public static final String IS_USER_ID = "user_id";
    public static final String ISSIGNUP_PAGE = "signUp_page";
    public static final String PASSWORDSALT= "password_salt";
    public static final String _PASSWORD= "_password";
    public static final String ERROROCCURRED = "Sorry No Results Found, Please try again later! ";
    public static final String DATANOTFOUND = "Something went wrong ,";
    /**
     * Starts with a space and ends with ": " so a status code can be appended; ERROR_CODE_STATUS +
     * 404 gives " Error occurred! Http Status Code: 404".
     */
    public static final  String ERROR_CODE_STATUS=" Error occurred! Http Status Code: ";
    public static final  String ISVALIDGCM = "isValidGcm";
    public static final  String ISSVNGCM = "isSvnGcm";
    public static final  String JOBROLL = "job_Roll";
    public static final  String JOB_LOCATION = "jobLocation";
    public static final  String JOB_EXPERIENSE = "jobExperiense";
    public static final  String JOB_POSTED_DATE = "jobPostedDAte";
    public static final  String JOBDETAILS = "jobDetails";
    public static final  String  IS_APPLIED = "appliedJob";
    public static final  String JOB_COMPANY_LOGO = "JobCompanyLogo";
    public static final String JOB_APPLIED_DESCRIPTION = "jobAppliedDescription";
    public static final String JOB_IS_VIDEO_TYPE = "jobVideoType";
    public static final String  FILE_ERR="File error";
    public static final String JOB_PERSONS = "jobPersons";
    public static final String COMPANY_NAME = "company_name";
    public static final String JOB_TITLE_NAME = "jobTitleName";
    public static final String  TRACKID="jtrackId";
    public static final String  ANSWERS_COUNT="answers_count";
    public static final String  VIEWS_COUNT="views_count";
    public static final String  COMMENT_PERSON_NAME="comment_person_name";
    public static final String GCMID="gcmId";
    public static final String GCM_TOKEN = "gcm_token_id";
    public static final String FCM_TOKEN_TEMP = "temp_fcm_token_id";
    public static final String IS_FCM_TOKEN_REGISTRED = "is_fcm_registered";
    public static final String IS_APP_LAUNCH = "is_app_launch";
    /**
     * Mutable like mConnectionUrl; it starts true and keeps its value only for the life of the
     * process.
     */
    public static boolean IS_APP_LAUNCHBOOL = true;
    public static final String REFER_FRIENDLIST = "referListData";


    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";

    public static final String REGISTRATION = "registraton";
    public static final String PASSWORD = "password";
    public static final String BACK_PRESSED = "back_pressed";
    public static final int FORUM_QUESTION_CATEGORY_SELECTION = 12;

    /**
     * Selection ids run from 1 to 13, with 12 taken by FORUM_QUESTION_CATEGORY_SELECTION above, so
     * a new id must avoid all of these to stay distinct.
     */
    public static final int REMAIN_ME_SELECTION = 1;
    public static final int EDUCATION_SELECTION = 2;
    public static final int CERTIFICATION_SELECTION = 3;
    public static final int GENDER_SELECTION = 4;
    public static final int DOB_SELECTION = 5;
    public static final int VISA_STATUS_SELECTION = 6;
    public static final int EXPERIENCE_FROM_SELECTION = 7;
    public static final int EXPERIENCE_TO_SELECTION = 8;
    public static final int NOTICE_PERIOD_SELECTION = 9;
    public static final int CURRENT_CTC_SELECTION = 10;
    public static final int EXPECTED_CTC_SELECTION = 11;
    public static final int MASTERS_EDUCATION_SELECTION = 13;
    public static final int GETJOBS = 101 ;
    public static final int GUESTLOGIN = 222;
    /**
     * This is a full fixed URL, so reassigning mConnectionUrl does not change it.
     */
    public static final String UPLOADRESUME = "http://api.example/api/JobsApplied/UploadResume";
    public static final String IsShredpreferene="happyMinds";
    public static final String FAILED_RESPONSE="Details not found";
}
