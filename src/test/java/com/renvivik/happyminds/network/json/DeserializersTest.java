/*
 * Checks each custom Gson deserializer in network/json by registering it for its response type and
 * parsing a sample reply. Each sample uses its endpoint's own key spelling and casing, and the
 * tests assert the getters on the result. Some samples are incomplete, to check that missing
 * details come back null or as fixed text.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Each deserializer of network/json reading a reply of its endpoint. */
public class DeserializersTest {

    private static <T> T read(Class<T> type, Object deserializer, String json) {
        // A fresh Gson with only this deserializer registered, so each test exercises one
        // deserializer alone.
        Gson gson = new GsonBuilder().registerTypeAdapter(type, deserializer).create();
        return gson.fromJson(json, type);
    }

    @Test
    public void loginReadsTheUserDetailsAndTheMessage() {
        LoginResponse login = read(LoginResponse.class, new LoginJsonResponseDeserialization(),
                "{\"userdetails\":{\"UserID\":\"2\",\"Username\":\"a@b.c\",\"FirstName\":\"Ann\","
                        + "\"isvalidgcmid\":true},\"Message\":\"Success\",\"Result\":\"OK\"}");
        assertEquals("Success", login.getMessage());
        assertEquals("2", login.getUserId());
        assertEquals("a@b.c", login.getUsername());
        assertEquals("Ann", login.getFirstName());
        assertTrue(login.isvalidgcmid());

        // An empty userdetails object still yields the message and leaves the user id null.
        LoginResponse refused = read(LoginResponse.class, new LoginJsonResponseDeserialization(),
                "{\"userdetails\":{},\"Message\":\"Invalid Password\"}");
        assertEquals("Invalid Password", refused.getMessage());
        assertNull(refused.getUserId());
    }

    @Test
    public void registerReadsTheUserDetailsAndTheMessage() {
        // The register reply uses UserDetails and lowercase-first keys, unlike the login reply's
        // userdetails.
        SignUpResponse signUp = read(SignUpResponse.class, new RegisterJsonResponseDeserialization(),
                "{\"UserDetails\":{\"userid\":\"3\",\"firstName\":\"Ann\",\"registerEmail\":\"a@b.c\","
                        + "\"roleName\":\"JobSeeker\",\"isvalidgcm\":true},\"Message\":\"Registered\",\"Result\":\"Success\"}");
        assertEquals("Registered", signUp.getMessage());
        assertEquals("3", signUp.getUserid());
        assertEquals("Ann", signUp.getFirstName());
        assertEquals("a@b.c", signUp.getRegisterEmail());
        assertEquals("JobSeeker", signUp.getRoleName());
        assertTrue(signUp.isvalidgcm());
    }

    @Test
    public void socialSignInWithoutUserDetailsFallsBackToTheAlreadyRegisteredText() {
        // With UserDetails null, the server's message is replaced by fixed text and no user id is
        // set.
        SignUpResponse social = read(SignUpResponse.class, new SocialNetworkJsonResponseDeserialization(),
                "{\"UserDetails\":null,\"Message\":\"Email ID Already Registered\",\"Result\":\"Error\"}");
        assertEquals("Sorry, EMail ID Already Registered with us", social.getMessage());
        assertNull(social.getUserid());
    }

    @Test
    public void myAccountReadsTheContactAndTheMessage() {
        // The date of birth keeps the server's yyyy/MM/dd text unchanged.
        MyAccountWrapper account = read(MyAccountWrapper.class, new DeserializerJsonMyAccount(),
                "{\"contact\":{\"first_name\":\"Ann\",\"dateofbirth\":\"1990/03/07\"},"
                        + "\"Result\":\"Success\",\"Message\":\"Success\"}");
        assertEquals("Success", account.getMessage());
        assertEquals("Ann", account.getFirstName());
        assertEquals("1990/03/07", account.getDateofBirth());
    }

    @Test
    public void myCareerReadsTheCareerInfoAndTheMessage() {
        MyCareerWrapper career = read(MyCareerWrapper.class, new DeserializerJsonMyCareer(),
                "{\"mycareerinfo\":{\"userId\":\"5\",\"jobTitle\":\"Tester\",\"jobLocation\":\"Pune\","
                        + "\"company\":\"Acme\",\"reminMeIn\":\"3 Months\",\"phoneNumber\":\"9876543210\"},"
                        + "\"Result\":\"Saved\",\"Message\":\"Success\"}");
        assertEquals("Success", career.getMessage());
        assertEquals("Tester", career.getJobTitle());
        assertEquals("Pune", career.getJobLocation());
        assertEquals("Acme", career.getCompany());
        assertEquals("3 Months", career.getReminMeIn());
        assertEquals("9876543210", career.getPhoneNumber());
    }

    @Test
    public void contactUsReadsTheFirstContactAndTheMessage() {
        // Only the first ContactUs entry is read, and getContactUs returns its Phone value.
        ContactUsResponse contact = read(ContactUsResponse.class, new DeserializerJsonContactUs(),
                "{\"_dataset\":{\"ContactUs\":[{\"Email\":\"hr@mail.example\",\"Address\":\"1 Main Rd\","
                        + "\"Phone\":\"020 1234\"}]},\"Message\":\"OK\"}");
        assertEquals("hr@mail.example", contact.getEmail());
        assertEquals("1 Main Rd", contact.getAddress());
        assertEquals("020 1234", contact.getContactUs());
        assertEquals("OK", contact.getMessage());
    }

    @Test
    public void questionDetailsReadTheQuestionAndItsAnswersAsTheyWereWritten() {
        // The answer text holds escaped quotes, a backslash and a newline, and qrcreated_date is
        // null. This checks that the text is unescaped exactly once and that the null stays null.
        ForumQuestionDetailsResponse details = read(ForumQuestionDetailsResponse.class,
                new DeserializerJsonForumQuestionDetailsResponse(),
                "{\"objquestion\":{\"questionId\":\"7\",\"questionCategoryId\":\"3\",\"question\":\"Why?\","
                        + "\"numberOfAnswers\":\"1\",\"numberOfViews\":\"10\",\"createdBy\":\"Ann\"},"
                        + "\"questionResponses\":[{\"qrresponse_Id\":\"11\",\"qrresponse_text\":\"Say \\\"hi\\\" \\\\o/\\nBye\","
                        + "\"qrcreated_by\":\"Bob\",\"qruser_id\":5,\"qrquestion_Id\":\"7\",\"qrcreated_date\":null,"
                        + "\"Message\":\"\",\"Result\":\"\",\"qrstatus\":\"1\"}]}");
        assertEquals("7", details.getQuestionId());
        assertEquals("3", details.getQuestionCategoryId());
        assertEquals("10", details.getNumberOfViews());
        assertEquals(1, details.getArrayList().size());
        ForumDetailQuestionsResponses answer = details.getArrayList().get(0);
        assertEquals("Say \"hi\" \\o/\nBye", answer.getResponseText());
        assertEquals("Bob", answer.getCreatedBy());
        assertNull(answer.getCreatedDate());
    }
}
