// Stand-in for the remote launch-metrics server that LaunchTimeUploader posts launch data to.
// A small HTTP server on this machine (okhttp3 mockwebserver) that receives and keeps the uploads.
package launchmetrics;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Accepts POST /ct/launch_time/update_result with {job_id, data, version} and keeps each upload.
 * start() points the setting launch.upload.url at it. Run alone: java launchmetrics.LaunchMetricsServer [port]
 */
public class LaunchMetricsServer {
    public static final String PATH = "/ct/launch_time/update_result";
    public static final String URL_PROPERTY = "launch.upload.url";

    private final MockWebServer server = new MockWebServer();
    private final List<JsonObject> uploads = new CopyOnWriteArrayList<>();
    private final BlockingQueue<JsonObject> arrivals = new LinkedBlockingQueue<>();

    public static LaunchMetricsServer start() throws IOException {
        return start(0);
    }

    public static LaunchMetricsServer start(int port) throws IOException {
        LaunchMetricsServer s = new LaunchMetricsServer();
        s.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.receive(request);
            }
        });
        s.server.start(port);
        System.setProperty(URL_PROPERTY, s.server.url(PATH).toString());
        return s;
    }

    private MockResponse receive(RecordedRequest request) {
        if (!PATH.equals(request.getPath()) || !"POST".equals(request.getMethod())) {
            return answer(404, "no such endpoint: " + request.getMethod() + " " + request.getPath());
        }
        JsonObject upload;
        try {
            upload = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        } catch (RuntimeException e) {
            return answer(400, "body is not a JSON object");
        }
        if (!upload.has("job_id") || !upload.has("data") || !upload.has("version")) {
            return answer(400, "job_id, data and version are required");
        }
        uploads.add(upload);
        arrivals.add(upload);
        JsonObject body = new JsonObject();
        body.addProperty("errno", 0);
        body.add("job_id", upload.get("job_id"));
        body.addProperty("stored", uploads.size());
        return new MockResponse().setBody(body.toString());
    }

    private static MockResponse answer(int code, String error) {
        JsonObject body = new JsonObject();
        body.addProperty("errno", code);
        body.addProperty("error", error);
        return new MockResponse().setResponseCode(code).setBody(body.toString());
    }

    /** The uploads kept so far, oldest first. */
    public List<JsonObject> uploads() {
        return uploads;
    }

    /** The next upload not taken yet, waiting up to timeoutMillis; null when none came. */
    public JsonObject takeUpload(long timeoutMillis) throws InterruptedException {
        return arrivals.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /** Requests of any kind received so far. */
    public int requestCount() {
        return server.getRequestCount();
    }

    public void shutdown() throws IOException {
        System.clearProperty(URL_PROPERTY);
        server.shutdown();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("launch metrics server at " + System.getProperty(URL_PROPERTY));
    }
}
