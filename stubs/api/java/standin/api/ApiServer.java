/*
 * Stand-in for the app's HTTP API server (Constants.mConnectionUrl "http://api.example/api/" and
 * Constants.UPLOADRESUME). A small working replacement on the JDK's HttpServer with Gson: state in
 * memory, seeded from api-data.json beside this class, every reply computed from what earlier
 * requests stored. The app reaches it through -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>,
 * so requests arrive with absolute URIs and the app's URLs stay as they are. Uploaded files are
 * served back under http://api.example/files/, and so is preview.png (beside this class), the one
 * placeholder preview image of every video resume, as the stand-in renders none.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    // Reply texts the app compares with its string resources; strings.xml holds the same text.
    static final String REGISTERED = "Email ID Registered Successfully"; // label_email_registered_success
    static final String UPDATED = "Email ID Record Updated Successfully"; // label_email_reg_updated_record
    static final String REFERRED = "Referral Inserted Successfully"; // refral_inserted_succes
    static final String CAREER_SAVED = "MyCareer Saved Successfully"; // label_mycareer_saved
    static final String SUCCESS = "Success"; // label_success, and the app's literal checks
    // A duplicate sign-up is answered with "UserDetails":null; the app's deserializers then put their
    // own texts, "Email ID Already Registerred" and "Sorry, EMail ID Already Registered with us"
    // (label_registered_email_id and label_registered_email_id_sn).

    private static final String BASE = "http://api.example/";
    private static final String PREVIEW = BASE + "files/preview.png"; // sampleResumes in api-data.json name it too
    private static final String[] SEARCHED = {"jobtitle", "client", "location", "technicalskills", "generalskills"};
    private static final Set<String> NOT_STORED = new HashSet<>(Arrays.asList("No_Jobs_Applied", "No_Jobs_Reffered",
            "No_Jobs_Saved", "Contact_id", "Result", "Message", "result", "message"));

    private interface Route {
        JsonElement handle(Req r);
    }

    private static final class Req {
        final Map<String, String> query;
        final JsonObject body;
        final byte[] raw;
        final String contentType;

        Req(Map<String, String> query, JsonObject body, byte[] raw, String contentType) {
            this.query = query;
            this.body = body;
            this.raw = raw;
            this.contentType = contentType;
        }

        String q(String name) {
            return query.get(name);
        }

        String b(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class User {
        String id, email, password, salt, firstName, lastName, phone, through, token, ip;
    }

    private static final class Upload {
        String userId, jobId, name, type, url;
        byte[] bytes;
        boolean video;
    }

    private final HttpServer server;
    private final JsonObject data;
    private final byte[] preview;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>(); // by lower-case email
    private final Map<String, JsonObject> profiles = new HashMap<>(); // by user id
    private final Map<String, JsonObject> careers = new HashMap<>(); // by user id
    private final List<JsonObject> applications = new ArrayList<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final List<JsonObject> referrals = new ArrayList<>();
    private final List<JsonObject> questions = new ArrayList<>();
    private final List<JsonObject> answers = new ArrayList<>();
    private final Set<String> unlockedRooms = new HashSet<>(); // "userid|chatcode"

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("api-data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (InputStream in = ApiServer.class.getResourceAsStream("preview.png")) {
            preview = readAll(in);
        }
        route("Jobs/GetJobs", r -> jobs(r, "lstJobs", null));
        route("Jobs/GetJobsbySearchUserId", r -> jobs(r, "lstJobSearch", r.q("userID")));
        route("Jobs/Get", this::job);
        route("Jobs/MyJobs", this::myJobs);
        route("JobsApplied/Post", this::apply);
        route("JobsApplied/UploadResume", this::upload);
        route("User/Get", this::login);
        route("Register/Post", r -> register(r, false));
        route("Register/SocialNetworkUser", r -> register(r, true));
        route("Register/ForgotPassword", this::forgotPassword);
        route("User/AddGCM", this::addGcm);
        route("Contacts/Get", r -> contactReply(user(r.q("User_Id"))));
        route("Contacts/Post", this::saveContact);
        route("MyCareer/Post", this::saveCareer);
        route("MyCareer/Get", this::career);
        route("refer/post", this::refer);
        route("Refer/MyReferrals", this::myReferrals);
        route("ReferralData/get", this::referralOpenings);
        route("Success/Get", r -> envelope("lstSuccess", data.getAsJsonArray("successStories")));
        route("Notification/getNotifications", r -> envelope("notificationsArray", data.getAsJsonArray("notifications")));
        route("Jobs/samplesefieresumes", r -> envelope("sampleselfieresumes", data.getAsJsonArray("sampleResumes")));
        route("Jobs/mysefieresumes", this::myVideos);
        route("ContactUs/Get", r -> {
            JsonObject dataset = new JsonObject();
            JsonArray contact = new JsonArray();
            contact.add(data.get("contactUs"));
            dataset.add("ContactUs", contact);
            JsonObject reply = new JsonObject();
            reply.add("_dataset", dataset);
            reply.addProperty("Message", SUCCESS);
            return reply;
        });
        route("user/CheckAppVersion", r -> {
            JsonObject reply = result(SUCCESS, SUCCESS);
            reply.add("updateResponse", data.get("appVersion"));
            return reply;
        });
        route("Forum/GetCategories", r -> envelope("questionsArray", data.getAsJsonArray("forumCategories")));
        route("Forum/GetAllQuestions", this::allQuestions);
        route("Forum/GetQuestionDetails", this::questionDetails);
        route("Forum/PostQuestion", this::postQuestion);
        route("Forum/PostQuestionResponse", this::postAnswer);
        route("user/validatechatcode", this::validateChatCode);
        route("user/validatechatroom", r -> chatReply(unlockedRooms.contains(r.b("userid") + "|" + r.b("chatcode"))));

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a stand-in with fresh state on 127.0.0.1; port 0 picks a free port. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Changes the stored app version record that user/CheckAppVersion answers with. */
    public void setAppVersion(String version, boolean appAvailability, boolean forceUpdate) {
        JsonObject record = data.getAsJsonObject("appVersion");
        record.addProperty("version", version);
        record.addProperty("appAvailability", appAvailability);
        record.addProperty("forceUpdate", forceUpdate);
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in for " + BASE + "api/ listening on 127.0.0.1:" + api.getPort());
        System.out.println("Point a JVM at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + api.getPort());
    }

    // ---- HTTP plumbing ----

    private void route(String path, Route route) {
        routes.put(("/api/" + path).toLowerCase(Locale.ROOT), route);
    }

    // The default executor runs every exchange on one thread, so the state needs no locking.
    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT).replaceAll("/+$", "");
            byte[] raw = readAll(ex.getRequestBody());
            if (path.equals("/files/preview.png")) {
                type = "image/png";
                out = preview;
            } else if (path.startsWith("/files/")) {
                Upload file = file(path.substring("/files/".length()));
                type = file.type;
                out = file.bytes;
            } else {
                Route route = routes.get(path);
                if (route == null) {
                    throw new Fail(404, "Not found: " + path);
                }
                String contentType = ex.getRequestHeaders().getFirst("Content-Type");
                JsonObject body = new JsonObject();
                if (contentType != null && contentType.toLowerCase(Locale.ROOT).contains("json") && raw.length > 0) {
                    JsonElement parsed = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                    body = parsed.isJsonObject() ? parsed.getAsJsonObject() : body;
                }
                out = route.handle(new Req(query(ex.getRequestURI().getRawQuery()), body, raw, contentType))
                        .toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = e instanceof Fail ? ((Fail) e).status : 500;
            JsonObject error = new JsonObject();
            error.addProperty("error", String.valueOf(e.getMessage()));
            out = error.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    // ---- small helpers ----

    private static JsonObject result(String result, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Result", result);
        reply.addProperty("Message", message);
        return reply;
    }

    private static JsonObject envelope(String listKey, JsonArray list) {
        JsonObject reply = result(SUCCESS, SUCCESS);
        reply.add(listKey, list);
        return reply;
    }

    private static JsonObject copy(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            c.add(e.getKey(), e.getValue());
        }
        return c;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static String basename(String path) {
        return path == null ? null : path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    /** The one timestamp form the app parses: yyyy-MM-ddTHH:mm:ss. */
    private static String timestamp(String sent) {
        if (sent == null || !sent.matches("\\d{4}-\\d{2}-\\d{2}([ T]\\d{2}:\\d{2}:\\d{2})?")) {
            return now();
        }
        return sent.length() == 10 ? sent + "T00:00:00" : sent.replace(' ', 'T');
    }

    private User user(String id) {
        for (User u : users.values()) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    // ---- jobs and applications ----

    private JsonObject findJob(String jobId) {
        for (JsonElement e : data.getAsJsonArray("jobs")) {
            if (str(e.getAsJsonObject(), "job_id").equals(jobId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject application(String userId, String jobId) {
        for (JsonObject a : applications) {
            if (str(a, "userid").equals(userId) && str(a, "job_id").equals(jobId)) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject withStatus(JsonObject job, String status) {
        JsonObject c = copy(job);
        c.addProperty("status", status);
        return c;
    }

    private JsonObject jobs(Req r, String listKey, String userId) {
        String text = lower(r.q("searchtext"));
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("jobs")) {
            JsonObject job = e.getAsJsonObject();
            boolean match = text.isEmpty();
            for (String key : SEARCHED) {
                match |= lower(str(job, key)).contains(text);
            }
            if (job.get("IsActive").getAsBoolean() && match) {
                list.add(withStatus(job, application(userId, str(job, "job_id")) != null ? "1" : "0"));
            }
        }
        return envelope(listKey, list);
    }

    private JsonObject job(Req r) {
        JsonObject job = findJob(r.q("JobID"));
        JsonArray list = new JsonArray();
        if (job != null) {
            list.add(withStatus(job, "0"));
        }
        return envelope("lstJobs", list);
    }

    private JsonObject myJobs(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject a : applications) {
            if (str(a, "userid").equals(r.q("userID"))) {
                JsonObject row = withStatus(findJob(str(a, "job_id")), "1");
                for (Map.Entry<String, JsonElement> e : a.entrySet()) {
                    row.add(e.getKey(), e.getValue());
                }
                list.add(row);
            }
        }
        return envelope("lstJobs", list);
    }

    private JsonObject apply(Req r) {
        String userId = r.b("userId");
        String jobId = r.b("job_id");
        JsonObject job = findJob(jobId);
        String message;
        if (user(userId) == null) {
            message = "User not registered";
        } else if (job == null || !job.get("IsActive").getAsBoolean()) {
            message = "Job not found";
        } else if (application(userId, jobId) != null) {
            message = "Already applied for this job";
        } else {
            JsonObject a = new JsonObject();
            a.addProperty("userid", userId);
            a.addProperty("job_id", jobId);
            for (String key : new String[]{"noticeperiod", "user_exp", "currentctc", "expectedctc", "isVideoConverted"}) {
                a.add(key, r.body.has(key) ? r.body.get(key) : JsonNull.INSTANCE);
            }
            // The app sends its local paths; their basenames are the names of this user's uploads.
            a.addProperty("resumefileName", basename(r.b("resumefilename")));
            a.addProperty("videoresumefilename", basename(r.b("videoresumefilename")));
            a.addProperty("apply_date", now());
            applications.add(a);
            JsonObject reply = result(SUCCESS, "Job applied successfully");
            reply.addProperty("JobAppliedStatus", 1);
            return reply;
        }
        JsonObject reply = result("Error", message);
        reply.addProperty("JobAppliedStatus", 0);
        return reply;
    }

    // ---- uploads ----

    private static final Pattern PARAM = Pattern.compile("(?i)(?:^|[;\\s])(\\w+)=\"?([^\";\\r\\n]*)\"?");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*([^;\\r\\n]+)");

    private static String param(String header, String name) {
        Matcher m = PARAM.matcher(header);
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase(name)) {
                return m.group(2);
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Multipart: the first part with a filename is the file; text parts and the query give the ids. */
    private JsonElement upload(Req r) {
        String boundary = r.contentType == null ? null : param(r.contentType, "boundary");
        if (boundary == null) {
            throw new Fail(400, "Expected multipart/form-data");
        }
        Map<String, String> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        fields.putAll(r.query);
        Upload file = null;
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = new byte[r.raw.length + 2];
        raw[0] = '\r';
        raw[1] = '\n';
        System.arraycopy(r.raw, 0, raw, 2, r.raw.length);
        for (int at = indexOf(raw, delimiter, 0), next; at >= 0; at = next) {
            int start = at + delimiter.length + 2;
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            next = indexOf(raw, delimiter, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(raw, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(raw, headersEnd + 4, next);
            String filename = param(headers, "filename");
            if (filename != null && file == null) {
                Matcher type = PART_TYPE.matcher(headers);
                file = new Upload();
                file.name = basename(filename);
                file.type = type.find() ? type.group(1).trim() : "application/octet-stream";
                file.bytes = content;
            } else if (filename == null && param(headers, "name") != null) {
                fields.put(param(headers, "name"), new String(content, StandardCharsets.UTF_8).trim());
            }
        }
        if (file == null) {
            throw new Fail(400, "No file in the upload");
        }
        file.userId = fields.containsKey("userid") ? fields.get("userid") : fields.get("user_id");
        file.jobId = fields.containsKey("jobid") ? fields.get("jobid") : fields.get("job_id");
        if (user(file.userId) == null) {
            throw new Fail(400, "User not registered");
        }
        if (file.type.equals("application/octet-stream") && URLConnection.guessContentTypeFromName(file.name) != null) {
            file.type = URLConnection.guessContentTypeFromName(file.name);
        }
        file.video = "0".equals(file.jobId) || file.type.startsWith("video/");
        int dot = file.name.lastIndexOf('.');
        file.url = BASE + "files/" + (uploads.size() + 1) + (dot < 0 ? "" : file.name.substring(dot).toLowerCase(Locale.ROOT));
        uploads.add(file);
        return new JsonPrimitive(true);
    }

    private Upload file(String name) {
        Matcher number = Pattern.compile("^(\\d+)").matcher(name);
        int index = number.find() ? Integer.parseInt(number.group(1)) : 0;
        if (index < 1 || index > uploads.size()) {
            throw new Fail(404, "No such file");
        }
        return uploads.get(index - 1);
    }

    private JsonObject myVideos(Req r) {
        JsonArray list = new JsonArray();
        for (Upload u : uploads) {
            if (u.video && u.userId.equals(r.q("userid"))) {
                JsonObject item = new JsonObject();
                item.addProperty("name", u.name);
                item.addProperty("sefieResumeName", u.name);
                item.addProperty("sefieResumeurl", u.url);
                item.addProperty("sefieResumeNameURL", u.url);
                item.addProperty("previewimageurl", PREVIEW);
                item.addProperty("userid", u.userId);
                list.add(item);
            }
        }
        return envelope("myselfieresumes", list);
    }

    // ---- users ----

    private JsonObject login(Req r) {
        Map<String, String> form = query(new String(r.raw, StandardCharsets.UTF_8)); // the app posts a form
        User u = users.get(lower(form.get("Username")));
        JsonObject details = new JsonObject();
        JsonArray list = new JsonArray(); // userdetails is a list of user entries, empty on an error
        JsonObject reply;
        if (u == null) {
            reply = result("Error", "User Not registered");
        } else if (u.password == null || !u.password.equals(form.get("Password"))) {
            reply = result("Error", "Invalid Password");
        } else {
            u.ip = form.get("ipaddress");
            details.addProperty("UserID", u.id);
            details.addProperty("Username", u.email);
            details.addProperty("FirstName", empty(u.firstName) ? "No Data" : u.firstName);
            details.addProperty("LastName", empty(u.lastName) ? "No Data" : u.lastName);
            details.addProperty("RoleName", "JobSeeker");
            details.addProperty("gcm_regid", u.token);
            details.addProperty("isvalidgcmid", u.token != null);
            details.addProperty("RegistrationThrough", u.through);
            details.addProperty("_password", u.password);
            details.addProperty("_passwordsalt", u.salt);
            details.addProperty("isMobileUser", "true");
            list.add(details);
            reply = result(SUCCESS, SUCCESS);
        }
        reply.add("userdetails", list);
        return reply;
    }

    private JsonObject register(Req r, boolean social) {
        String email = r.b("email");
        if (empty(email)) {
            throw new Fail(400, "email is required");
        }
        User u = users.get(lower(email));
        String message;
        if (u == null) {
            u = new User();
            u.id = String.valueOf(users.size() + 2); // the app logs in only ids above 1
            u.email = email.trim();
            u.password = r.b("registerPassword");
            u.salt = Integer.toHexString(email.hashCode());
            u.phone = r.b("phone");
            u.through = r.b("clientName");
            u.ip = r.b("ipAddress");
            users.put(lower(email), u);
            message = REGISTERED;
        } else if (social && !"API".equalsIgnoreCase(u.through)) {
            message = UPDATED;
        } else {
            // Already registered: the app's deserializer turns the null UserDetails into its own text.
            JsonObject reply = social ? result("ERROR", "Sorry, EMail ID Already Registered with us")
                    : result("Error", "Email ID Already Registered");
            reply.add("UserDetails", JsonNull.INSTANCE);
            return reply;
        }
        u.firstName = r.body.has("firstName") ? r.b("firstName") : u.firstName;
        u.lastName = r.body.has("lastName") ? r.b("lastName") : u.lastName;
        u.token = empty(r.b("gcmRegid")) ? u.token : r.b("gcmRegid");
        JsonObject details = new JsonObject();
        details.addProperty("userid", u.id);
        details.addProperty("firstName", u.firstName);
        details.addProperty("lastName", u.lastName);
        details.addProperty("registerEmail", u.email);
        details.addProperty("gcmRegid", u.token);
        details.addProperty("roleName", "JobSeeker");
        details.addProperty("trackId", "HM" + u.id);
        details.addProperty("isvalidgcm", u.token != null);
        JsonObject reply = result(SUCCESS, message);
        reply.add("UserDetails", details);
        return reply;
    }

    private JsonObject forgotPassword(Req r) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Message", users.containsKey(lower(r.q("_txtUserName")))
                ? "true" : "This email ID is not registered with us");
        return reply;
    }

    private JsonObject addGcm(Req r) {
        User u = users.get(lower(r.b("email")));
        if (u == null || empty(r.b("gcmId"))) {
            // Not a JSON object of 200, so the app tries again on its next dashboard visit.
            throw new Fail(400, u == null ? "User not registered" : "gcmId is required");
        }
        u.token = r.b("gcmId");
        JsonObject reply = copy(r.body);
        reply.addProperty("Result", SUCCESS);
        reply.addProperty("Message", SUCCESS);
        return reply;
    }

    // ---- profile and career ----

    private JsonObject profile(User u) {
        JsonObject c = profiles.get(u.id);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("Contact_id", String.valueOf(profiles.size() + 1));
            c.addProperty("User_Id", u.id);
            c.addProperty("first_name", u.firstName);
            c.addProperty("last_name", u.lastName);
            c.addProperty("emailid", u.email);
            c.addProperty("phonenumber", u.phone);
            c.addProperty("role", "JobSeeker");
            profiles.put(u.id, c);
        }
        return c;
    }

    private JsonObject contactReply(User u) {
        if (u == null) {
            JsonObject reply = result("Error", "ERROR OCCURRED");
            reply.add("contact", new JsonObject());
            return reply;
        }
        JsonObject contact = copy(profile(u));
        int applied = 0;
        int referred = 0;
        for (JsonObject a : applications) {
            applied += str(a, "userid").equals(u.id) ? 1 : 0;
        }
        for (JsonObject ref : referrals) {
            referred += str(ref, "UserId").equals(u.id) ? 1 : 0;
        }
        contact.addProperty("No_Jobs_Applied", applied);
        contact.addProperty("No_Jobs_Reffered", referred);
        contact.addProperty("No_Jobs_Saved", 0);
        JsonObject reply = result(SUCCESS, SUCCESS);
        reply.add("contact", contact);
        return reply;
    }

    private JsonObject saveContact(Req r) {
        User u = user(r.b("User_Id"));
        if (u != null) {
            JsonObject c = profile(u);
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                if (!NOT_STORED.contains(e.getKey())) {
                    c.add(e.getKey(), e.getValue());
                }
            }
            c.addProperty("emailid", u.email);
            u.firstName = empty(str(c, "first_name")) ? u.firstName : str(c, "first_name");
            u.lastName = empty(str(c, "last_name")) ? u.lastName : str(c, "last_name");
            u.phone = str(c, "phonenumber");
        }
        return contactReply(u);
    }

    private JsonObject saveCareer(Req r) {
        User u = user(r.b("userId"));
        if (u == null) {
            return result("Error", "User not registered");
        }
        JsonObject career = copy(r.body);
        for (String key : NOT_STORED) {
            career.remove(key);
        }
        career.addProperty("userId", u.id);
        careers.put(u.id, career);
        return result(CAREER_SAVED, SUCCESS);
    }

    private JsonObject career(Req r) {
        User u = user(r.q("userid"));
        JsonObject reply = u == null ? result("Error", "User not registered") : result(SUCCESS, SUCCESS);
        JsonObject career = u == null ? new JsonObject() : careers.get(u.id);
        if (career == null) {
            career = new JsonObject();
            career.addProperty("userId", u.id);
            career.addProperty("phoneNumber", "NA");
        }
        reply.add("mycareerinfo", career);
        return reply;
    }

    // ---- referrals ----

    private JsonObject refer(Req r) {
        User u = user(r.b("UserId"));
        if (u == null) {
            return result("Error", "User not registered");
        }
        JsonObject ref = copy(r.body);
        ref.addProperty("Id", String.valueOf(referrals.size() + 1));
        ref.addProperty("status", "false"); // pending until verified; the job status sent is not kept
        referrals.add(ref);
        return result(REFERRED, SUCCESS);
    }

    private JsonObject myReferrals(Req r) {
        JsonArray list = new JsonArray();
        for (int i = referrals.size() - 1; i >= 0; i--) {
            if (str(referrals.get(i), "UserId").equals(r.q("UserID"))) {
                list.add(referrals.get(i));
            }
        }
        return envelope("_referraldetails", list);
    }

    /** The active jobs that pay a referral bonus. */
    private JsonObject referralOpenings(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (job.get("IsActive").getAsBoolean() && !empty(str(job, "referralamount"))) {
                JsonObject item = new JsonObject();
                item.addProperty("referraldataid", Integer.parseInt(str(job, "job_id")));
                item.addProperty("position", str(job, "jobtitle"));
                item.addProperty("client", str(job, "client"));
                item.addProperty("location", str(job, "location"));
                item.addProperty("experience", str(job, "experience"));
                item.addProperty("referralamount", str(job, "referralamount"));
                item.addProperty("clientimage", str(job, "Image"));
                item.addProperty("PostedDate", str(job, "PostedDate"));
                list.add(item);
            }
        }
        return envelope("_ReferralData", list);
    }

    // ---- forum ----

    private JsonObject findQuestion(String id) {
        for (JsonObject q : questions) {
            if (str(q, "questionId").equals(id)) {
                return q;
            }
        }
        return null;
    }

    private JsonObject questionView(JsonObject q) {
        int count = 0;
        for (JsonObject a : answers) {
            count += str(a, "qrquestion_Id").equals(str(q, "questionId")) ? 1 : 0;
        }
        JsonObject view = copy(q);
        view.addProperty("numberOfAnswers", String.valueOf(count));
        return view;
    }

    private JsonObject allQuestions(Req r) {
        JsonArray list = new JsonArray();
        for (int i = questions.size() - 1; i >= 0; i--) {
            if ("1".equals(str(questions.get(i), "status"))) {
                list.add(questionView(questions.get(i)));
            }
        }
        return envelope("questionsResponsesArray", list);
    }

    private JsonObject questionDetails(Req r) {
        JsonObject q = findQuestion(r.q("questionID"));
        if (q == null) {
            throw new Fail(404, "Question not found");
        }
        q.addProperty("numberOfViews", String.valueOf(Integer.parseInt(str(q, "numberOfViews")) + 1));
        JsonArray list = new JsonArray();
        for (JsonObject a : answers) {
            if (str(a, "qrquestion_Id").equals(str(q, "questionId"))) {
                list.add(a);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("objquestion", questionView(q));
        reply.add("questionResponses", list);
        return reply;
    }

    private JsonObject postQuestion(Req r) {
        JsonObject q = copy(r.body);
        for (String key : NOT_STORED) {
            q.remove(key);
        }
        q.addProperty("questionId", String.valueOf(questions.size() + 1));
        q.addProperty("createdDate", timestamp(r.b("createdDate")));
        q.addProperty("lastCommentedBy", r.b("createdBy"));
        q.addProperty("numberOfViews", "0");
        questions.add(q);
        return result(SUCCESS, "Question posted successfully");
    }

    private JsonObject postAnswer(Req r) {
        JsonObject q = findQuestion(r.b("questionId"));
        if (q == null) {
            return result("Error", "Question not found");
        }
        // Every answer carries the nine keys the app's details deserializer reads.
        JsonObject a = new JsonObject();
        a.addProperty("qrresponse_Id", String.valueOf(answers.size() + 1));
        a.addProperty("qrresponse_text", Objects.toString(r.b("responseText"), ""));
        a.addProperty("qrcreated_by", Objects.toString(r.b("createdBy"), ""));
        a.addProperty("qruser_id", Objects.toString(r.b("userId"), ""));
        a.addProperty("qrquestion_Id", str(q, "questionId"));
        a.addProperty("qrcreated_date", timestamp(r.b("createdDate")));
        a.addProperty("Message", SUCCESS);
        a.addProperty("Result", SUCCESS);
        a.addProperty("qrstatus", empty(r.b("status")) ? "1" : r.b("status"));
        answers.add(a);
        q.addProperty("lastCommentedBy", r.b("createdBy"));
        return result(SUCCESS, "Answer posted successfully");
    }

    // ---- chat rooms ----

    private JsonObject chatReply(boolean valid) {
        JsonObject reply = valid ? result(SUCCESS, "Valid chat room") : result("Error", "Invalid Chat Code");
        reply.addProperty("isValid", valid);
        return reply;
    }

    private JsonObject validateChatCode(Req r) {
        String room = r.b("chatcode");
        String code = r.b("uniquecode");
        for (JsonElement e : data.getAsJsonArray("chatRooms")) {
            JsonObject entry = e.getAsJsonObject();
            if (str(entry, "chatcode").equals(room) && code != null && str(entry, "uniquecode").equalsIgnoreCase(code.trim())) {
                unlockedRooms.add(r.b("userid") + "|" + room);
                return chatReply(true);
            }
        }
        return chatReply(false);
    }
}
