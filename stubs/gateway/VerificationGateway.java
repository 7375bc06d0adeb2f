// Stand-in for the verification gateway (an outside server) that the voiceprint check calls: a small
// HTTP server on this machine (okhttp3 mockwebserver) that answers the guide, audio-sync and compare
// calls for the checks it is told about (token -> {"oneId", "bizCode", "guide": {...}}).
// Start: VerificationGateway [port] [checks.json]; it prints the settings that point the app at it.
package gateway;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Routes each request by the end of its path to guide, audio-sync or compare, and wraps the answer
 * in a JSON envelope whose HTTP status equals its apiCode: 404 for any other path, 400 when a step
 * throws. Each call must name a token that tell() registered with the same oneId and bizCode.
 * Compare also needs an earlier guide for that token, which is remembered until forget(). Compare
 * reads the multipart form and RSA-decrypts the base64 sc field of dataJson with the private half
 * of the pair whose public half publicKey() hands out. It then AES-CBC-decrypts audio1, video1,
 * bestImg1 and markImg, using each part's first 16 bytes as IV. Empty parts and images not
 * starting with 0xFF 0xD8 are rejected, and the plain sizes are reported.
 */
public final class VerificationGateway {
    public static final int OK = 100000;
    public static final int UNKNOWN_CHECK = 200001;
    public static final int NO_GUIDE = 200002;
    public static final int BAD_UPLOAD = 200003;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, JsonObject> checks = new ConcurrentHashMap<>();
    private final Set<String> guided = ConcurrentHashMap.newKeySet();
    private final KeyPair keys;

    public VerificationGateway() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Tells the gateway about a check. */
    public void tell(String token, String check) {
        checks.put(token, JsonParser.parseString(check).getAsJsonObject());
    }

    /** The check's token expires. */
    public void forget(String token) {
        checks.remove(token);
        guided.remove(token);
    }

    /** Starts serving (port 0: any free port) and returns the base URL for onesdk.gateway.url. */
    public String start(int port) throws IOException {
        server.start(port);
        return server.url("/").toString();
    }

    /** The public key the app wraps upload keys with, for onesdk.gateway.key. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest(10, TimeUnit.SECONDS);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        JsonObject data;
        try {
            if (path.endsWith("/verification_voiceprint_guide")) {
                data = guide(JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject());
            } else if (path.endsWith("/verification_voiceprint_audio_syn")) {
                data = audioSyn(JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject());
            } else if (path.endsWith("/verification_voiceprint_compare")) {
                data = compare(request);
            } else {
                return envelope(404, "no such call: " + path, null);
            }
        } catch (Exception e) {
            return envelope(400, "bad request: " + e.getMessage(), null);
        }
        return envelope(200, "ok", data);
    }

    private JsonObject known(String token, String oneId, String bizCode) {
        JsonObject check = token == null ? null : checks.get(token);
        if (check == null || !check.get("oneId").getAsString().equals(oneId)
                || !check.get("bizCode").getAsString().equals(bizCode)) {
            return null;
        }
        return check;
    }

    private JsonObject guide(JsonObject param) {
        String token = param.get("token").getAsString();
        JsonObject check = known(token, param.get("oneId").getAsString(), param.get("bizCode").getAsString());
        if (check == null) return result(UNKNOWN_CHECK, "verification unknown or expired");
        JsonParser.parseString(param.get("dataJson").getAsString()).getAsJsonObject();
        guided.add(token);
        JsonObject data = check.getAsJsonObject("guide").deepCopy();
        data.addProperty("code", OK);
        data.addProperty("message", "ok");
        return data;
    }

    private JsonObject audioSyn(JsonObject param) {
        String token = param.get("token").getAsString();
        if (known(token, param.get("oneId").getAsString(), param.get("bizCode").getAsString()) == null) {
            return result(UNKNOWN_CHECK, "verification unknown or expired");
        }
        JsonObject data = result(OK, "audio synced");
        data.addProperty("syncTime", System.currentTimeMillis());
        return data;
    }

    private JsonObject compare(RecordedRequest request) throws Exception {
        Map<String, byte[]> parts = new HashMap<>();
        String boundary = MediaType.get(request.getHeader("Content-Type")).parameter("boundary");
        try (MultipartReader reader = new MultipartReader(request.getBody().clone(), boundary)) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String name = part.headers().get("Content-Disposition").replaceAll(".*?; name=\"([^\"]*)\".*", "$1");
                parts.put(name, part.body().readByteArray());
            }
        }
        String token = text(parts, "token");
        if (known(token, text(parts, "oneId"), text(parts, "bizCode")) == null) {
            return result(UNKNOWN_CHECK, "verification unknown or expired");
        }
        if (!guided.contains(token)) return result(NO_GUIDE, "no guide was given for this verification");
        String sc = JsonParser.parseString(text(parts, "dataJson")).getAsJsonObject().get("sc").getAsString();
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        byte[] key = rsa.doFinal(Base64.getDecoder().decode(sc));
        JsonObject sizes = new JsonObject();
        for (String name : new String[]{"audio1", "video1", "bestImg1", "markImg"}) {
            byte[] plain;
            try {
                byte[] sealed = parts.get(name);
                Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
                aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(sealed, 0, 16));
                plain = aes.doFinal(sealed, 16, sealed.length - 16);
            } catch (Exception e) {
                return result(BAD_UPLOAD, name + " can't be read with the upload's key");
            }
            if (plain.length == 0) return result(BAD_UPLOAD, name + " is empty");
            if (name.contains("Img")) {
                if ((plain[0] & 0xff) != 0xff || (plain[1] & 0xff) != 0xd8) return result(BAD_UPLOAD, name + " is no JPEG");
            }
            sizes.addProperty(name, plain.length);
        }
        JsonObject data = result(OK, "voiceprint verified");
        data.add("result", sizes);
        return data;
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] value = parts.get(name);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    private static JsonObject result(int code, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("message", message);
        return data;
    }

    private static MockResponse envelope(int apiCode, String apiMsg, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("apiCode", apiCode);
        body.addProperty("apiMsg", apiMsg);
        if (data != null) body.add("data", data);
        return new MockResponse().setResponseCode(apiCode).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    public static void main(String[] args) throws Exception {
        VerificationGateway gateway = new VerificationGateway();
        if (args.length > 1) {
            JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8)).getAsJsonObject();
            all.entrySet().forEach(e -> gateway.tell(e.getKey(), e.getValue().toString()));
        }
        String url = gateway.start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Verification gateway at " + url + " for " + gateway.checks.keySet());
        System.out.println("-Donesdk.gateway.url=" + url + " -Donesdk.gateway.key=" + gateway.publicKey());
        new CountDownLatch(1).await();
    }
}
