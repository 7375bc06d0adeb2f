/*
 * Runs a voice-and-video verification flow on top of BaseBusiness. It builds the guide request
 * from oneSdkParam and device data, then turns the guide response into a single card. It supplies
 * the guide and detect presenters and views, and assembles an encrypted upload from the recorded
 * media. Control passes from guide parsing, which stores guideResult, to the guide presenter,
 * which reads it in attachView and starts detection on the next click. Next comes
 * createDetectListener, which creates audioPresenter, then buildUploadParams, which takes the
 * recording from it, and finally the upload success or failure callbacks. guideResult, detectView,
 * audioPresenter, recordEnabled and startTime are shared across these steps, so the guide must be
 * parsed and the detect listener created before the later steps use them.
 */
package com.didi.security.diaudio;

import android.content.Context;
import android.text.SpannableString;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.OneSdkResult;
import com.didi.safety.onesdk.PreviewCallbackStatus;
import com.didi.safety.onesdk.PreviewStatusHolder;
import com.didi.safety.onesdk.business.BaseBusiness;
import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.business.UploadResult;
import com.didi.safety.onesdk.business.base.BusinessPresenter;
import com.didi.safety.onesdk.business.detect.BaseDetectView;
import com.didi.safety.onesdk.business.detect.DetectListener;
import com.didi.safety.onesdk.business.detect.DetectModel;
import com.didi.safety.onesdk.business.detect.DetectPresenter;
import com.didi.safety.onesdk.business.detect.IDetectPresenter;
import com.didi.safety.onesdk.business.guide.BaseGuideView;
import com.didi.safety.onesdk.business.guide.GuidePresenter;
import com.didi.safety.onesdk.business.guide.IGuidePresenter;
import com.didi.safety.onesdk.business.guide.IGuideView;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didi.safety.onesdk.business.model.RandomPositionParam;
import com.didi.safety.onesdk.detector.Detector;
import com.didi.safety.onesdk.image.ImageUtils;
import com.didi.safety.onesdk.ui.DialogHelper;
import com.didi.safety.onesdk.util.OneSdkUtils;
import com.didi.safety.onesdk.watermark.WatermarkCallback;
import com.didi.sdk.util.SystemUtil;
import com.didi.sdk.util.ToastHelper;
import com.didi.security.diaudio.helper.FaceDetectHelper;
import com.didi.security.diaudio.model.AudioSynApi;
import com.didi.security.diaudio.model.AudioSynParam;
import com.didi.security.diaudio.model.AudioSynResult;
import com.didi.security.diaudio.model.DiAudioGuideParam;
import com.didi.security.diaudio.model.DiAudioGuideResult;
import com.didi.security.diaudio.view.DiAudioDetectView;
import com.didi.security.diaudio.view.DiAudioGuideView;
import com.didichuxing.dfbasesdk.crypto.EncryptUtils;
import com.didichuxing.dfbasesdk.data.BaseInnerResult;
import com.didichuxing.dfbasesdk.http.HttpParams;
import com.didichuxing.dfbasesdk.thread.HandlerHolder;
import com.didichuxing.dfbasesdk.utils.ImageSignUtils;
import com.didichuxing.dfbasesdk.utils.LogUtils;
import com.didichuxing.dfbasesdk.utils.WebPageUtils;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
import com.didichuxing.diface.utils.http.BaseResult;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didichuxing.security.safecollector.DeviceInfoCollector;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DiAudioBusiness extends BaseBusiness {

    /**
     * Public static and mutable, so it is shared by every instance; buildGuideResult uses it both
     * as the default card length and as the floor for a server-configured duration.
     */
    public static int minVideoLength = 5;

    /**
     * Set in buildGuideResult and then read by the guide presenter, passed into each new
     * DiAudioDetectPresenter, and null-checked in reportUploadResult.
     */
    private DiAudioGuideResult guideResult;
    /**
     * Captured once at construction; used for device info, image signing and opening the agreement
     * page.
     */
    private final Context context = OneSdkUtils.getAppContext();
    /**
     * Assigned in createDetectPresenter; onUploadFailed needs it for its dialog helper, so an
     * upload failure before the presenter exists would dereference null.
     */
    private DetectPresenter detectPresenter;
    /**
     * Created lazily by createDetectListener and then reused; getDetectView returns null until
     * that call has happened.
     */
    DiAudioDetectView detectView;
    /**
     * Returned by isDetectEnabled; cleared in onDetectFinished and restored on upload failure or
     * one second after upload success.
     */
    boolean recordEnabled = true;
    /**
     * Replaced on every createDetectListener call, so retry, restart, quit and upload use the most
     * recently created presenter.
     */
    DiAudioDetectPresenter audioPresenter;
    /**
     * Stamped in onDetectStart and used only to compute the quit duration in handleBack.
     */
    long startTime;

    @Override
    protected GuideResponseResult parseGuideResult(BaseInnerResult result) {
        // The cast relies on the parsed result being a DiAudioGuideResult, the type declared by
        // getGuideResultClass.
        return buildGuideResult((DiAudioGuideResult) result);
    }

    @Override
    protected Object getGuideParam() {
        return buildGuideParam();
    }

    public DiAudioBusiness(OneSdkParam param) {
        super(param);
    }

    @Override
    public String getBuryPointUrl() {
        return OneSdkUtils.buildGatewayUrl("sec/risk-gateway/common/verification_voiceprint_burial_point?postKey=data");
    }

    /**
     * Builds a new BuryPoint on each call from oneSdkParam identifiers; if oneSdkParam is null the
     * builder fields stay at their defaults. The audio-sync, upload-result, watermark and
     * file-size events use this rather than getBuryPoint.
     */
    public BuryPoint createBuryPoint() {
        BuryPoint.Builder builder = new BuryPoint.Builder();
        if (oneSdkParam != null) {
            builder.oneId = oneSdkParam.oneId;
            builder.token = oneSdkParam.token;
            builder.bizCode = oneSdkParam.bizCode;
            builder.cardArray = oneSdkParam.cardArray;
        }
        return new BuryPoint(builder);
    }

    @Override
    protected String getGuideUrl() {
        return OneSdkUtils.buildUrl(ApiUrls.Host.BASE + "/verification_voiceprint_guide");
    }

    /**
     * Unlike createBuryPoint, this reads oneSdkParam without a null check.
     */
    protected DiAudioGuideParam buildGuideParam() {
        DiAudioGuideParam param = new DiAudioGuideParam();
        param.bizCode = oneSdkParam.bizCode;
        param.oneId = oneSdkParam.oneId;
        param.token = oneSdkParam.token;
        param.sdkVersion = OneSdkUtils.getSdkVersion();
        param.dataJson = buildDataJson();
        EncryptUtils.generateKey();
        return param;
    }

    /**
     * Collects app, device and location data into one JSON string. On a JSONException it prints
     * the trace and returns whatever keys were added before the failure.
     */
    private String buildDataJson() {
        JSONObject jsonObject = new JSONObject();
        String versionString = DeviceInfoCollector.getVersionName(context);
        // For example, Android version 13, app name App and version 2.1 give "Android/13 App/2.1".
        String ua = String.format("Android/%s %s/%s", DeviceInfoCollector.getAndroidVersion(context), DeviceInfoCollector.getAppName(context), versionString);
        try {
            jsonObject.put("sdkVersion", OneSdkUtils.getSdkVersion());
            jsonObject.put("clientOS", "Android" + DeviceInfoCollector.getOsVersion());
            jsonObject.put("q", OneSdkUtils.getQ());
            jsonObject.put("channel", "1");
            jsonObject.put("appVersion", versionString);
            jsonObject.put("userAgent", ua);
            jsonObject.put("model", DeviceInfoCollector.getModel());
            // Wall-clock milliseconds at the moment the guide request is built, not when recording
            // happens.
            jsonObject.put("recordTime", System.currentTimeMillis());
            jsonObject.put("ddfp", SystemUtil.getIMEI(context));
            jsonObject.put("lat", oneSdkParam.lat);
            jsonObject.put("lng", oneSdkParam.lng);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    @Override
    protected Class<DiAudioGuideResult> getGuideResultClass() {
        return DiAudioGuideResult.class;
    }

    /**
     * Stores the response for later steps and returns exactly one card with fixed switches,
     * compression ratio 1.0 and typesetting 2.
     */
    protected GuideResponseResult buildGuideResult(DiAudioGuideResult result) {
        guideResult = result;
        GuideResponseResult responseResult = new GuideResponseResult();
        responseResult.cards = new LinkedList<>();

        GuideResponseResult.Card card = new GuideResponseResult.Card();
        card.algoModelSwitch = true;
        card.videoCompressRatio = 1.0f;
        card.voicebroadcastSwitch = true;
        card.videoLength = minVideoLength;

        // A server-configured recording duration is only used when it is longer than the minimum
        DiAudioGuideResult.Recording recording = result.guideRecording;
        // With minVideoLength 5, a recordingDuration of 8 gives 8, a duration of 5 or less stays
        // 5, and a missing guideRecording also leaves 5.
        if (recording != null && recording.recordingDuration > minVideoLength) {
            card.videoLength = recording.recordingDuration;
        }
        card.flashlightSwitch = false;
        card.typesetting = 2;

        card.viewColor = new GuideResponseResult.ViewColor();
        // guideViewColor is dereferenced without a check, so a response lacking it throws a
        // NullPointerException here.
        card.viewColor.themeColor = result.guideViewColor.themeColor;
        card.viewColor.gradientEndColor = result.guideViewColor.gradientEndColor;
        card.viewColor.gradientStartColor = result.guideViewColor.gradientStartColor;

        responseResult.cards.add(card);
        return responseResult;
    }

    @Override
    protected String getInstruction(int cardIndex) {
        return OneSdkUtils.getString(R.string.onesdk_camera_instruction);
    }


    @Override
    public DetectListener createDetectListener() {
        // The view survives repeated calls, but a fresh presenter is bound to it each time, using
        // the guideResult current at that moment.
        if (detectView == null) {
            detectView = new DiAudioDetectView();
        }
        audioPresenter = new DiAudioDetectPresenter(this, guideResult, detectView);
        return audioPresenter;
    }

    @Override
    public BaseGuideView createGuideView(int cardIndex) {
        return new DiAudioGuideView();
    }

    @Override
    public IGuidePresenter createGuidePresenter(FragmentActivity activity, BusinessPresenter businessPresenter) {
        // attachView takes its colour from the card built in buildGuideResult and hands
        // guideResult to the view, so the guide must already be parsed when the view attaches.
        return new GuidePresenter(activity, businessPresenter) {
            @Override
            public void attachView(final IGuideView iGuideView) {
                guideView = iGuideView;
                guideView.setViewColor(guideContext.currentCard.viewColor);
                ((DiAudioGuideView) iGuideView).setGuideResult(guideResult);

                DiAudioGuideResult.Agreement agreement = guideResult.guideAgreement;
                DiAudioGuideResult.Recording recording = guideResult.guideRecording;
                // -1 when no agreement is configured
                int defaultChecked = -1;
                if (agreement != null) {
                    defaultChecked = agreement.defaultChecked ? 1 : 0;
                }

                // The tracked guide type is an empty string when no recording block exists; the
                // checked state is 1, 0, or -1 without an agreement.
                getBuryPoint().trackGuideShow(recording == null ? "" : recording.recordingGuideType, defaultChecked);
            }

            @Override
            public void onAgreementClick() {
                getBuryPoint().trackAgreementClick();
                // guideAgreement is used without the null check that attachView applies, so this
                // handler requires an agreement to be configured.
                WebPageUtils.openWebPage(context, guideResult.guideAgreement.agreementH5);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The sync request runs after the base start logic; its outcome is only tracked
                // and does not change the flow.
                requestAudioSyn();
            }

            @Override
            protected void showQuitDialog(DialogHelper.OnClickListener clickListener, DialogHelper.OnClickListener cancelListener) {
                getDialogHelper().showQuitDialog(clickListener, cancelListener);
            }

            @Override
            public void onCheckClick() {
                // Tracks 1 when the view reports unchecked at click time and 0 otherwise.
                getBuryPoint().trackCheckClick(!guideView.isChecked() ? 1 : 0);
            }

            @Override
            public void onNextClick() {
                getBuryPoint().trackNextClick(!guideView.isChecked() ? 1 : 0);
                // Detection starts after tracking, with no check of the agreement box in this
                // handler.
                startDetect();
            }
        };
    }

    private void requestAudioSyn() {
        AudioSynParam param = new AudioSynParam();
        param.token = oneSdkParam.token;
        param.bizCode = oneSdkParam.bizCode;
        param.oneId = oneSdkParam.oneId;

        // Both outcomes only record a code and message; onAudioSynSuccess reads result.data, so a
        // success without data would throw.
        new AudioSynApi(OneSdkUtils.getAppContext()).request(param, new AbsHttpCallback() {
            @Override
            public void onSuccess(BaseResult result) {
                onAudioSynSuccess((AudioSynResult) result);
            }

            public void onAudioSynSuccess(AudioSynResult result) {
                createBuryPoint().trackAudioSynResult(result.data.code, result.data.message);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                createBuryPoint().trackAudioSynResult(errorCode, errorMsg);
            }
        });
    }

    @Override
    public BaseDetectView getDetectView(int cardIndex) {
        return detectView;
    }

    @Override
    public IDetectPresenter createDetectPresenter(FragmentActivity activity, BusinessPresenter businessPresenter,
                                                  DetectListener listener) {
        // The assignment keeps the presenter so that onUploadFailed can reach its dialog helper
        // later.
        return detectPresenter = new DetectPresenter(activity, businessPresenter, listener, this) {
            @Override
            public void onRetryClick() {
                getBuryPoint().trackRetryClick();
                // Restarting the recording is delegated to the current audio presenter.
                audioPresenter.restart();
            }

            @Override
            public void prepareModel(DetectModel model) {
                super.prepareModel(model);
            }

            @Override
            protected void onDetectStart() {
                super.onDetectStart();
                // Taken after the base start logic, so the quit duration counts from that point.
                startTime = System.currentTimeMillis();
            }

            @Override
            public void finishDetect() {
                super.finishDetect();
            }

            @Override
            protected Detector[] createDetectors() {
                return super.createDetectors();
            }

            @Override
            protected int getCameraId() {
                return super.getCameraId();
            }

            @Override
            protected void handleBack() {
                // The first listener only tracks the cancellation; the second performs the actual
                // exit.
                getDialogHelper().showQuitDialog(new DialogHelper.OnClickListener() {
                    @Override
                    public void onClick() {
                        getBuryPoint().trackQuitCancel();
                    }
                }, new DialogHelper.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Sets the preview status to CALLBACK_LAST before any tracking or
                        // finishing.
                        PreviewStatusHolder.getInstance().setStatus(PreviewCallbackStatus.CALLBACK_LAST);
                        getBuryPoint().trackQuitConfirm();

                        Map<String, Object> params = new HashMap<>();
                        // Integer seconds since detection started; 12 500 ms elapsed gives 12. If
                        // onDetectStart never ran, startTime is 0 and this yields the epoch time
                        // in seconds.
                        long takeTime = (System.currentTimeMillis() - startTime) / 1000;
                        params.put("take_time", takeTime);
                        OmegaSDK.trackEvent("pub_sstg_onesdk_detect_quit_ck", OneSdkUtils.buildEventParams(params));

                        // 主动退出事件
                        if (audioPresenter != null) {
                            // Both branches finish with USER_CANCEL; the only difference is the
                            // face_end event, which is sent when a presenter exists.
                            audioPresenter.sendEvent("face_end");
                            finish(OneSdkResult.USER_CANCEL, null);
                        } else {
                            finish(OneSdkResult.USER_CANCEL, null);
                        }
                    }
                });
            }

            @Override
            public void retry() {
                // The framework detection state is reset first, then the view is returned to its
                // retry state.
                resetDetect(true);
                detectView.retry();
            }

            @Override
            protected void startVoiceBroadcast() {
            }

            @Override
            protected void showQuitDialog(DialogHelper.OnClickListener listener, DialogHelper.OnClickListener exitListener) {
                // Uses the detect-stage quit dialog, while the guide presenter uses the plain quit
                // dialog.
                getDialogHelper().showDetectQuitDialog(listener, exitListener);
            }

            @Override
            public boolean isDetectEnabled() {
                return recordEnabled;
            }
        };
    }

    @Override
    public String getDetectUrl() {
        return OneSdkUtils.buildUrl(ApiUrls.Host.BASE + "/verification_voiceprint_compare");
    }

    @Override
    public void onDetectFinished(int cardIndex) {
        // Cleared before the base call so that isDetectEnabled already reports false during
        // whatever the base method triggers.
        recordEnabled = false;
        super.onDetectFinished(cardIndex);
    }

    @Override
    protected void reportUploadResult(BuryPoint buryPoint, UploadResult result) {
        // A successful upload is tracked through a fresh bury point, and only when a guide result
        // exists; any other code falls back to the base reporting with the supplied buryPoint.
        if (OneSdkResult.SUCCESS.code == result.code) {
            if (guideResult != null) {
                createBuryPoint().trackUploadResult(result.resultCode, result.resultMessage, result.elapsedTime);
            }
        } else {
            super.reportUploadResult(buryPoint, result);
        }
    }

    @Override
    protected void reportRandomPosition(BuryPoint buryPoint, UploadResult result) {
        RandomPositionParam randomPositionParam = new RandomPositionParam();
    }

    @Override
    public void onUploadSuccess(JSONObject jsonObject) {
        // Shows a short success toast before the result is delivered.
        ToastHelper.showShort(OneSdkUtils.getAppContext(), "录制成功");

        // Restoring recordEnabled and finishing with SUCCESS both happen 1000 ms later on the main
        // thread.
        HandlerHolder.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recordEnabled = true;
                finishWithResult(OneSdkResult.SUCCESS, jsonObject);
            }
        }, 1000);
    }

    @Override
    public void onUploadFailed(final int code, final String msg, final JSONObject response) {
        // Recording is re-enabled at once; the dialog's positive button retries through
        // audioPresenter, and the negative one ends with the server's code and message.
        recordEnabled = true;
        detectPresenter.getDialogHelper().showDialog(OneSdkUtils.getString(R.string.audio_fail_dialog_title),
                new SpannableString(msg),
                OneSdkUtils.getString(R.string.audio_fail_dialog_pos),
                new DialogHelper.OnClickListener() {
                    @Override
                    public void onClick() {
                        audioPresenter.retry();
                    }
                },
                OneSdkUtils.getString(R.string.audio_fail_dialog_neg),
                new DialogHelper.OnClickListener() {
                    @Override
                    public void onClick() {
                        audioPresenter.sendResult(new OneSdkResult(code, msg));
                    }
                });

    }

    @Override
    protected void buildUploadParams(int cardIndex, final BaseBusiness.UploadCallback listener) {
        // Takes the recording, including paths, timestamps and a captured frame, from
        // audioPresenter, so createDetectListener must have run. One key encrypts the audio, the
        // video and both images. The parameters are only complete inside onWatermarked, which
        // calls onParamsReady; a watermark failure is reported through onResult instead.
        DiAudioDetectPresenter.RecordData recordData = audioPresenter.takeRecordData();
        final FaceDetectHelper.Frame frame = recordData.frame;

        final HashMap<String, Object> params = new HashMap<>();
        params.put("oneId", oneSdkParam.oneId);
        params.put("bizCode", oneSdkParam.bizCode);
        params.put("token", oneSdkParam.token);
        params.put("modelVersion", "1.0.0");
        params.put("video1Timestamp", recordData.videoTimestamp);
        params.put("audio1Timestamp", recordData.audioTimestamp);

        final Map<String, Object> headers = new HashMap<>();
        // A new key is generated for each upload; it leaves the device only in encrypted form,
        // under sc, inside dataJson.
        final byte[] uploadKey = EncryptUtils.generateKey();
        headers.put("sc", EncryptUtils.encryptKey(uploadKey));
        headers.put("omega_oid", OmegaSDK.getOmegaId());
        headers.put("sdkVersion", OneSdkUtils.getSdkVersion());
        headers.put("clientOS", "Android" + DeviceInfoCollector.getOsVersion());
        headers.put("channel", "1");
        // Falls back to DeviceInfoCollector.getAppVersion when no context was obtained.
        headers.put("appVersion", context != null ? DeviceInfoCollector.getVersionName(context) : DeviceInfoCollector.getAppVersion());
        headers.put("q", OneSdkUtils.getQ());

        // The encrypted copies returned here are uploaded instead of the original recordings, and
        // their sizes are the ones tracked below.
        final File audioFile = EncryptUtils.encryptFile(recordData.audioPath, uploadKey);
        params.put("audio1", audioFile);
        final File videoFile = EncryptUtils.encryptFile(recordData.videoPath, uploadKey);
        params.put("video1", videoFile);

        // Converts the captured frame into an image rotated by 270 degrees
        final byte[] video1ImgBytes = ImageUtils.frameToJpeg(frame.data, frame.width, frame.height, 270);
        // The watermark uses the waterMarking setting from the guide config, and the rest of the
        // upload continues in the callbacks.
        OneSdkUtils.addWatermark(video1ImgBytes, getGuideConfig().waterMarking, null,
                new WatermarkCallback() {
                    @Override
                    public void onResult(OneSdkResult resultModel) {
                        listener.onResult(resultModel);
                    }

                    @Override
                    public void onWatermarked(WatermarkCallback.Result markResult) {
                        createBuryPoint().trackWatermarkTime(oneSdkParam.oneId, System.currentTimeMillis());
                        // The watermarked image becomes markImg, and the unwatermarked frame JPEG
                        // becomes bestImg1; each is signed with oneId and a timestamp before
                        // encryption.
                        byte[] signImage = signImage(context, markResult.image, oneSdkParam.oneId);
                        params.put("markImg", new HttpParams.FileItem(EncryptUtils.encryptBytes(signImage, uploadKey), "markImg"));
                        params.put("mark", markResult.markInfo);

                        byte[] sign = signImage(context, video1ImgBytes, oneSdkParam.oneId);
                        params.put("bestImg1", new HttpParams.FileItem(EncryptUtils.encryptBytes(sign, uploadKey), "bestImg1"));

                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The header map is sent as the dataJson string rather than as HTTP
                            // headers; if serialising fails, the error is logged and a partial
                            // object is sent.
                            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                                jsonObject.put(entry.getKey(), entry.getValue());
                            }
                        } catch (Throwable th) {
                            LogUtils.logError(th);
                        }
                        params.put("dataJson", jsonObject.toString());

                        // Only here are the parameters complete, including both images, the mark
                        // info and dataJson.
                        listener.onParamsReady(params);
                    }
                });

        // File sizes are measured on the worker thread, independently of the watermark callback,
        // so this code does not order the measurement against the upload.
        HandlerHolder.getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {
                long audioSize = audioFile.length();
                long videoSize = videoFile.length();
                createBuryPoint().trackFileSize(audioSize, videoSize);
            }
        });
    }

    /**
     * Signs with a JSON payload of si and the current ts. A null input returns null, and any
     * failure returns the original unsigned bytes, so the upload proceeds either way.
     */
    private byte[] signImage(Context context, byte[] bytes, String si) {
        byte[] signImage = bytes;
        if (signImage != null) {
            try {
                JSONObject params = new JSONObject();
                params.put("si", si);
                params.put("ts", System.currentTimeMillis());
                signImage = ImageSignUtils.sign(context, signImage, params.toString());
            } catch (Throwable th) {
                signImage = bytes;
            }
        }
        return signImage;
    }

    @Override
    public int getDetectType() {
        return 9;
    }

    @Override
    protected boolean useCustomDetect() {
        // Fixed flags read by BaseBusiness; this class supplies its own detect listener and builds
        // its own upload parameters.
        return true;
    }

    @Override
    protected boolean useDefaultUpload() {
        return false;
    }

}
