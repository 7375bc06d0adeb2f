// Stand-in for the identity-check SDK's DetectPresenter (outside code): runs the camera for one card and
// hands its frames to the business's DetectListener.
package com.didi.safety.onesdk.business.detect;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.OneSdkResult;
import com.didi.safety.onesdk.PreviewCallbackStatus;
import com.didi.safety.onesdk.PreviewStatusHolder;
import com.didi.safety.onesdk.business.BaseBusiness;
import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.business.base.BusinessPresenter;
import com.didi.safety.onesdk.camera.CameraRecorder;
import com.didi.safety.onesdk.detector.Detector;
import com.didi.safety.onesdk.ui.DialogHelper;

import org.json.JSONObject;

public class DetectPresenter implements IDetectPresenter {
    protected final FragmentActivity activity;
    protected final BusinessPresenter businessPresenter;
    protected final DetectListener listener;
    protected final BaseBusiness business;
    private DialogHelper dialogHelper;
    private CameraRecorder camera;
    private boolean detecting;

    public DetectPresenter(FragmentActivity activity, BusinessPresenter businessPresenter, DetectListener listener,
                           BaseBusiness business) {
        this.activity = activity;
        this.businessPresenter = businessPresenter;
        this.listener = listener;
        this.business = business;
    }

    @Override
    public void start() {
        if (!isDetectEnabled()) return;
        DetectModel model = new DetectModel(businessPresenter.cardIndex, businessPresenter.card);
        prepareModel(model);
        Detector[] detectors = createDetectors();
        PreviewStatusHolder.getInstance().setStatus(PreviewCallbackStatus.CALLBACK_NORMAL);
        camera.startPreview((data, width, height) -> {
            if (PreviewStatusHolder.getInstance().getStatus() == PreviewCallbackStatus.CALLBACK_LAST) return;
            for (Detector detector : detectors) detector.detect(data, width, height);
            listener.onPreviewFrame(data, width, height);
        });
        onDetectStart();
        if (model.card.voicebroadcastSwitch) startVoiceBroadcast();
        listener.onDetectStart(this, model);
    }

    /** Opens the camera for the model. */
    public void prepareModel(DetectModel model) {
        stopCamera();
        model.camera = camera = new CameraRecorder(getCameraId());
    }

    protected void onDetectStart() {
        detecting = true;
    }

    @Override
    public void finishDetect() {
        if (!detecting) return;
        detecting = false;
        stopCamera();
        business.onDetectFinished(businessPresenter.cardIndex);
    }

    protected Detector[] createDetectors() {
        return new Detector[0];
    }

    /** The front camera. */
    protected int getCameraId() {
        return 1;
    }

    @Override
    public void onRetryClick() {
        retry();
    }

    @Override
    public void retry() {
        resetDetect(true);
    }

    protected void resetDetect(boolean restart) {
        detecting = false;
        stopCamera();
        listener.onDetectStop();
        if (restart) start();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    protected void handleBack() {
        showQuitDialog(null, () -> finish(OneSdkResult.USER_CANCEL, null));
    }

    /** The stand-in has no speech: it logs what would be spoken. */
    protected void startVoiceBroadcast() {
        Log.i("OneSdk", "voice broadcast: " + business.getInstructionText(businessPresenter.cardIndex));
    }

    protected void showQuitDialog(DialogHelper.OnClickListener stayListener, DialogHelper.OnClickListener quitListener) {
        getDialogHelper().showQuitDialog(stayListener, quitListener);
    }

    @Override
    public boolean isDetectEnabled() {
        return true;
    }

    @Override
    public void finish(OneSdkResult result, JSONObject data) {
        detecting = false;
        stopCamera();
        listener.onDetectStop();
        business.finishWithResult(result, data);
    }

    public DialogHelper getDialogHelper() {
        if (dialogHelper == null) dialogHelper = new DialogHelper(activity);
        return dialogHelper;
    }

    public BuryPoint getBuryPoint() {
        return businessPresenter.getBuryPoint();
    }

    private void stopCamera() {
        if (camera != null) camera.release();
        camera = null;
    }
}
