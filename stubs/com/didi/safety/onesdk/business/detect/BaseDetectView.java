// Stand-in for the identity-check SDK's BaseDetectView (outside code): the detect screen, a fragment.
package com.didi.safety.onesdk.business.detect;

import androidx.fragment.app.Fragment;

public abstract class BaseDetectView extends Fragment {
    protected IDetectPresenter presenter;
    protected String instruction;

    public void setPresenter(IDetectPresenter presenter) {
        this.presenter = presenter;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }
}
