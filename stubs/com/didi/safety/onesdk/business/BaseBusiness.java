// Stand-in for the identity-check SDK's BaseBusiness (outside code). It drives one check of a business in
// the host activity: guide request to the gateway, guide screen, detect screen with the business's own
// detection, the business's upload parameters sent to the gateway, and the one result.
package com.didi.safety.onesdk.business;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.OneSdkResult;
import com.didi.safety.onesdk.business.base.BusinessPresenter;
import com.didi.safety.onesdk.business.detect.BaseDetectView;
import com.didi.safety.onesdk.business.detect.DetectListener;
import com.didi.safety.onesdk.business.detect.IDetectPresenter;
import com.didi.safety.onesdk.business.guide.BaseGuideView;
import com.didi.safety.onesdk.business.guide.IGuidePresenter;
import com.didi.safety.onesdk.business.model.GuideConfig;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didichuxing.dfbasesdk.data.BaseInnerResult;
import com.didichuxing.dfbasesdk.http.HttpParams;
import com.didichuxing.dfbasesdk.thread.HandlerHolder;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class BaseBusiness {
    public interface UploadCallback {
        /** The upload can't be made; the check ends with this result. */
        void onResult(OneSdkResult result);

        void onParamsReady(HashMap<String, Object> params);
    }

    public interface ResultListener {
        void onResult(OneSdkResult result, JSONObject data);
    }

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType OCTETS = MediaType.get("application/octet-stream");

    protected OneSdkParam oneSdkParam;
    private FragmentActivity activity;
    private ResultListener resultListener;
    private GuideConfig guideConfig = new GuideConfig();
    private List<GuideResponseResult.Card> cards;
    private BusinessPresenter businessPresenter;
    private IGuidePresenter guidePresenter;
    private IDetectPresenter detectPresenter;
    private BuryPoint buryPoint;
    private Fragment shown;
    private boolean finished;
    private final OnBackPressedCallback back = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (detectPresenter != null) detectPresenter.onBackPressed();
            else if (guidePresenter != null) guidePresenter.onBackPressed();
        }
    };

    public BaseBusiness(OneSdkParam param) {
        oneSdkParam = param;
    }

    /** Starts the check on the main thread; the listener hears its one result. */
    public void start(FragmentActivity activity, ResultListener listener) {
        // Unlike the SDK, whose useCustomDetect and useDefaultUpload switches choose between its
        // built-in and the business's own detection and upload, this stub throws unless the
        // business brings its own detection and its own upload parameters.
        if (!useCustomDetect() || useDefaultUpload()) {
            throw new UnsupportedOperationException("the stand-in runs only own detection with own upload parameters");
        }
        this.activity = activity;
        resultListener = listener;
        activity.getOnBackPressedDispatcher().addCallback(activity, back);
        HandlerHolder.getWorkerHandler().post(this::requestGuide);
    }

    private void requestGuide() {
        JSONObject data = post(getGuideUrl(), RequestBody.create(new Gson().toJson(getGuideParam()), JSON));
        if (data.optInt("code") != OneSdkResult.SUCCESS.code) {
            HandlerHolder.getMainHandler().post(() -> finishWithResult(failure(data), data));
            return;
        }
        BaseInnerResult result = new Gson().fromJson(data.toString(), getGuideResultClass());
        guideConfig = new Gson().fromJson(data.toString(), GuideConfig.class);
        HandlerHolder.getMainHandler().post(() -> {
            cards = parseGuideResult(result).cards;
            showGuide(0);
        });
    }

    private void showGuide(int cardIndex) {
        businessPresenter = new BusinessPresenter(this, cardIndex, cards.get(cardIndex));
        BaseGuideView view = createGuideView(cardIndex);
        guidePresenter = createGuidePresenter(activity, businessPresenter);
        view.setPresenter(guidePresenter);
        show(view);
        guidePresenter.attachView(view);
        guidePresenter.onStart();
    }

    public void startDetect(int cardIndex) {
        DetectListener listener = createDetectListener();
        detectPresenter = createDetectPresenter(activity, businessPresenter, listener);
        BaseDetectView view = getDetectView(cardIndex);
        view.setPresenter(detectPresenter);
        view.setInstruction(getInstruction(cardIndex));
        show(view);
        detectPresenter.start();
    }

    public void onDetectFinished(int cardIndex) {
        long started = System.currentTimeMillis();
        buildUploadParams(cardIndex, new UploadCallback() {
            @Override
            public void onResult(OneSdkResult result) {
                HandlerHolder.getMainHandler().post(() -> finishWithResult(result, null));
            }

            @Override
            public void onParamsReady(HashMap<String, Object> params) {
                HandlerHolder.getWorkerHandler().post(() -> upload(params, started));
            }
        });
    }

    private void upload(Map<String, Object> params, long started) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object v = e.getValue();
            if (v instanceof File) {
                body.addFormDataPart(e.getKey(), ((File) v).getName(), RequestBody.create((File) v, OCTETS));
            } else if (v instanceof HttpParams.FileItem) {
                HttpParams.FileItem item = (HttpParams.FileItem) v;
                body.addFormDataPart(e.getKey(), item.fileName, RequestBody.create(item.data, OCTETS));
            } else if (v != null) {
                body.addFormDataPart(e.getKey(), String.valueOf(v));
            }
        }
        JSONObject data = post(getDetectUrl(), body.build());
        UploadResult result = new UploadResult();
        result.resultCode = data.optInt("code");
        result.resultMessage = data.optString("message");
        result.code = result.resultCode == OneSdkResult.SUCCESS.code ? OneSdkResult.SUCCESS.code : -1;
        result.elapsedTime = System.currentTimeMillis() - started;
        HandlerHolder.getMainHandler().post(() -> {
            reportUploadResult(getBuryPoint(), result);
            reportRandomPosition(getBuryPoint(), result);
            if (result.code == OneSdkResult.SUCCESS.code) onUploadSuccess(data);
            else onUploadFailed(result.resultCode, result.resultMessage, data);
        });
    }

    /** The "data" of the gateway's answer, or code and message of why there is none. */
    private static JSONObject post(String url, RequestBody body) {
        try (Response response = HTTP.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            JSONObject answer = new JSONObject(response.body().string());
            if (answer.optInt("apiCode") != 200) {
                return new JSONObject().put("code", answer.optInt("apiCode", response.code()))
                        .put("message", answer.optString("apiMsg", response.message()));
            }
            return answer.getJSONObject("data");
        } catch (Exception e) {
            return new JSONObject(Map.of("code", -1, "message", String.valueOf(e.getMessage())));
        }
    }

    private static OneSdkResult failure(JSONObject data) {
        return new OneSdkResult(data.optInt("code"), data.optString("message"));
    }

    private void show(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shown = fragment;
    }

    public void finishWithResult(OneSdkResult result, JSONObject data) {
        if (finished) return;
        finished = true;
        back.remove();
        if (shown != null && !activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction().remove(shown).commitNowAllowingStateLoss();
        }
        resultListener.onResult(result, data);
    }

    public BuryPoint getBuryPoint() {
        if (buryPoint == null) buryPoint = createBuryPoint();
        return buryPoint;
    }

    public BuryPoint createBuryPoint() {
        return new BuryPoint(new BuryPoint.Builder());
    }

    public GuideConfig getGuideConfig() {
        return guideConfig;
    }

    public String getInstructionText(int cardIndex) {
        return getInstruction(cardIndex);
    }

    protected abstract String getGuideUrl();

    protected abstract Object getGuideParam();

    protected abstract Class<? extends BaseInnerResult> getGuideResultClass();

    protected abstract GuideResponseResult parseGuideResult(BaseInnerResult result);

    protected abstract String getInstruction(int cardIndex);

    public abstract BaseGuideView createGuideView(int cardIndex);

    public abstract IGuidePresenter createGuidePresenter(FragmentActivity activity, BusinessPresenter businessPresenter);

    public abstract DetectListener createDetectListener();

    public abstract BaseDetectView getDetectView(int cardIndex);

    public abstract IDetectPresenter createDetectPresenter(FragmentActivity activity, BusinessPresenter businessPresenter,
                                                           DetectListener listener);

    public abstract String getDetectUrl();

    public abstract String getBuryPointUrl();

    public abstract int getDetectType();

    protected abstract boolean useCustomDetect();

    protected abstract boolean useDefaultUpload();

    protected abstract void buildUploadParams(int cardIndex, UploadCallback listener);

    protected void reportUploadResult(BuryPoint buryPoint, UploadResult result) {
        buryPoint.trackUploadResult(result.resultCode, result.resultMessage, result.elapsedTime);
    }

    /** The stand-in detects no random positions, so there is nothing to report. */
    protected void reportRandomPosition(BuryPoint buryPoint, UploadResult result) {
    }

    public void onUploadSuccess(JSONObject data) {
        finishWithResult(OneSdkResult.SUCCESS, data);
    }

    public void onUploadFailed(int code, String msg, JSONObject data) {
        finishWithResult(new OneSdkResult(code, msg), data);
    }
}
