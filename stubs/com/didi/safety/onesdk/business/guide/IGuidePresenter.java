// Stand-in for the identity-check SDK's IGuidePresenter (outside code).
package com.didi.safety.onesdk.business.guide;

public interface IGuidePresenter {
    void attachView(IGuideView view);

    void onStart();

    void onAgreementClick();

    void onCheckClick();

    void onNextClick();

    void onBackPressed();
}
