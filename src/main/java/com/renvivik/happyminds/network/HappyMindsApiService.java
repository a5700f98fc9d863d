/*
 * Declares the app's server calls as a Retrofit interface. Each method maps to a path relative to
 * the base URL the Retrofit instance is built with. Calling a method only builds a Call, which
 * must be executed or enqueued before anything is sent. @Query values go into the URL, @Body
 * objects are serialized by the converter, and each reply is parsed into the method's declared
 * response type. The interface holds no state, and no method depends on another having run first.
 */
package com.renvivik.happyminds.network;

import com.renvivik.happyminds.network.json.ActiveReferralResponse;
import com.renvivik.happyminds.network.json.AddGcmWrapper;
import com.renvivik.happyminds.network.json.ApplyNowWrapper;
import com.renvivik.happyminds.network.json.ContactUsResponse;
import com.renvivik.happyminds.network.json.ForceUpdateResponse;
import com.renvivik.happyminds.network.json.ForgotPasswordResponse;
import com.renvivik.happyminds.network.json.ForumCategoriesResponse;
import com.renvivik.happyminds.network.json.ForumPostQuestionResponse;
import com.renvivik.happyminds.network.json.ForumPostQuestionWrapper;
import com.renvivik.happyminds.network.json.ForumQuestionDetailsResponse;
import com.renvivik.happyminds.network.json.ForumQuestionsPostByIdResponse;
import com.renvivik.happyminds.network.json.ForumQuestionsPostByIdWrapper;
import com.renvivik.happyminds.network.json.JobSerachResponse;
import com.renvivik.happyminds.network.json.LoginResponse;
import com.renvivik.happyminds.network.json.MyAccountWrapper;
import com.renvivik.happyminds.network.json.MyCareerWrapper;
import com.renvivik.happyminds.network.json.MyReferralResponse;
import com.renvivik.happyminds.network.json.NotificationResponse;
import com.renvivik.happyminds.network.json.ReferWraper;
import com.renvivik.happyminds.network.json.ResponseResult;
import com.renvivik.happyminds.network.json.SignUpResponse;
import com.renvivik.happyminds.network.json.SignUpWrapper;
import com.renvivik.happyminds.network.json.SuccessStoriesResponse;
import com.renvivik.happyminds.network.json.ValidateChatCodeWrapper;
import com.renvivik.happyminds.network.json.ValidateChatRoomResponse;
import com.renvivik.happyminds.network.json.ValidateChatRoomWrapper;
import com.renvivik.happyminds.network.json.VideoResumesResponse;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Query;

public interface HappyMindsApiService {


    /**
     * Free-text job search; searchtext travels in the URL, e.g. Jobs/GetJobs?searchtext=java.
     */
    @GET("Jobs/GetJobs")
    Call<JobSerachResponse> jobsearch(@Query("searchtext") String searchtext);

    /**
     * Same search scoped to a user; both values are sent, e.g.
     * Jobs/GetJobsbySearchUserId?searchtext=java&userID=42.
     */
    @GET("Jobs/GetJobsbySearchUserId")
    Call<JobSerachResponse> getJobsBySearchUserId(@Query("searchtext") String searchtext,@Query("userID") String userID);

    /**
     * Looks up a single job id, yet the reply is parsed into JobSerachResponse, the same shape as
     * search results.
     */
    @GET("Jobs/Get")
    Call<JobSerachResponse> jobserachByJobID(@Query("JobID") String jobid);

    /**
     * Jobs tied to the given user id, parsed like a search reply.
     */
    @GET("Jobs/MyJobs")
    Call<JobSerachResponse> myJobs(@Query("userID") String userid);

    /**
     * The ApplyNowWrapper is sent as the request body; the server's verdict comes back as a
     * ResponseResult.
     */
    @POST("JobsApplied/Post")
    Call<ResponseResult> applyJobsNow(@Body ApplyNowWrapper applyPost);

    /**
     * Multipart request to the resume upload path, with a description part alongside the file; it
     * shares its path with the map-based overload below.
     */
    @Multipart
    @POST("JobsApplied/UploadResume")
    Call<ResponseBody> upload(
            @Part("description") RequestBody description,
            @Body MultipartBody.Part file
    );


    /**
     * Map-based variant: each map entry becomes one multipart part named by its key, so the caller
     * chooses the part names and bodies.
     */
    @POST("JobsApplied/UploadResume")
    @Multipart
    Call<ResponseResult> upload(@PartMap Map map);

