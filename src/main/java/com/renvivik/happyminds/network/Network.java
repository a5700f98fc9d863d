/*
 * Wraps the app's REST calls in asynchronous methods. Each public method queues a Runnable on a
 * single-thread executor, which runs a Retrofit call synchronously and reports the outcome through
 * a RequestCallback. Because the pool has one thread, requests run one after another in the order
 * submitted, and every callback fires on that worker thread rather than on the caller's thread.
 * Calls whose reply needs a custom Gson deserializer build a fresh Retrofit instance and store its
 * service in a shared field; the other calls use the service built once in the constructor.
 * Failures map to fixed messages, except uploads, whose JSON error body is parsed for the server's
 * own text.
 */
package com.renvivik.happyminds.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.renvivik.happyminds.data.JobsListBean;
import com.renvivik.happyminds.network.json.ActiveReferralResponse;
import com.renvivik.happyminds.network.json.AddGcmWrapper;
import com.renvivik.happyminds.network.json.ApplyNowWrapper;
import com.renvivik.happyminds.network.json.ContactUsResponse;
import com.renvivik.happyminds.network.json.DeserializerJsonContactUs;
import com.renvivik.happyminds.network.json.DeserializerJsonForumQuestionDetailsResponse;
import com.renvivik.happyminds.network.json.DeserializerJsonMyAccount;
import com.renvivik.happyminds.network.json.DeserializerJsonMyCareer;
import com.renvivik.happyminds.network.json.ForceUpdateResponse;
import com.renvivik.happyminds.network.json.ForgotPasswordResponse;
import com.renvivik.happyminds.network.json.ForumCategoriesResponse;
import com.renvivik.happyminds.network.json.ForumPostQuestionResponse;
import com.renvivik.happyminds.network.json.ForumPostQuestionWrapper;
import com.renvivik.happyminds.network.json.ForumQuestionDetailsResponse;
import com.renvivik.happyminds.network.json.ForumQuestionsPostByIdResponse;
import com.renvivik.happyminds.network.json.ForumQuestionsPostByIdWrapper;
import com.renvivik.happyminds.network.json.JobSerachResponse;
import com.renvivik.happyminds.network.json.LoginJsonResponseDeserialization;
import com.renvivik.happyminds.network.json.LoginResponse;
import com.renvivik.happyminds.network.json.MyAccountWrapper;
import com.renvivik.happyminds.network.json.MyCareerWrapper;
import com.renvivik.happyminds.network.json.MyReferralResponse;
import com.renvivik.happyminds.network.json.NotificationResponse;
import com.renvivik.happyminds.network.json.ReferWraper;
import com.renvivik.happyminds.network.json.RegisterJsonResponseDeserialization;
import com.renvivik.happyminds.network.json.ResponseResult;
import com.renvivik.happyminds.network.json.SignUpResponse;
import com.renvivik.happyminds.network.json.SignUpWrapper;
import com.renvivik.happyminds.network.json.SocialNetworkJsonResponseDeserialization;
import com.renvivik.happyminds.network.json.SuccessStoriesResponse;
import com.renvivik.happyminds.network.json.ValidateChatCodeWrapper;
import com.renvivik.happyminds.network.json.ValidateChatRoomResponse;
import com.renvivik.happyminds.network.json.ValidateChatRoomWrapper;
import com.renvivik.happyminds.network.json.VideoResumesResponse;
import com.renvivik.happyminds.util.Constants;
import com.renvivik.happyminds.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;

public class Network {

    /**
     * Simple class name, kept for log output.
     */
    private static final String TAG = Network.class.getSimpleName();
    /**
     * One worker thread, so tasks queue and run strictly in submission order and a slow request
     * delays every later one. It also means the fields written inside tasks are only ever touched
     * by this single thread.
     */
    private final ExecutorService executorService = Executors.newFixedThreadPool(1);
    /**
     * Built once in the constructor with Gson's default reflective mapping. Every method whose
     * response type needs no custom deserializer sends its request through this service.
     */
    private final HappyMindsApiService happyMindsApiService;
    // Rebuilt per request with a custom Gson deserializer where one is needed
    private HappyMindsApiService customGsonApiService = null;

