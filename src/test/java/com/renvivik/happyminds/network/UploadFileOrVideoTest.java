/*
 * Checks the strings UploadFileOrVideo.upload returns, using a JDK HttpServer on a free local
 * port. The http.proxyHost and http.proxyPort properties point at that server, so the app's
 * request reaches it whatever host it names. The handler records the request path and body. It
 * replies "true" for status 200 and a JSON error for any other status the test sets. The
 * properties are set after the server starts and cleared after it stops.
 */
package com.renvivik.happyminds.network;

import com.renvivik.happyminds.util.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The upload's result strings, against a server that the proxy setting points the app at. */
public class UploadFileOrVideoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    /**
     * Status the handler sends; any value but 200 makes it send the error JSON.
     */
    private int status = 200;
    /**
     * Path and body of the latest request, set on the server's thread and read by the test after
     * upload returns.
     */
    private String path;
    private String body;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back for the proxy setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                path = exchange.getRequestURI().getPath();
                body = read(exchange.getRequestBody());
                byte[] reply = (status == 200 ? "true" : "{\"error\":\"no such job\"}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(status, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void postsTheFileWithJobAndUserAndReportsTrue() throws IOException {
        File resume = folder.newFile("cv.txt");
        Files.write(resume.toPath(), "my resume".getBytes(StandardCharsets.UTF_8));

        assertEquals("true", new UploadFileOrVideo().upload(resume, "42", "5"));
        assertEquals("/api/JobsApplied/UploadResume", path);
        assertTrue(body, body.contains("name=\"file\"; filename=\"cv.txt\""));
        assertTrue(body, body.contains("my resume"));
        // The jobid part must hold 42 after the blank line that ends its headers. (?s) lets .*
        // cross line breaks.
        assertTrue(body, body.matches("(?s).*name=\"jobid\".*\r\n\r\n42\r\n.*"));
        assertTrue(body, body.matches("(?s).*name=\"userid\".*\r\n\r\n5\r\n.*"));
    }

    @Test
    public void failuresComeBackAsMessages() throws IOException {
        File video = folder.newFile("clip.mp4");
        status = 404;
        // A 404 comes back as "Upload", then ERROR_CODE_STATUS, then the code, even with a null
        // job id.
        assertEquals("Upload" + Constants.ERROR_CODE_STATUS + 404, new UploadFileOrVideo().upload(video, null, "5"));

        // A file that was never created gives FILE_ERR before any request.
        assertEquals(Constants.FILE_ERR, new UploadFileOrVideo().upload(new File(folder.getRoot(), "gone.mp4"), "0", "5"));

        // With the server stopped nothing listens on the proxy port, which gives
        // connectionProblem.
        server.stop(0);
        assertEquals(Constants.connectionProblem, new UploadFileOrVideo().upload(video, "0", "5"));
    }

    /**
     * Reads the stream to its end in 4096-byte chunks and decodes all of it as UTF-8 at once.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
