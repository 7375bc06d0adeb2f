/*
 * Drives the voice verification flow end to end against a local VerificationGateway that answers
 * guide requests by token and records every request. setUp registers check t1, points the SDK at
 * the gateway through system properties, starts DiAudioBusiness on an activity and captures the
 * result and its data. settle runs the worker and main loopers so that network replies and UI
 * updates land. Tracked events are read back from log lines under the analytics tag, and dialogs
 * through the latest shadow dialog. Each test clicks views, then checks events, recorder state and
 * the final result.
 */
package com.didi.security.diaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.OneSdkResult;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didi.safety.onesdk.util.OneSdkUtils;
import com.didi.security.diaudio.model.DiAudioGuideResult;
import com.didi.security.onesdk.OneSdkAudioRecorder;
import com.didichuxing.dfbasesdk.thread.HandlerHolder;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import gateway.VerificationGateway;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiAudioBusinessTest {

    /**
     * Check served for token t1: a 3 s reading guide, an agreement page, and theme and gradient
     * colours, written with unquoted keys and single quotes.
     */
    private static final String CHECK = "{oneId:'o1',bizCode:'voice',guide:{waterMarking:'voice check',"
            + "guideRecording:{recordingDuration:3,recordingGuideType:'read'},guideAgreement:{agreementH5:'https://a.invalid/v'},"
            + "guideViewColor:{themeColor:'#ff8000',gradientStartColor:'#ffffff',gradientEndColor:'#ffe0c0'}}}";

    private VerificationGateway gateway;
    private OneSdkParam param;
    private DiAudioBusiness business;
    private FragmentActivity activity;
    private OneSdkResult result;
    private JSONObject resultData;

    @Before
    public void setUp() throws Exception {
        gateway = new VerificationGateway();
        gateway.tell("t1", CHECK);
        // start(0) lets the gateway choose its port and returns the base URL the SDK reads; the
        // gateway's public key is passed through a second property.
        System.setProperty(OneSdkUtils.GATEWAY_PROPERTY, gateway.start(0));
        System.setProperty("onesdk.gateway.key", gateway.publicKey());
        param = new OneSdkParam();
        param.oneId = "o1";
        param.token = "t1";
        param.bizCode = "voice";
        param.lat = 30.5;
        param.lng = 114.25;
        business = new DiAudioBusiness(param);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Keeps the last result and data so that tests can assert on them after the loopers have
        // run.
        business.start(activity, (r, d) -> {
            result = r;
            resultData = d;
        });
        settle();
    }

    @After
    public void tearDown() throws IOException {
        OneSdkAudioRecorder.INSTANCE.stop();
        gateway.shutdown();
    }

    /**
     * Idling the two loopers in turn lets work that one posts to the other run as well, for up to
     * four hand-offs.
     */
    private static void settle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(HandlerHolder.getWorkerHandler().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Moves the main looper clock forward, then settles so that anything the timers post to the
     * worker also runs.
     */
    private static void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Attributes of the last event tracked with this id, or null. */
    private static JSONObject event(String id) throws Exception {
        JSONObject attrs = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OmegaSDK")) {
            JSONObject line = new JSONObject(item.msg);
            // Each log message is one JSON object; later lines overwrite earlier ones, so the last
            // matching event wins.
            if (line.getString("event").equals(id)) attrs = line.getJSONObject("attrs");
        }
        return attrs;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void guideRequestCarriesTheCheckAndTheClient() throws Exception {
        // The first request the gateway recorded is the guide request sent during setUp.
        JSONObject body = new JSONObject(gateway.takeRequest().getBody().readUtf8());
        assertEquals("voice o1 t1 1.0.0", body.getString("bizCode") + " " + body.getString("oneId") + " "
                + body.getString("token") + " " + body.getString("sdkVersion"));
        JSONObject data = new JSONObject(body.getString("dataJson"));
        String release = Build.VERSION.RELEASE;
        assertEquals("Android" + release, data.getString("clientOS"));
        assertEquals(OneSdkUtils.getQ(), data.getString("q"));
        assertEquals("1", data.getString("channel"));
        assertEquals("Android/" + release + " Driver/1.0", data.getString("userAgent"));
        assertEquals(Build.MODEL, data.getString("model"));
        assertTrue(data.getLong("recordTime") > 0);
        assertEquals("", data.getString("ddfp"));
        assertEquals(30.5, data.getDouble("lat"), 0);
        assertEquals(114.25, data.getDouble("lng"), 0);
    }

    @Test
    public void guideResultGivesOneCardOfAtLeastTheMinimumLength() {
        DiAudioGuideResult guide = new Gson().fromJson("{guideRecording:{recordingDuration:8},"
                + "guideViewColor:{themeColor:'#1',gradientEndColor:'#2',gradientStartColor:'#3'}}", DiAudioGuideResult.class);
        // buildGuideResult is called directly on the running business, with no gateway involved.
        GuideResponseResult.Card card = business.buildGuideResult(guide).cards.get(0);
        assertEquals(1, business.buildGuideResult(guide).cards.size());
        assertEquals(8, card.videoLength);
        assertEquals("#1 #2 #3", card.viewColor.themeColor + " " + card.viewColor.gradientEndColor + " "
                + card.viewColor.gradientStartColor);
        assertTrue(card.algoModelSwitch && card.voicebroadcastSwitch && !card.flashlightSwitch);
        assertEquals(1.0f, card.videoCompressRatio, 0);
        assertEquals(2, card.typesetting);
        guide.guideRecording.recordingDuration = 3;
        // A duration of 3 is raised to 5, and a missing guideRecording also gives 5.
        assertEquals(5, business.buildGuideResult(guide).cards.get(0).videoLength);
        guide.guideRecording = null;
        assertEquals(5, business.buildGuideResult(guide).cards.get(0).videoLength);
    }

    @Test
    public void guideWithOnlyAThemeColourKeepsTheDefaultBackground() {
        // A second token whose guide has only a theme colour, started on a fresh activity so that
        // its views are not mixed with those from setUp.
        gateway.tell("t2", "{oneId:'o1',bizCode:'voice',guide:{guideRecording:{recordingDuration:3},"
                + "guideViewColor:{themeColor:'#ff8000'}}}");
        param.token = "t2";
        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DiAudioBusiness(param).start(other, (r, d) -> { });
        settle();
        View next = other.findViewById(R.id.diaudio_guide_next);
        // The next button takes the theme colour, while its parent gets no background because no
        // gradient colours were given.
        assertEquals(0xffff8000, ((ColorDrawable) next.getBackground()).getColor());
        assertNull(((View) next.getParent()).getBackground());
    }

    @Test
    public void guideScreenTracksSyncsAndStartsDetection() throws Exception {
        // setUp already showed the guide, so its show and sync events are already in the log.
        JSONObject show = event("pub_sstg_onesdk_guide_sw");
        assertEquals("read", show.getString("guide_type"));
        assertEquals(0, show.getInt("default_checked"));
        JSONObject syn = event("pub_sstg_onesdk_audio_syn_result");
        assertEquals(VerificationGateway.OK, syn.getInt("code"));
        assertEquals("audio synced", syn.getString("message"));

        click(R.id.diaudio_guide_agreement);
        assertTrue(event("pub_sstg_onesdk_guide_agreement_ck") != null);
        // The agreement click starts an activity whose data is the agreement URL.
        assertEquals("https://a.invalid/v", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());

        click(R.id.diaudio_guide_check);
        // After ticking the box, unchecked is 0, and Next starts recording with retry enabled.
        assertEquals(0, event("pub_sstg_onesdk_guide_check_ck").getInt("unchecked"));
        click(R.id.diaudio_guide_next);
        assertEquals(0, event("pub_sstg_onesdk_guide_next_ck").getInt("unchecked"));
        assertTrue(OneSdkAudioRecorder.INSTANCE.isRecording());
        assertTrue(activity.findViewById(R.id.diaudio_detect_retry).isEnabled());
    }

    @Test
    public void checkWithoutRecordingOrAgreementTracksDefaultsAndAFailedSync() throws Exception {
        // Removes the recording and agreement parts, leaving only the watermark and colours.
        gateway.tell("t2", CHECK.replace("guideRecording:{recordingDuration:3,recordingGuideType:'read'},guideAgreement:{agreementH5:'https://a.invalid/v'},", ""));
        ShadowLog.clear();
        param.token = "t2";
        new DiAudioBusiness(param).start(activity, (r, d) -> result = r);
        // Only the worker runs here, so the guide request completes; shutting the gateway before
        // settling makes the later sync fail, which is tracked with code -1.
        shadowOf(HandlerHolder.getWorkerHandler().getLooper()).idle();
        gateway.shutdown();
        settle();
        assertEquals(-1, event("pub_sstg_onesdk_audio_syn_result").getInt("code"));
        JSONObject show = event("pub_sstg_onesdk_guide_sw");
        // With no recording guide the type is empty, and with no agreement default_checked is -1;
        // Next then reports unchecked 1.
        assertEquals("", show.getString("guide_type"));
        assertEquals(-1, show.getInt("default_checked"));
        click(R.id.diaudio_guide_next);
        assertEquals(1, event("pub_sstg_onesdk_guide_next_ck").getInt("unchecked"));
    }

    @Test
    public void detectRetryRestartsRecordingAndBackQuitsWithUserCancel() throws Exception {
        long before = System.currentTimeMillis();
        click(R.id.diaudio_guide_next);
        waitFor(2500);
        click(R.id.diaudio_detect_retry);
        assertTrue(event("pub_sstg_onesdk_detect_retry_ck") != null);
        // Retrying 2.5 s in leaves a single .m4a in the cache.
        assertEquals(1, activity.getCacheDir().list((dir, name) -> name.endsWith(".m4a")).length);
        waitFor(4000);
        // Four more seconds is under the 5 s a recording takes to finish in the test below, so the
        // restarted recording is still running.
        assertTrue(OneSdkAudioRecorder.INSTANCE.isRecording());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back opens a quit dialog, and its negative button confirms quitting.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(event("pub_sstg_onesdk_detect_quit_confirm_ck") != null);
        long takeTime = event("pub_sstg_onesdk_detect_quit_ck").getLong("take_time");
        // take_time is counted in whole seconds from the start of the flow, so it cannot exceed
        // the seconds elapsed since this test began.
        assertTrue(takeTime >= 0 && takeTime <= (System.currentTimeMillis() - before) / 1000);
        assertTrue(event("face_end") != null);
        assertEquals(OneSdkResult.USER_CANCEL, result);
        assertFalse(OneSdkAudioRecorder.INSTANCE.isRecording());
    }

    @Test
    public void recordingIsUploadedUnderOneKeyAndEndsWithSuccessASecondLater() throws Exception {
        click(R.id.diaudio_guide_next);
        waitFor(5000);
        // After 5 s of recording the success toast appears, but the result arrives only one second
        // later, with recording disabled in between.
        assertEquals("录制成功", ShadowToast.getTextOfLatestToast());
        assertNull(result);
        assertFalse(business.recordEnabled);
        waitFor(1000);
        assertEquals(OneSdkResult.SUCCESS, result);
        assertTrue(business.recordEnabled);
        // The gateway read all four parts with the key it unwrapped from "sc".
        JSONObject sizes = resultData.getJSONObject("result");
        assertEquals(40000, sizes.getInt("audio1"));
        JSONObject files = event("pub_sstg_onesdk_file_size");
        assertEquals(16 + 40016, files.getLong("audio_size"));
        assertEquals(32 + sizes.getLong("video1"), files.getLong("video_size"));

        RecordedRequest upload;
        do {
            // Skips earlier requests until one whose path ends in _compare, which is the upload.
            upload = gateway.takeRequest();
        } while (!upload.getPath().endsWith("_compare"));
        Map<String, String> parts = new HashMap<>();
        try (MultipartReader reader = new MultipartReader(upload.getBody(),
                MediaType.get(upload.getHeader("Content-Type")).parameter("boundary"))) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String disposition = part.headers().get("Content-Disposition");
                // Each part is keyed by its form name; file parts store "file " plus their file
                // name, and the others store their text body.
                parts.put(disposition.replaceAll(".*?; name=\"([^\"]*)\".*", "$1"), disposition.contains("filename=")
                        ? disposition.replaceAll(".*filename=\"([^\"]*)\".*", "file $1") : part.body().readUtf8());
            }
        }
        assertEquals("file markImg", parts.get("markImg"));
        assertEquals("file bestImg1", parts.get("bestImg1"));
        // Audio and video parts are uploaded under names ending in .enc after their .m4a and .nv21
        // extensions.
        assertTrue(parts.get("audio1").endsWith(".m4a.enc") && parts.get("video1").endsWith(".nv21.enc"));
        assertTrue(parts.get("mark").startsWith("voice check "));
        assertEquals("o1 voice t1 1.0.0", parts.get("oneId") + " " + parts.get("bizCode") + " " + parts.get("token")
                + " " + parts.get("modelVersion"));
        assertTrue(Long.parseLong(parts.get("audio1Timestamp")) > 0 && Long.parseLong(parts.get("video1Timestamp")) > 0);
        JSONObject dataJson = new JSONObject(parts.get("dataJson"));
        for (String key : new String[]{"sc", "omega_oid", "sdkVersion", "clientOS", "channel", "appVersion", "q"}) {
            assertTrue(key, dataJson.has(key));
        }
    }

    @Test
    public void failedUploadRetriesOnPositiveAndEndsWithTheServersAnswerOnNegative() throws Exception {
        click(R.id.diaudio_guide_next);
        // Forgetting t1 makes the gateway reject the upload at the end of the recording.
        gateway.forget("t1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(business.recordEnabled);
        // While the upload is pending, recording and retry stay disabled, so the retry click below
        // leaves the recorder stopped.
        assertFalse(activity.findViewById(R.id.diaudio_detect_retry).isEnabled());
        activity.findViewById(R.id.diaudio_detect_retry).performClick();
        assertFalse(OneSdkAudioRecorder.INSTANCE.isRecording());
        settle();
        AlertDialog failed = dialog();
        // The failure dialog shows the gateway's message, and recording is enabled again.
        assertEquals("verification unknown or expired", shadowOf(failed).getMessage().toString());
        assertTrue(business.recordEnabled);

        // Positive records again; after another 5 s the same failure recurs, and negative ends the
        // flow with the gateway's code and message.
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(OneSdkAudioRecorder.INSTANCE.isRecording());
        assertTrue(activity.findViewById(R.id.diaudio_detect_retry).isEnabled());
        waitFor(5000);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(VerificationGateway.UNKNOWN_CHECK, result.code);
        assertEquals("verification unknown or expired", result.msg);
    }
}