    /**
     * Form-encoded login: the three values go in the POST body as the Username, Password and
     * ipaddress fields, not in the URL.
     */
    @FormUrlEncoded
    @POST("User/Get")
    Call<LoginResponse> login(@Field("Username") String username, @Field("Password") String password, @Field("ipaddress") String ipaddress);

    /**
     * No user parameter is sent, so the request is the same for each caller.
     */
    @GET("Notification/getNotifications")
    Call<NotificationResponse> notification();

    /**
     * The reply is parsed into the same AddGcmWrapper type that was sent.
     */
    @POST("User/AddGCM")
    Call<AddGcmWrapper> addGcm(@Body AddGcmWrapper addGcm);

    /**
     * DeserializerJsonMyAccount expects a reply of this type to carry the account under contact,
     * with Result and Message at the top level.
     */
    @POST("Contacts/Post")
    Call<MyAccountWrapper> myAccount(@Body MyAccountWrapper contacts);

    /**
     * The path is sent exactly as written; its case differs from Refer/MyReferrals below.
     */
    @POST("refer/post")
    Call<ResponseResult> refer(@Body ReferWraper refer);

    @GET("Refer/MyReferrals")
    Call<MyReferralResponse> myReferral(@Query("UserID") String userID);

    /**
     * Both registration paths take the same SignUpWrapper and reply with SignUpResponse; only the
     * server path differs.
     */
    @POST("Register/Post")
    Call<SignUpResponse> register(@Body SignUpWrapper wrapper);

    @POST("Register/SocialNetworkUser")
    Call<SignUpResponse> socialNetwork(@Body SignUpWrapper wrapper);


    @POST("MyCareer/Post")
    Call<ResponseResult> myCareer(@Body MyCareerWrapper wrapper);

    /**
     * DeserializerJsonMyCareer unwraps this reply from its mycareerinfo object.
     */
    @GET("MyCareer/Get")
    Call<MyCareerWrapper> getMyCareer(@Query("userid") String userid);

    /**
     * The key here is User_Id, unlike the userid and userID keys used elsewhere; each key must
     * match the server exactly.
     */
    @GET("Contacts/Get")
    Call<MyAccountWrapper> myAccountDetails(@Query("User_Id") String userid);

    @GET("ReferralData/get")
    Call<ActiveReferralResponse> activeReferral();

    @GET("Success/Get")
    Call<SuccessStoriesResponse> successStories();

    @GET("Jobs/samplesefieresumes")
    Call<VideoResumesResponse> sampleVideoResumes();

    @GET("Jobs/mysefieresumes")
    Call<VideoResumesResponse> selfVideoResumes(@Query("userid") String userid);

    /**
     * The email is sent as the _txtUserName query parameter, in the URL rather than in a body.
     */
    @GET("Register/ForgotPassword")
    Call<ForgotPasswordResponse> forGotPassword(@Query("_txtUserName") String email);

    @GET("Forum/GetCategories")
    Call<ForumCategoriesResponse> getCategories();

    /**
     * This call and validatechatcode send different wrappers but both reply with
     * ValidateChatRoomResponse.
     */
    @POST("user/validatechatroom")
    Call<ValidateChatRoomResponse> validatechatroom(@Body ValidateChatRoomWrapper validateChatRoomWrapper);

    /**
     * The question list is parsed into ForumPostQuestionWrapper, the same type postQuestion sends
     * as its body.
     */
    @GET("Forum/GetAllQuestions")
    Call<ForumPostQuestionWrapper> getQuestions();

    /**
     * DeserializerJsonForumQuestionDetailsResponse reads this reply's objquestion and
     * questionResponses parts.
     */
    @GET("Forum/GetQuestionDetails")
    Call<ForumQuestionDetailsResponse> getQuestionDetails(@Query("questionID") String questionid);

    @POST("Forum/PostQuestion")
    Call<ForumPostQuestionResponse> postQuestion(@Body ForumPostQuestionWrapper forumPostQuestionWrapper);

    @POST("Forum/PostQuestionResponse")
    Call<ForumQuestionsPostByIdResponse> postQuestionResponse(@Body ForumQuestionsPostByIdWrapper forumQuestionsPostByIdWrapper);

    @POST("user/validatechatcode")
    Call<ValidateChatRoomResponse> validatechatcode(@Body ValidateChatCodeWrapper validateChatCodeWrapper);

    @GET("user/CheckAppVersion")
    Call<ForceUpdateResponse> forceUpdate();

    /**
     * DeserializerJsonContactUs reads only the first ContactUs row under _dataset from this reply.
     */
    @GET("ContactUs/Get")
    Call<ContactUsResponse> contactUs();
}