    public Network() {
        // The base URL comes from Constants.mConnectionUrl. Each custom-Gson builder below reads
        // the same constant, so both kinds of service send their requests to the same server.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.mConnectionUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Retrofit generates the implementation of the HappyMindsApiService interface here. No
        // network I/O happens until a Call it returns is executed.
        happyMindsApiService = retrofit.create(HappyMindsApiService.class);

    }

    /**
     * Sends the sign-up form and parses the reply with RegisterJsonResponseDeserialization. An
     * error body gives onFailed with a fixed message, and a parsed body with status 200 gives
     * onSuccess. If the request or the parsing throws, the catch reports the generic message.
     */
    public void register(final SignUpWrapper mSignUpWrapper, final RequestCallback<SignUpResponse> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    // Registering the adapter only for SignUpResponse leaves every other type to
                    // Gson's reflective mapping.
                    final Gson gson = new GsonBuilder()
                            .registerTypeAdapter(SignUpResponse.class, new RegisterJsonResponseDeserialization())
                            .create();
                    // A new Retrofit is built because its converter factory is fixed at build
                    // time, so the constructor-built service cannot switch deserializers.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(Constants.mConnectionUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build();
                    // Stored in the shared field but used only for this one request. Every write
                    // to the field happens on the single executor thread, so two tasks never touch
                    // it at once.
                    customGsonApiService = retrofit.create(HappyMindsApiService.class);
                    Call<SignUpResponse> call = customGsonApiService.register(mSignUpWrapper);
                    // execute() blocks the worker thread until the reply arrives. An IOException
                    // from the network ends in the catch below.
                    Response<SignUpResponse> response = call.execute();
                    SignUpResponse registrationResponse = response.body();
                    // Retrofit fills errorBody for non-2xx replies, and body() is then null, so
                    // the success branch below is skipped for those replies.
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    // Requires the exact status 200. The parsed object is handed over as it is.
                    if (registrationResponse != null && response.code() == 200) {
                        callback.onSuccess(registrationResponse);
                    }
                } catch (Exception e) {
                    // Covers network errors, exceptions thrown inside the custom deserializer and
                    // any other runtime failure in the task.
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Posts the account wrapper and reads the reply back into the same MyAccountWrapper type
     * through DeserializerJsonMyAccount. The request and the response therefore share one class.
     */
    public void myAccountProfile(final MyAccountWrapper accountWrapper, final RequestCallback<MyAccountWrapper> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    // The adapter applies only to MyAccountWrapper, which is both the posted type
                    // and the parsed type here.
                    final Gson gson = new GsonBuilder()
                            .registerTypeAdapter(MyAccountWrapper.class, new DeserializerJsonMyAccount())
                            .create();
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(Constants.mConnectionUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build();
                    // Overwrites whatever service an earlier custom-Gson request left in the
                    // field. Only this request uses the new one.
                    customGsonApiService = retrofit.create(HappyMindsApiService.class);
                    Call<MyAccountWrapper> call = customGsonApiService.myAccount(accountWrapper);
                    Response<MyAccountWrapper> response = call.execute();
                    MyAccountWrapper mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Fetches an account by user id. It shares the deserializer and the result handling of
     * myAccountProfile and differs only in the endpoint and its argument.
     */
    public void myAccountDetails(final String userId, final RequestCallback<MyAccountWrapper> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Gson gson = new GsonBuilder()
                            .registerTypeAdapter(MyAccountWrapper.class, new DeserializerJsonMyAccount())
                            .create();
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(Constants.mConnectionUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build();
                    customGsonApiService = retrofit.create(HappyMindsApiService.class);
                    // The user id is passed straight through to the myAccountDetails endpoint of
                    // the custom-Gson service.
                    Call<MyAccountWrapper> call = customGsonApiService.myAccountDetails(userId);
                    Response<MyAccountWrapper> response = call.execute();
                    MyAccountWrapper mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Loads career data for one user. DeserializerJsonMyCareer parses it into MyCareerWrapper, the
     * same type that myCareer sends.
     */
    public void getMyCarrer(final String userId, final RequestCallback<MyCareerWrapper> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Needed because MyCareerWrapper replies are parsed by
                    // DeserializerJsonMyCareer instead of by reflective mapping.
                    final Gson gson = new GsonBuilder()
                            .registerTypeAdapter(MyCareerWrapper.class, new DeserializerJsonMyCareer())
                            .create();
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(Constants.mConnectionUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build();
                    customGsonApiService = retrofit.create(HappyMindsApiService.class);
                    Call<MyCareerWrapper> call = customGsonApiService.getMyCareer(userId);
                    Response<MyCareerWrapper> response = call.execute();
                    MyCareerWrapper mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Uses the constructor-built service, so the reply is read into AddGcmWrapper by Gson's
     * reflective field mapping. The server's answer comes back in the request's own type.
     */
    public void addGcm(final AddGcmWrapper wrapper, final RequestCallback<AddGcmWrapper> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    // No per-request Retrofit is built here, because the default converter is
                    // enough for this type.
                    Call<AddGcmWrapper> call = happyMindsApiService.addGcm(wrapper);
                    Response<AddGcmWrapper> response = call.execute();
                    AddGcmWrapper mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Submits a referral. The outcome is a generic ResponseResult, which is passed to onSuccess
     * unchanged on status 200.
     */
    public void refer(final ReferWraper wrapper, final RequestCallback<ResponseResult> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Call<ResponseResult> call = happyMindsApiService.refer(wrapper);
                    Response<ResponseResult> response = call.execute();
                    ResponseResult mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Validates a chat room through the validatechatroom endpoint. validateChatCode reads the same
     * ValidateChatRoomResponse type from a different endpoint.
     */
    public void validateChatRoom(final ValidateChatRoomWrapper wrapper, final RequestCallback<ValidateChatRoomResponse> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Call<ValidateChatRoomResponse> call = happyMindsApiService.validatechatroom(wrapper);
                    Response<ValidateChatRoomResponse> response = call.execute();
                    ValidateChatRoomResponse mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Same flow as validateChatRoom, but it sends a ValidateChatCodeWrapper to the
     * validatechatcode endpoint.
     */
    public void validateChatCode(final ValidateChatCodeWrapper wrapper, final RequestCallback<ValidateChatRoomResponse> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Call<ValidateChatRoomResponse> call = happyMindsApiService.validatechatcode(wrapper);
                    Response<ValidateChatRoomResponse> response = call.execute();
                    ValidateChatRoomResponse mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Sends career details and returns a ResponseResult. Unlike the other methods, an error body
     * here yields the message "failed to send".
     */
    public void myCareer(final MyCareerWrapper Wrapper, final RequestCallback<ResponseResult> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    Call<ResponseResult> call = happyMindsApiService.myCareer(Wrapper);
                    Response<ResponseResult> response = call.execute();
                    ResponseResult mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("failed to send");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Submits a job application through the applyJobsNow endpoint. It reports the plain
     * ResponseResult on status 200.
     */
    public void applyJobNow(final ApplyNowWrapper Wrapper, final RequestCallback<ResponseResult> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    Call<ResponseResult> call = happyMindsApiService.applyJobsNow(Wrapper);
                    Response<ResponseResult> response = call.execute();
                    ResponseResult mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }


    /**
     * Logs in through LoginJsonResponseDeserialization. The request carries the username, the
     * password and the ip to the login endpoint.
     */
    public void loginDetails(final String username, final String password, final String ip, final String gcm, final RequestCallback<LoginResponse> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    // LoginResponse is the only type parsed by the custom adapter. Any nested
                    // types fall back to reflective mapping unless the deserializer handles them
                    // itself.
                    final Gson gson = new GsonBuilder()
                            .registerTypeAdapter(LoginResponse.class, new LoginJsonResponseDeserialization())
                            .create();
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(Constants.mConnectionUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build();
                    customGsonApiService = retrofit.create(HappyMindsApiService.class);
                    // Sends username, password and ip as the endpoint's three arguments.
                    Call<LoginResponse> call = customGsonApiService.login(username, password, ip);
                    Response<LoginResponse> response = call.execute();
                    LoginResponse mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Returns a list of resumes taken out of a single VideoResumesResponse envelope, not the
     * envelope itself. Success needs status 200 and a message equal to "Success" ignoring case.
     * For example, a message of "SUCCESS" gives onSuccess(list), while "Failed" gives onFailed.
     */
    public void videoResumes(final String userid, final RequestCallback<ArrayList<VideoResumesResponse>> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Stays null when the own-resumes reply has no body. In that case the status
                    // check below is skipped as well.
                    ArrayList<VideoResumesResponse> list = null;
                    Response<VideoResumesResponse> response;
                    VideoResumesResponse mResponse;
                    // An empty user id loads the sample resumes instead of the user's own
                    if (userid.isEmpty()) {
                        // body() is read here without a null test, unlike in the other branch. A
                        // reply without a body therefore throws and ends in the catch with the
                        // generic message.
                        response = happyMindsApiService.sampleVideoResumes().execute();
                        mResponse = response.body();
                        list = response.body().getSampleSelfieResumes();
                    } else {
                        // The user's own resumes come from a separate endpoint, and the list comes
                        // from getMySelfieResumes instead of getSampleSelfieResumes.
                        response = happyMindsApiService.selfVideoResumes(userid).execute();
                        mResponse = response.body();
                        if (mResponse != null) {
                            list = response.body().getMySelfieResumes();
                        }
                    }

                    // Checked after the branch, so it reports both the sample request and the
                    // own-resumes request the same way.
                    if (response.errorBody() != null) {
                        callback.onFailed("Selfie resumes not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        // The server's message text decides between success and failure even when
                        // the status is 200. A null message would throw here and be reported by
                        // the catch.
                        if (mResponse.getMessage().equalsIgnoreCase("Success")) {
                            callback.onSuccess(list);
                        } else {
                            callback.onFailed("No Response frm Server");
                        }
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Asks the server to handle a forgotten password for the given email. The reply is parsed by
     * Gson's reflective mapping through the default service.
     */
    public void forgotPassword(final String email, final RequestCallback<ForgotPasswordResponse> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the email is sent. The ForgotPasswordResponse is passed on unchanged on
                    // status 200.
                    Call<ForgotPasswordResponse> call = happyMindsApiService.forGotPassword(email);
                    Response<ForgotPasswordResponse> response = call.execute();
                    ForgotPasswordResponse mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Sends a SignUpWrapper like register does, but to the socialNetwork endpoint, and parses the
     * SignUpResponse with SocialNetworkJsonResponseDeserialization instead.
     */
    public void socilaNetwork(SignUpWrapper mSignUpWrapper, final RequestCallback<SignUpResponse> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    // The same response class as register gets a different deserializer here. That
                    // is why each method builds its own Gson instead of sharing one.
                    final Gson gson = new GsonBuilder()
                            .registerTypeAdapter(SignUpResponse.class, new SocialNetworkJsonResponseDeserialization())
                            .create();
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(Constants.mConnectionUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build();
                    customGsonApiService = retrofit.create(HappyMindsApiService.class);
                    Call<SignUpResponse> call = customGsonApiService.socialNetwork(mSignUpWrapper);
                    Response<SignUpResponse> response = call.execute();
                    SignUpResponse mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Runs one of four job queries chosen by searchCode. 101: keyword search on query. 102: search
     * on query and userId. 103: lookup by job id in query. 104: the user's jobs from userId
     * only. Codes 101, 103 and 104 read getFirstJobs(); 102 reads getFirstJobSearch().
     */
    public void jobSearch(final String query, final String userId, final int searchCode, final RequestCallback<ArrayList<JobsListBean>> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Filled from whichever getter the chosen branch calls, then handed to
                    // onSuccess by the shared check at the end.
                    ArrayList<JobsListBean> list = null;
                    // Stays null for an unmatched code. That keeps the final status check from
                    // calling onSuccess when no request was sent.
                    Response<JobSerachResponse> response = null;
                    // searchCode selects which search endpoint is called
                    if (searchCode == Constants.GETJOBS) {
                        // The first branch compares searchCode against the GETJOBS constant, while
                        // the others compare with literals. Only the query string is sent, and the
                        // list comes from getFirstJobs.
                        response = happyMindsApiService.jobsearch(query).execute();
                        if (response.body() != null) {
                            list = response.body().getFirstJobs();
                        } else {
                            callback.onFailed("Sorry No Results Found, Please try again later! ");
                        }
                    } else if (searchCode == 102) {
                        // This is the only branch that sends both query and userId, and its list
                        // comes from getFirstJobSearch rather than getFirstJobs.
                        response = happyMindsApiService.getJobsBySearchUserId(query, userId).execute();
                        if (response.body() != null) {
                            list = response.body().getFirstJobSearch();
                        } else {
                            callback.onFailed("Sorry No Results Found, Please try again later! ");
                        }
                    } else if (searchCode == 103) {
                        // Example: searchCode 103 with query holding a job id calls
                        // jobserachByJobID(query) and returns getFirstJobs() of the reply. userId
                        // is not used.
                        response = happyMindsApiService.jobserachByJobID(query).execute();
                        if (response.body() != null) {
                            list = response.body().getFirstJobs();
                        } else {
                            callback.onFailed("Sorry No Results Found, Please try again later! ");
                        }
                    } else if (searchCode == 104) {
                        // query is not used here; the list depends only on userId.
                        response = happyMindsApiService.myJobs(userId).execute();
                        if (response.body() != null) {
                            list = response.body().getFirstJobs();
                        } else {
                            callback.onFailed("Sorry No Results Found, Please try again later! ");
                        }
                    } else {
                        // Any other code, for example 105, sends no request at all and reports
                        // failure straight away.
                        callback.onFailed("Sorry No Results Found, Please try again later! ");
                    }
                    // Checks the status of whichever request ran. The list passed on is whatever
                    // its branch extracted.
                    if (response != null && response.code() == 200) {
                        callback.onSuccess(list);
                    }
                } catch (Exception e) {
                    // A network error or a parse failure in any branch ends here.
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Fetches contact details without arguments. DeserializerJsonContactUs parses them into
     * ContactUsResponse.
     */
    public void contactUs(final RequestCallback<ContactUsResponse> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Gives ContactUsResponse its custom deserializer for this request only.
                    final Gson gson = new GsonBuilder()
                            .registerTypeAdapter(ContactUsResponse.class, new DeserializerJsonContactUs())
                            .create();
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(Constants.mConnectionUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build();
                    customGsonApiService = retrofit.create(HappyMindsApiService.class);
                    Call<ContactUsResponse> call = customGsonApiService.contactUs();
                    Response<ContactUsResponse> response = call.execute();
                    ContactUsResponse mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Loads forum questions and reads the reply into ForumPostQuestionWrapper, the same type that
     * postQuestion sends.
     */
    public void getQuestions(final RequestCallback<ForumPostQuestionWrapper> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Takes no parameters and uses the default reflective mapping.
                    Call<ForumPostQuestionWrapper> call = happyMindsApiService.getQuestions();
                    Response<ForumPostQuestionWrapper> response = call.execute();
                    ForumPostQuestionWrapper mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Sends a raw Map to the upload endpoint. Its keys and values go to Retrofit untyped, so they
     * must fit whatever the upload method's declared parameter accepts. This is the only method
     * that passes on the server's own error text, through processError.
     */
    public void uploadFile(final Map map, final RequestCallback<ResponseResult> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The map is handed to Retrofit without a copy. Changing it before the task
                    // runs changes what gets sent.
                    Call<ResponseResult> call = happyMindsApiService.upload(map);
                    Response<ResponseResult> response = call.execute();
                    ResponseResult mResponse = response.body();
                    if (response.errorBody() != null) {
                        // Reads the "error" field of the error body and reports it. body() is null
                        // in this case, so onSuccess below does not also fire.
                        processError(response, callback);
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Hands over the list from getFirststSuccess of the envelope rather than the envelope itself.
     */
    public void successStories(final RequestCallback<ArrayList<SuccessStoriesResponse>> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Call<SuccessStoriesResponse> call = happyMindsApiService.successStories();
                    Response<SuccessStoriesResponse> response = call.execute();
                    SuccessStoriesResponse mResponse = response.body();
                    // Runs before any null or error check. A reply without a body throws a
                    // NullPointerException here, so the errorBody branch is never reached and the
                    // catch reports the generic message.
                    ArrayList<SuccessStoriesResponse> list = response.body().getFirststSuccess();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        // mResponse and list come from the same body. The null test guards the
                        // envelope, not the list.
                        callback.onSuccess(list);
                    }
                } catch (Exception e) {
                    // Prints the stack trace to standard error before reporting the generic
                    // message.
                    e.printStackTrace();
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Returns the notifications list taken from getNotificationsArray of one NotificationResponse
     * envelope.
     */
    public void notifications(final RequestCallback<ArrayList<NotificationResponse>> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Call<NotificationResponse> call = happyMindsApiService.notification();
                    Response<NotificationResponse> response = call.execute();
                    NotificationResponse mResponse = response.body();
                    // Dereferences body() before the checks below, so a reply without a body is
                    // reported through the catch.
                    ArrayList<NotificationResponse> list = response.body().getNotificationsArray();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        // The list may be whatever getNotificationsArray returned, including null
                        // if the envelope had no array.
                        callback.onSuccess(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Returns the active referrals from getReferralData of an ActiveReferralResponse envelope. No
     * user id is sent.
     */
    public void activeReferrals(final RequestCallback<ArrayList<ActiveReferralResponse>> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Call<ActiveReferralResponse> call = happyMindsApiService.activeReferral();
                    Response<ActiveReferralResponse> response = call.execute();
                    ActiveReferralResponse mResponse = response.body();
                    // Read before the error check, with the same effect on a reply without a body
                    // as in the list methods above.
                    ArrayList<ActiveReferralResponse> list = response.body().getReferralData();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Forum categories are taken from getQuestionsArray of the ForumCategoriesResponse envelope.
     */
    public void getCategories(final RequestCallback<ArrayList<ForumCategoriesResponse>> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Call<ForumCategoriesResponse> call = happyMindsApiService.getCategories();
                    Response<ForumCategoriesResponse> response = call.execute();
                    ForumCategoriesResponse mResponse = response.body();
                    // Read before the error check, so a missing body reaches the catch rather than
                    // the "Details not found" message.
                    ArrayList<ForumCategoriesResponse> list = response.body().getQuestionsArray();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Posts a new forum question in a ForumPostQuestionWrapper. The server's
     * ForumPostQuestionResponse is passed on on status 200.
     */
    public void postQuestion(final ForumPostQuestionWrapper Wrapper, final RequestCallback<ForumPostQuestionResponse> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Call<ForumPostQuestionResponse> call = happyMindsApiService.postQuestion(Wrapper);
                    Response<ForumPostQuestionResponse> response = call.execute();
                    ForumPostQuestionResponse mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Sends a ForumQuestionsPostByIdWrapper to the postQuestionResponse endpoint and returns the
     * parsed ForumQuestionsPostByIdResponse.
     */
    public void postQuestionResponses(final ForumQuestionsPostByIdWrapper Wrapper, final RequestCallback<ForumQuestionsPostByIdResponse> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Call<ForumQuestionsPostByIdResponse> call = happyMindsApiService.postQuestionResponse(Wrapper);
                    Response<ForumQuestionsPostByIdResponse> response = call.execute();
                    ForumQuestionsPostByIdResponse mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Loads one question by id. DeserializerJsonForumQuestionDetailsResponse parses the reply.
     */
    public void getQuestionDetails(final String questionId, final RequestCallback<ForumQuestionDetailsResponse> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Registers the details deserializer only for ForumQuestionDetailsResponse.
                    final Gson gson = new GsonBuilder()
                            .registerTypeAdapter(ForumQuestionDetailsResponse.class, new DeserializerJsonForumQuestionDetailsResponse())
                            .create();
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(Constants.mConnectionUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build();
                    customGsonApiService = retrofit.create(HappyMindsApiService.class);
                    // Only the question id is sent, as the endpoint's single argument.
                    Call<ForumQuestionDetailsResponse> call = customGsonApiService.getQuestionDetails(questionId);
                    Response<ForumQuestionDetailsResponse> response = call.execute();
                    ForumQuestionDetailsResponse mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Returns the referrals of one user, extracted with getReferralData like activeReferrals but
     * from a MyReferralResponse.
     */
    public void myReferrals(final String userId, final RequestCallback<ArrayList<MyReferralResponse>> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Call<MyReferralResponse> call = happyMindsApiService.myReferral(userId);
                    Response<MyReferralResponse> response = call.execute();
                    MyReferralResponse mResponse = response.body();
                    // Read before the error check, so a reply without a body ends in the catch.
                    ArrayList<MyReferralResponse> list = response.body().getReferralData();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    /**
     * Asks the server for update information. The request itself goes through the
     * constructor-built service with Gson's default mapping.
     */
    public void forceUpdate(final RequestCallback<ForceUpdateResponse> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(Constants.mConnectionUrl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    customGsonApiService = retrofit.create(HappyMindsApiService.class);
                    // Uses happyMindsApiService, so the Retrofit built just above does not affect
                    // how this reply is parsed.
                    Call<ForceUpdateResponse> call = happyMindsApiService.forceUpdate();
                    Response<ForceUpdateResponse> response = call.execute();
                    ForceUpdateResponse mResponse = response.body();
                    if (response.errorBody() != null) {
                        callback.onFailed("Details not found");
                    }
                    if (mResponse != null && response.code() == 200) {
                        callback.onSuccess(mResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("Something went wrong, Please try again later!");
                }
            }
        });
    }

    // Reports the "error" field of a JSON error body to the callback
    private void processError(Response response, final RequestCallback callback) throws IOException {
        try {
            // Reads the whole error stream into a string. An HTTP response body can be consumed
            // only once, so nothing else may read errorBody before this.
            String error = StringUtils.getString(response.errorBody().byteStream());

            JsonParser jsonParser = new JsonParser();
            // Malformed JSON throws a parse exception here, which the catch below handles.
            JsonElement jsonElement = jsonParser.parse(error);
            // Example: the body {"error":"File too large"} gives the message "File too large". A
            // non-object body makes getAsJsonObject throw, and a missing "error" key makes get
            // return null so getAsString throws. Both cases go to the catch.
            String message = jsonElement.getAsJsonObject().get("error").getAsString();
            // The parsed text reaches the caller as is, with no fixed prefix added.
            callback.onFailed(message);

        } catch (Exception e1) {
            e1.printStackTrace();
            // Whichever path is taken, the callback receives exactly one onFailed from this
            // method. Exceptions never escape, even though IOException is declared.
            callback.onFailed("Something went wrong ,");
        }
    }


}
