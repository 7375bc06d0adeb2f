// Stand-in for the identity-check SDK's BaseGuideView (outside code): the guide screen, a fragment.
package com.didi.safety.onesdk.business.guide;

import androidx.fragment.app.Fragment;

public abstract class BaseGuideView extends Fragment implements IGuideView {
    protected IGuidePresenter presenter;

    public void setPresenter(IGuidePresenter presenter) {
        this.presenter = presenter;
    }
}
