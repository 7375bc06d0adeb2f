// Stands in for the driver API server (the backend the driver app talks to): a small HTTP server on
// this machine, by okhttp's MockWebServer, serving the trip-end part of the API for orders loaded
// from a JSON data file ({"<oid>": {"evaluateInfo": {...}}, ...}).
package driverapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * GET trip/detail?oid= answers {"errno":0,"data":{"oid":..,"evaluateInfo":..}}; POST (form)
 * evaluate/questionnaire/answer (oid, question_id, answer_state), evaluate/submit and
 * evaluate/satisfaction/submit (oid, state_evaluate) record the choice in the order, so that a later
 * trip detail shows it. start() points the system property driver.api.url at the server.
 */
public class DriverApiServer {
    public static final String URL_PROPERTY = "driver.api.url";
    private final MockWebServer server = new MockWebServer();
    private final JsonObject orders;

    private DriverApiServer(JsonObject orders) {
        this.orders = orders;
    }

    public static DriverApiServer start(Path dataFile) throws IOException {
        JsonObject orders;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            orders = JsonParser.parseReader(reader).getAsJsonObject();
        }
        DriverApiServer api = new DriverApiServer(orders);
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return api.handle(request);
            }
        });
        api.server.start();
        System.setProperty(URL_PROPERTY, api.url());
        return api;
    }

    public String url() {
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private synchronized MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url == null ? "" : url.encodedPath();
        Map<String, String> params = query("POST".equals(request.getMethod())
                ? HttpUrl.get("http://form/?" + request.getBody().readUtf8()) : url);
        JsonObject order = orders.has(params.getOrDefault("oid", "")) ? orders.getAsJsonObject(params.get("oid")) : null;
        switch (path) {
            case "/trip/detail":
                if (order == null) return answer(1001, "order not found", null);
                JsonObject data = order.deepCopy();
                data.addProperty("oid", params.get("oid"));
                return answer(0, "ok", data);
            case "/evaluate/questionnaire/answer":
                if (order == null) return answer(1001, "order not found", null);
                return recordAnswer(order, params.get("question_id"), params.get("answer_state"));
            case "/evaluate/submit":
            case "/evaluate/satisfaction/submit":
                if (order == null) return answer(1001, "order not found", null);
                return recordChoice(order, params.get("state_evaluate"));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private MockResponse recordAnswer(JsonObject order, String questionId, String answerState) {
        for (JsonElement q : array(order.getAsJsonObject("evaluateInfo"), "feedbackQuestionnaireList")) {
            JsonObject question = q.getAsJsonObject();
            if (!question.has("questionId") || !question.get("questionId").getAsString().equals(questionId)) continue;
            for (JsonElement a : array(question, "answerList")) {
                JsonObject answer = a.getAsJsonObject();
                if (answer.get("answerState").getAsString().equals(answerState)) {
                    answer.addProperty("answerIsChosen", 1);
                    question.addProperty("questionAnswerStatus", 1);
                    return answer(0, "ok", null);
                }
            }
            return answer(1003, "unknown answer", null);
        }
        return answer(1002, "unknown question", null);
    }

    private MockResponse recordChoice(JsonObject order, String stateEvaluate) {
        JsonObject info = order.getAsJsonObject("evaluateInfo");
        JsonObject satisfaction = info == null ? null : info.getAsJsonObject("feedbackSatisfaction");
        JsonObject chosen = null;
        for (JsonElement c : array(satisfaction, "contentEvaluateCollection")) {
            if (c.getAsJsonObject().get("stateEvaluate").getAsString().equals(stateEvaluate)) chosen = c.getAsJsonObject();
        }
        if (chosen == null) return answer(1004, "unknown evaluation", null);
        for (JsonElement c : array(satisfaction, "contentEvaluateCollection")) {
            c.getAsJsonObject().addProperty("isChosen", c == chosen ? 1 : 0);
        }
        satisfaction.addProperty("isReplied", 1);
        return answer(0, "ok", null);
    }

    private static JsonArray array(JsonObject owner, String name) {
        return owner != null && owner.has(name) ? owner.getAsJsonArray(name) : new JsonArray();
    }

    private static MockResponse answer(int errno, String errmsg, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("errno", errno);
        body.addProperty("errmsg", errmsg);
        if (data != null) body.add("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static Map<String, String> query(HttpUrl url) {
        Map<String, String> params = new HashMap<>();
        if (url != null) {
            for (String name : url.queryParameterNames()) params.put(name, url.queryParameter(name));
        }
        return params;
    }

    /** Runs the server until the process ends: java driverapi.DriverApiServer <orders.json> */
    public static void main(String[] args) throws Exception {
        DriverApiServer api = start(Paths.get(args[0]));
        System.out.println("driver API server at " + api.url());
        Thread.currentThread().join();
    }
}
