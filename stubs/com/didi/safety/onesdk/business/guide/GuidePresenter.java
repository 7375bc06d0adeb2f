// Stand-in for the identity-check SDK's GuidePresenter (outside code).
package com.didi.safety.onesdk.business.guide;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.OneSdkResult;
import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.business.base.BusinessPresenter;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didi.safety.onesdk.ui.DialogHelper;

public class GuidePresenter implements IGuidePresenter {
    public static class GuideContext {
        public int cardIndex;
        public GuideResponseResult.Card currentCard;
    }

    protected final FragmentActivity activity;
    protected final BusinessPresenter businessPresenter;
    protected final GuideContext guideContext = new GuideContext();
    protected IGuideView guideView;
    private DialogHelper dialogHelper;

    public GuidePresenter(FragmentActivity activity, BusinessPresenter businessPresenter) {
        this.activity = activity;
        this.businessPresenter = businessPresenter;
        guideContext.cardIndex = businessPresenter.cardIndex;
        guideContext.currentCard = businessPresenter.card;
    }

    @Override
    public void attachView(IGuideView view) {
        guideView = view;
        view.setViewColor(guideContext.currentCard.viewColor);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onAgreementClick() {
    }

    @Override
    public void onCheckClick() {
    }

    @Override
    public void onNextClick() {
        startDetect();
    }

    @Override
    public void onBackPressed() {
        showQuitDialog(null, () -> businessPresenter.business.finishWithResult(OneSdkResult.USER_CANCEL, null));
    }

    protected void showQuitDialog(DialogHelper.OnClickListener stayListener, DialogHelper.OnClickListener quitListener) {
        getDialogHelper().showQuitDialog(stayListener, quitListener);
    }

    public DialogHelper getDialogHelper() {
        if (dialogHelper == null) dialogHelper = new DialogHelper(activity);
        return dialogHelper;
    }

    public BuryPoint getBuryPoint() {
        return businessPresenter.getBuryPoint();
    }

    protected void startDetect() {
        businessPresenter.startDetect();
    }
}
